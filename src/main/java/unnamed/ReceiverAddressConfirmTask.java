/*
 * Runs on a worker thread. It marks the detail view's address as default and sends it with
 * ApiClient.updateReceiver. On success it returns the address to the caller with result 10003 and
 * finishes the activity. A failed status or any exception posts
 * ReceiverAddressConfirmFailureNotifier to the view's handler, with null in the exception case.
 * The dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.view.WeShopReceiverAddressDetailView;

final class ReceiverAddressConfirmTask implements Runnable {
    final ReceiverAddressConfirmClickListener listener;

    ReceiverAddressConfirmTask(ReceiverAddressConfirmClickListener parent) {
        this.listener = parent;
    }

    @Override
    public void run() {
        // The flag is set on the shared receiver info before the request and stays set even if the
        // update fails or throws.
        WeShopReceiverAddressDetailView.receiverInfoOf(listener.view).isDefault = true;
        try {
            ActionPage actionResult = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.activityOf(listener.view),
                WeShopReceiverAddressDetailView.receiverInfoOf(listener.view));

            // On failure the message is shown through the handler. On success the screen closes
            // with result 10003 and the confirmed address.
            if (!actionResult.success) {
                WeShopReceiverAddressDetailView.handlerOf(listener.view).post(new ReceiverAddressConfirmFailureNotifier(this,
                    actionResult));
            } else {
                Intent intent = new Intent();
                intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.receiverInfoOf(listener.view));
                WeShopReceiverAddressDetailView.activityOf(listener.view).setResult(10003, intent);
                WeShopReceiverAddressDetailView.activityOf(listener.view).finish();
            }

            // Reached after either branch. On success, finish() has already been called, so the
            // dismiss comes after it.
            WeShopReceiverAddressDetailView.loadingDialogOf(listener.view).dismiss();
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.loadingDialogOf(listener.view).dismiss();
            e.printStackTrace();
            WeShopReceiverAddressDetailView.handlerOf(listener.view).post(new ReceiverAddressConfirmFailureNotifier(this, null));
        }

    }

}
