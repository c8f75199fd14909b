/*
 * Parses a redeem reply into its status and the coupon given, read from "StatusInfo" and "Coupon".
 */
package unnamed;

/** The back end's answer to redeeming a coupon key: the outcome and the coupon it gave. */
public final class CouponDrawResponse {
	public ActionPage status;
	public CouponItem coupon;

	public CouponDrawResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.coupon = new CouponItem(json.getObject("Coupon"));
	}
}
