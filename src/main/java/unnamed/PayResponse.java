package unnamed;

/** The back end's answer to paying orders: its status and the data the pay channel takes. */
public final class PayResponse {
	public ActionPage status;
	public String data;

	public PayResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.data = json.getString("Data");
	}
}
