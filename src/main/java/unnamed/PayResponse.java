/*
 * Reads StatusInfo, OrderID, PayInfo and Data from the back end's JSON. Each is read straight from
 * its key.
 */
package unnamed;

/** The back end's answer to a pay request: its status, the order to pay, and the data the pay channel takes. */
public final class PayResponse {
	public ActionPage status;
	public String orderId;
	public String payInfo;
	public String data;

	public PayResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.orderId = json.getString("OrderID");
		this.payInfo = json.getString("PayInfo");
		this.data = json.getString("Data");
	}
}
