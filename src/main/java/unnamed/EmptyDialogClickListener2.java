package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

public final class EmptyDialogClickListener2 implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener2(WeShopReceiverAddressAddView view) {}

    /**
     * Takes no action on click. The constructor's view argument is not kept.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
