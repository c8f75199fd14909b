/*
 * Parses one shop's order group: id, title, price text, amount as a Price, the ToUID partner, its
 * products in order and its actions; missing scalar members read as 0 or an empty string.
 */
package unnamed;

import java.util.ArrayList;

/** The orders of one shop in the user's order list, with what can be done with them. */
public final class OrderGroup {
	public int id;
	public String title;
	public String priceText;
	public Price amount;
	public String toUid;
	public ArrayList<OrderProduct> products = new ArrayList<OrderProduct>();
	public ArrayList<ActionItem> actions;

	public OrderGroup(HttpResponse json) {
		this.id = json.getInt("ID");
		this.title = json.getString("Title");
		this.priceText = json.getString("PriceText");
		this.amount = new Price(json.getString("Amount"));
		this.toUid = json.getString("ToUID");
		for (HttpResponse product : json.getArray("Products"))
			this.products.add(new OrderProduct(product));
		this.actions = ActionItem.list(json, "Actions");
	}
}
