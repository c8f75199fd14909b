/*
 * Holds the views of a couponlistitem summary row so recycled rows can be rebound.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponViewHolder
{
	ImageView icon;
	TextView title;
	TextView amount;
	TextView extra;
	TextView validity;

	CouponViewHolder(MyCouponActivity myCouponActivity)
	{
	}
}
