/*
 * Reads PageCount and TotalCount from the back end's JSON into two ints.
 */
package unnamed;

/** The back end's paging of a list: how many pages and rows it has in all. */
public final class Paging {
	public int pageCount;
	public int totalCount;

	public Paging(HttpResponse json) {
		this.pageCount = json.getInt("PageCount");
		this.totalCount = json.getInt("TotalCount");
	}
}
