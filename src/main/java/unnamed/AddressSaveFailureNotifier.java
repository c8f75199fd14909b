package unnamed;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

final class AddressSaveFailureNotifier implements Runnable {
    private ReceiverAddressSaveTask task;
    private AddressSaveResult saveAddressResult;

    AddressSaveFailureNotifier(ReceiverAddressSaveTask parent, AddressSaveResult saveAddressResult) {
        this.task = parent;
        this.saveAddressResult = saveAddressResult;
    }

    @Override
    public void run() {
        // Runs on the view's handler and shows the server message when adding an address fails
        // (net_fail when the save threw).
        WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.activityOf(task.listener.view),
            saveAddressResult == null ? task.listener.view.getResources().getString(R.string.net_fail) : saveAddressResult.status.message);
    }
}
