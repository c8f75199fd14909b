/*
 * Reads StatusInfo into an ActionPage and the Paid flag into a boolean.
 */
package unnamed;

/** The back end's answer to whether orders are paid. */
public final class PayCheckPage {
	public ActionPage status;
	public boolean paid;

	public PayCheckPage(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.paid = json.getBoolean("Paid");
	}
}
