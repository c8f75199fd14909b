/*
 * Loads the user's whole coupon list in one request, with no paging parameters. On a successful
 * status it stores the items on the activity, then posts CouponShowListRunnable when the list has
 * entries or CouponShowPlaceholderRunnable when it is null or empty.
 */
package unnamed;

import static unnamed.HttpClient.request;
import static unnamed.ServerConfig.getBaseUrl;
import static unnamed.ServerConfig.getCommonParams;

import android.content.Context;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponLoadRunnable implements Runnable {
	final MyCouponActivity activity;

	public CouponLoadRunnable(MyCouponActivity couponActivity) {

		this.activity = couponActivity;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = getBaseUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ getCommonParams(context);
			CouponListResponse listResponse = new CouponListResponse(request(context, url, 0, true, false));

			// A failed status or any exception posts nothing, so the list and placeholder keep
			// whatever visibility they had.
			if (listResponse.status.success) {
				MyCouponActivity.setCoupons(this.activity, listResponse.items);
				if(MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0){
					MyCouponActivity.getHandler(this.activity).post(new CouponShowListRunnable(this));
				}else{
					MyCouponActivity.getHandler(this.activity).post(new CouponShowPlaceholderRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
