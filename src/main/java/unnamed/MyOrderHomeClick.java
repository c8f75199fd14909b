/*
 * Click listener that takes the user from the my-orders view back to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.main;
import cn.zhui.client3622909.view.WeShopMyOrderView;

public final class MyOrderHomeClick implements android.view.View.OnClickListener {

    private WeShopMyOrderView view;


    public MyOrderHomeClick(WeShopMyOrderView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.view), main.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing main activity to the front and finishes the
        // activities above it, instead of creating a new one. setFlags replaces any flags already
        // set, and addFlags then adds the second flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(this.view).startActivity(intent);
    }
}
