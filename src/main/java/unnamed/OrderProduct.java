/*
 * Builds one product of an order from a back-end JSON object, one key per field. It also keeps the
 * product's list of actions and the single action a row tap opens. Detail is the only key that may
 * be missing, and the constructor checks for it before reading it.
 */
package unnamed;

import java.util.ArrayList;

/** One product of an order; in an order's detail an entry without detail stands for the summary row. */
public final class OrderProduct {
	public String imageUrl;
	public String description;
	public int itemId;
	public int orderId;
	public String detail;
	public String subtitle;
	public String name;
	public String spec;
	public Price price;
	public int quantity;
	public ArrayList<ActionItem> actions;
	/** What a tap on the product's row opens. */
	public ActionItem action;

	public OrderProduct(HttpResponse json) {
		this.imageUrl = json.getString("Image");
		this.description = json.getString("Description");
		this.itemId = json.getInt("ItemID");
		this.orderId = json.getInt("OID");
		// A missing Detail key leaves detail null rather than reading it; the summary row is told
		// apart by that null.
		this.detail = json.has("Detail") ? json.getString("Detail") : null;
		this.subtitle = json.getString("SubTitle");
		this.name = json.getString("Name");
		this.spec = json.getString("Spec");
		this.price = new Price(json.getString("Price"));
		this.quantity = json.getInt("Quantity");
		// The list comes from the array under Actions; action, below, is the separate single
		// object under Action.
		this.actions = ActionItem.list(json, "Actions");
		this.action = new ActionItem(json.getObject("Action"));
	}
}
