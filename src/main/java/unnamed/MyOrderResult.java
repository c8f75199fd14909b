/*
 * Parses an orders page: the status, one OrderGroup per Orders element in order, and the paging
 * from the same object.
 */
package unnamed;

import java.util.ArrayList;

/** One page of the user's orders. */
public final class MyOrderResult {
	public ActionPage status;
	public ArrayList<OrderGroup> orders = new ArrayList<OrderGroup>();
	public Paging paging;

	public MyOrderResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse group : json.getArray("Orders"))
			this.orders.add(new OrderGroup(group));
		this.paging = new Paging(json);
	}
}
