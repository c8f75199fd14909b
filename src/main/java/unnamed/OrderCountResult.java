/*
 * Copies the five counts in the order Count3, Count4, Count5, Count8, Count6 into firstCount
 * through fifthCount; a missing count reads as 0.
 */
package unnamed;

/** The user's order counts per state: filter types 3, 4, 5, 8 and 6 in that order. */
public final class OrderCountResult {
	public ActionPage status;
	public int firstCount;
	public int secondCount;
	public int thirdCount;
	public int fourthCount;
	public int fifthCount;

	public OrderCountResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.firstCount = json.getInt("Count3");
		this.secondCount = json.getInt("Count4");
		this.thirdCount = json.getInt("Count5");
		this.fourthCount = json.getInt("Count8");
		this.fifthCount = json.getInt("Count6");
	}
}
