/*
 * Reads the status and turns each element of the Receivers array into a ReceiverInfo, in the
 * array's order. items is a raw list whose elements are always ReceiverInfo.
 */
package unnamed;

import java.util.ArrayList;

/** The user's receiver addresses. */
public final class ReceiverAddress implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ActionPage status;
	public ArrayList items = new ArrayList();

	public ReceiverAddress(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse item : json.getArray("Receivers"))
			this.items.add(new ReceiverInfo(item));
	}
}
