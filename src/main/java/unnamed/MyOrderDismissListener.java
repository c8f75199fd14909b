/*
 * Dialog button listener for the my-orders view that only dismisses the dialog; the view passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.WeShopMyOrderView;

public final class MyOrderDismissListener implements android.content.DialogInterface.OnClickListener {

    public MyOrderDismissListener(WeShopMyOrderView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
