/*
 * Copies a cart row's shop and product fields from JSON. The freight label and text are left empty
 * here for the caller to fill.
 */
package unnamed;

/** One product row of the order cart; a shop's first row also carries the shop's freight. */
public final class OrderRow {
	public int shopId;
	public String shopName;
	public String name;
	public Price price;
	public int quantity;
	/**
	 * Both freight fields start empty, so a row that is not a shop's first one shows no freight
	 * text.
	 */
	public String freightLabel = "";
	public String freightText = "";

	public OrderRow(HttpResponse json) {
		this.shopId = json.getInt("ShopID");
		this.shopName = json.getString("ShopName");
		this.name = json.getString("Name");
		this.price = new Price(json.getString("Price"));
		this.quantity = json.getInt("Quantity");
	}
}
