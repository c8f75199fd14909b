/*
 * Use button handler for type 1 or 3 coupon detail rows. It calls MyCouponActivity.useCoupon with
 * the adapter's activity and the item's id.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.MyCouponActivity;

final class CouponUseClickListener implements View.OnClickListener {
    private CouponListAdapter adapter;
    private CouponItem item;

    CouponUseClickListener(CouponListAdapter adapter,CouponItem item)
    {
        this.adapter = adapter;
        this.item=item;
    }

    @Override
    public final void onClick(View view)
    {
        MyCouponActivity.useCoupon(this.adapter.activity,item.id);
    }
}
