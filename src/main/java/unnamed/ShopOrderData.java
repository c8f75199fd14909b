/*
 * Parses an order detail answer in a fixed order: StatusInfo, the Products array into OrderProduct
 * entries, then the Summary object's Item, Amount and Money, and the Totals object's Title and
 * Money. The nested classes keep those values as the strings given, with no number parsing.
 */
package unnamed;

import java.util.ArrayList;

/** An order's detail: its products, then one entry for the summary row. */
public final class ShopOrderData {
	/**
	 * One summary row; amount and money stay text exactly as the back end formats them.
	 */
	public static final class Summary {
		public String item;
		public String amount;
		public String money;
	}

	public static final class Totals {
		public String title;
		public String money;
	}

	public ActionPage status;
	public ArrayList<OrderProduct> products = new ArrayList<OrderProduct>();
	public Summary summary = new Summary();
	public Totals totals = new Totals();

	public ShopOrderData(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse product : json.getArray("Products"))
			this.products.add(new OrderProduct(product));
		HttpResponse summary = json.getObject("Summary");
		this.summary.item = summary.getString("Item");
		this.summary.amount = summary.getString("Amount");
		this.summary.money = summary.getString("Money");
		HttpResponse totals = json.getObject("Totals");
		this.totals.title = totals.getString("Title");
		this.totals.money = totals.getString("Money");
	}
}
