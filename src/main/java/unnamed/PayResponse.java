package unnamed;

/** The back end's answer to a pay request: the order to pay and the pay data the result must match. */
public final class PayResponse {
	public ActionPage status;
	public String orderId;
	public String payInfo;

	public PayResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.orderId = json.getString("OrderID");
		this.payInfo = json.getString("PayInfo");
	}
}
