/*
 * Sets the shown address as the default. It shows the detail view's loading dialog and runs
 * ReceiverAddressConfirmTask on a new thread, so the network update stays off the UI thread; the
 * task closes the dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopReceiverAddressDetailView;

public  final class ReceiverAddressConfirmClickListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView view;

    public ReceiverAddressConfirmClickListener(WeShopReceiverAddressDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        WeShopReceiverAddressDetailView.loadingDialogOf(view).show();
        Thread confirmTask = new Thread(new ReceiverAddressConfirmTask(this));
        confirmTask.start();
    }
}
