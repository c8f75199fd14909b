/*
 * Loads one page of up to 20 coupons for the page number held by the activity. It stores the
 * parsed response on the activity, updates the paging totals and the list view's hasMore flag,
 * then merges the page's items into the activity's coupon list. At the end it posts
 * CouponListRefreshRunnable for a non-empty list, or CouponShowPlaceholderPageRunnable otherwise.
 */
package unnamed;

import static unnamed.HttpClient.request;
import static unnamed.ServerConfig.getBaseUrl;
import static unnamed.ServerConfig.getCommonParams;

import android.content.Context;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponPageLoadRunnable implements Runnable {
	final MyCouponActivity activity;

	public CouponPageLoadRunnable(MyCouponActivity couponActivity) {

		this.activity = couponActivity;
	}

	public final void run() {
		try {
			MyCouponActivity couponActivity = this.activity;
			Context context = MyCouponActivity.getContext(this.activity);
			int page = MyCouponActivity.getPage(this.activity);
			// For page 2 the query reads ?&CurrentPage=2&PageSize=20 followed by the common
			// parameters.
			String url = getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?"
					+ "&CurrentPage=" + page
					+ "&PageSize="
					+ 20 + getCommonParams(context);
			MyCouponActivity.setListResponse(
					couponActivity,
					new CouponListResponse(
							request(context, url, 0, true, false)));

			if (MyCouponActivity.getResponse(this.activity).status.success) {
				// Without pageInfo the totals from an earlier page stay in place.
				if (MyCouponActivity.getResponse(this.activity).pageInfo != null) {
					MyCouponActivity.setTotalPages(this.activity, MyCouponActivity
							.getResponse(this.activity).pageInfo.totalPages);
					MyCouponActivity.setTotalCount(this.activity, MyCouponActivity
							.getResponse(this.activity).pageInfo.totalCount);
				}
				// With totalPages 3, pages 1 and 2 leave hasMore true and page 3 sets it false.
				if (MyCouponActivity.getPage(this.activity) < MyCouponActivity
						.getTotalPages(this.activity)) {
					MyCouponActivity.getListView(this.activity).hasMore = true;
				} else {
					MyCouponActivity.getListView(this.activity).hasMore = false;
				}
				// Page 1 replaces the list with the response's items; each later page appends to
				// it.
				if (MyCouponActivity.getPage(this.activity) > 1) {
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getResponse(this.activity).items);
				} else {
					MyCouponActivity.setCoupons(this.activity,
							MyCouponActivity.getResponse(this.activity).items);
				}
				// Extra items are appended after the page's regular items.
				if (MyCouponActivity.getResponse(this.activity).extraItems != null
						&& MyCouponActivity.getResponse(this.activity).extraItems
								.size() > 0) {
					MyCouponActivity.getCoupons(this.activity).addAll(
							MyCouponActivity.getResponse(this.activity).extraItems);
				}
				if (MyCouponActivity.getCoupons(this.activity) != null
						&& MyCouponActivity.getCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponListRefreshRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponShowPlaceholderPageRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
