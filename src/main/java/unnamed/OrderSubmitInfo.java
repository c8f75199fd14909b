/*
 * Reads the status, the product to order and the submit action from one JSON answer.
 */
package unnamed;

/** The product to order and the action that submits it. */
public final class OrderSubmitInfo {
	public ActionPage status;
	public int productId;
	public int stock;
	public OrderRow item;
	public ActionItem submitAction;

	public OrderSubmitInfo(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		// The Product object is read three times: its ID and Stock here, and the same object again
		// as an OrderRow.
		this.productId = json.getObject("Product").getInt("ID");
		this.stock = json.getObject("Product").getInt("Stock");
		this.item = new OrderRow(json.getObject("Product"));
		this.submitAction = new ActionItem(json.getObject("SubmitAction"));
	}
}
