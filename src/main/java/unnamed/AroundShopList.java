/*
 * Parses one page of the shops-around reply: the status, the optional paging, the shops in reply
 * order, and MinID.
 */
package unnamed;

import java.util.ArrayList;

/** One page of the shops around: the call's status, the paging and the shops. */
public final class AroundShopList {
	/** page: the page to ask next; total: the page after the last, which the scroll listener asks for pages below. */
	public static final class Paging {
		public int page;
		public int total;
	}

	public ActionPage status;
	public Paging paging;
	public ArrayList<AroundShop> shops = new ArrayList<AroundShop>();
	public int minId;

	public AroundShopList(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		// paging stays null when the reply has no Paging object, so readers must check it before
		// use.
		if (json.has("Paging")) {
			this.paging = new Paging();
			this.paging.page = json.getObject("Paging").getInt("NextPage");
			// Stored one higher than sent, so a Total of 3 is kept as 4.
			this.paging.total = json.getObject("Paging").getInt("Total") + 1;
		}
		for (HttpResponse shop : json.getArray("Shops"))
			this.shops.add(new AroundShop(shop));
		this.minId = json.getInt("MinID");
	}
}
