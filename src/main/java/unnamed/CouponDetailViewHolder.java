/*
 * Caches the views of a couponlistitem_detail row so CouponListAdapter can rebind a recycled row
 * without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponDetailViewHolder
{
	ImageView icon;
	TextView title;
	TextView info;
	TextView range;
	TextView remark;
	TextView useButton;
	TextView detailButton;
	TextView note;

	CouponDetailViewHolder(MyCouponActivity myCouponActivity)
	{
	}
}
