/*
 * Parses the coupon list reply: the status, the coupons from "Coupons", the extra entries from
 * "Promotions", and the page counts.
 */
package unnamed;

import java.util.ArrayList;

/** The back end's answer to the coupon list: the coupons, the promotions shown after them, and the paging. */
public final class CouponListResponse {
	public ActionPage status;
	public ArrayList<CouponItem> items;
	public ArrayList<CouponItem> extraItems;
	public PageInfo pageInfo;

	public CouponListResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.items = CouponItem.list(json, "Coupons");
		this.extraItems = CouponItem.list(json, "Promotions");
		// pageInfo stays null when the key is absent, so readers must check it before using the
		// page counts.
		if (json.has("PageInfo"))
			this.pageInfo = new PageInfo(json.getObject("PageInfo"));
	}

	public static final class PageInfo {
		public int totalPages;
		public int totalCount;

		PageInfo(HttpResponse json) {
			this.totalPages = json.getInt("PageCount");
			this.totalCount = json.getInt("RecordCount");
		}
	}
}
