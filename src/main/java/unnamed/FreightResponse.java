/*
 * Parses the status and one FreightItemResponse for each entry of "Shops", kept in the reply's
 * order.
 */
package unnamed;

import java.util.ArrayList;

/** The back end's freight of each shop of the cart for an address. */
public final class FreightResponse {
	public ActionPage status;
	public ArrayList items = new ArrayList();

	public FreightResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse item : json.getArray("Shops"))
			this.items.add(new FreightItemResponse(item));
	}
}
