/*
 * Posted to the add-address view's handler when updating an existing address fails. It shows the
 * message from the server's action result in the view's activity.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

final class AddressSaveResultNotifier implements Runnable {

    private ReceiverAddressSaveTask task;
    private ActionPage actionResult;

    AddressSaveResultNotifier(ReceiverAddressSaveTask parent, ActionPage actionResult) {
        this.task = parent;
        this.actionResult = actionResult;
    }

    @Override
    public void run() {
        WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.activityOf(task.listener.view),
            actionResult.message);
    }

}
