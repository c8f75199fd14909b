/*
 * Parses the reply to saving an address: the nested StatusInfo becomes an ActionPage, and
 * ReceiverID is read as an int.
 */
package unnamed;

/** The back end's answer to adding an address: its status and the new address's id. */
public final class AddressSaveResult {
	public ActionPage status;
	public int receiverId;

	public AddressSaveResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.receiverId = json.getInt("ReceiverID");
	}
}
