/*
 * Draws a coupon for a user-entered key, on whatever thread runs this task. It builds the
 * WsDrawCoupon request URL, parses the reply into a CouponDrawResponse, and posts either
 * CouponDrawSuccessRunnable or CouponDrawFailRunnable through the activity's handler. Both
 * runnables read the activity back through this task.
 */
package unnamed;

import static unnamed.HttpClient.request;
import static unnamed.ServerConfig.getBaseUrl;
import static unnamed.ServerConfig.getCommonParams;

import java.net.URLEncoder;

import android.content.Context;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponDrawTask implements Runnable {
	/**
	 * Package-visible so that the success and failure runnables can reach the activity through
	 * this task.
	 */
	final MyCouponActivity activity;
	private String couponKey;

	public CouponDrawTask(MyCouponActivity couponActivity,
			String couponKey) {
		this.activity = couponActivity;
		this.couponKey = couponKey;
	}

	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			// the key is typed by the user, so encode it before putting it into the query
			String key = this.couponKey == null ? null : URLEncoder.encode(this.couponKey, "UTF-8");
			// The key goes in already encoded, so "a b&c" is sent as key=a+b%26c; a null key is
			// concatenated as the text "null".
			String url = getBaseUrl(context, "")
					+ "/weshop/coupon/WsDrawCoupon.json?"
					+ "key=" + key
					+ getCommonParams(context);
			CouponDrawResponse drawResponse = new CouponDrawResponse(
					request(context, url, 0, true, false));

			if (drawResponse.status.success) {
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawSuccessRunnable(this, drawResponse));
			} else {
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawFailRunnable(this, drawResponse));
			}
		} catch (Exception e) {
			// An exception posts the failure without a response.
			e.printStackTrace();
			MyCouponActivity.getHandler(this.activity).post(
					new CouponDrawFailRunnable(this, null));
		}
	}
}
