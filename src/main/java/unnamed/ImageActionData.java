/*
 * Reads an image's Url and SourceID from a back end object; a missing member gives an empty
 * string.
 */
package unnamed;

/** An image of an action page: where it is and the item (SourceID) the image dialog shows. */
public final class ImageActionData {
	public String imageUrl;
	public String sourceId;

	public ImageActionData(HttpResponse json) {
		this.imageUrl = json.getString("Url");
		this.sourceId = json.getString("SourceID");
	}
}
