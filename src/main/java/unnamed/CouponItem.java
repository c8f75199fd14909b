/*
 * Parses one coupon from JSON, and through list builds every coupon of a named array. The price
 * line and the discount are wrapped in two small holder classes.
 */
package unnamed;

import java.util.ArrayList;

/** One coupon of the user's list: its kind (1 cash, 2 promotion, 3 recharge), what it's worth and what using it opens. */
public final class CouponItem {
	public int type;
	/** The user's coupon id; 0 for a row that only shows a summary. */
	public int id;
	/** The log entry of a coupon sent to the user and not yet accepted; 0 otherwise. */
	public int logId;
	public String title;
	public PriceInfo priceInfo;
	public Discount discount;
	public boolean hasValidity;
	public String startDate;
	public String endDate;
	public int count;
	public String amount;
	public String remark;
	public ActionItem action;

	public CouponItem(HttpResponse json) {
		this.type = json.getInt("Type");
		this.id = json.getInt("ID");
		this.logId = json.getInt("LogID");
		this.title = json.getString("Title");
		// Price, discount and action are created only when their key is present. Otherwise each
		// stays null, so callers must check before use.
		if (json.has("Price"))
			this.priceInfo = new PriceInfo(json.getString("Price"));
		if (json.has("Discount"))
			this.discount = new Discount(json.getString("Discount"));
		// Validity depends only on whether "StartDate" is present; the dates themselves are read
		// either way.
		this.hasValidity = json.has("StartDate");
		this.startDate = json.getString("StartDate");
		this.endDate = json.getString("EndDate");
		this.count = json.getInt("Count");
		this.amount = json.getString("Amount");
		this.remark = json.getString("Remark");
		if (json.has("Action"))
			this.action = new ActionItem(json.getObject("Action"));
	}

	/**
	 * Returns a new list in the array's order; an empty array gives an empty list.
	 */
	public static ArrayList<CouponItem> list(HttpResponse json, String name) {
		ArrayList<CouponItem> items = new ArrayList<CouponItem>();
		for (HttpResponse item : json.getArray(name))
			items.add(new CouponItem(item));
		return items;
	}

	/** The coupon's price line. */
	public static final class PriceInfo {
		private final String text;

		PriceInfo(String text) {
			this.text = text;
		}

		public String getText() {
			return this.text;
		}
	}

	/** The discount (e.g. "8.5") that the coupon gives. */
	public static final class Discount {
		/**
		 * Keeps the text as sent, for example "8.5", without parsing it.
		 */
		public final String value;

		Discount(String value) {
			this.value = value;
		}
	}
}
