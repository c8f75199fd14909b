/*
 * A dialog button listener built from the address-add view. Nothing in it reads the dialog or the
 * button that was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

public final class AddressMessageOkListener implements DialogInterface.OnClickListener {

    public AddressMessageOkListener(WeShopReceiverAddressAddView view) {}

    /**
     * Takes no action on click. The constructor's view argument is not kept.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
