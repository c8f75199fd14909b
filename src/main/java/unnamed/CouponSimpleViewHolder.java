/*
 * Holds the icon, title and validity views of a couponlistitem_simple row for recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.MyCouponActivity;

public final class CouponSimpleViewHolder
{

	ImageView icon;
	TextView title;
	TextView detail;

    CouponSimpleViewHolder(MyCouponActivity myCouponActivity)
    {
    }
}
