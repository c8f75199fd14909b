/*
 * Click listener that launches the order cart's address action through ActionLauncher with null as
 * the last argument, so the action attached to the cart decides what opens.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopOrderCartView;

public final class OrderCartAddressClick implements android.view.View.OnClickListener {

    private WeShopOrderCartView view;

    public OrderCartAddressClick(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(this.view), WeShopOrderCartView.getOrderCart(this.view).addressAction, null);
    }

}
