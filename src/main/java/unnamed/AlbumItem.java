/*
 * A plain pair of picture kind and identifier, both set once in the constructor.
 */
package unnamed;

/** A picture of the album: type 1 is one of the back end's (id is its url), type 2 a camera shot (id is its file). */
public final class AlbumItem {
	public int type;
	public String id;

	public AlbumItem(int type, String id) {
		this.type = type;
		this.id = id;
	}
}
