/*
 * Parses the submit answer: StatusInfo, the NeedPay flag, and the TIDs and PayTypes strings, each
 * copied as given.
 */
package unnamed;

/** The back end's answer to submitting the cart: the new orders and whether and how to pay them. */
public final class SubmitResponse {
	public ActionPage status;
	public boolean needPay;
	/**
	 * The order ids as one unsplit string.
	 */
	public String tids;
	/** The pay types offered, "type:name" pairs joined by commas. */
	public String payTypes;

	public SubmitResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.needPay = json.getBoolean("NeedPay");
		this.tids = json.getString("TIDs");
		this.payTypes = json.getString("PayTypes");
	}
}
