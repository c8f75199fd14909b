/*
 * Shows the net_content_empty_error string in the add-address view's activity. It reaches that
 * view through the notifier that posted it, then that notifier's loader, then the loader's click
 * listener.
 */
package unnamed;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

final class CityListErrorNotifier implements Runnable {

    private CityListEmptyNotifier parent;

    CityListErrorNotifier(CityListEmptyNotifier parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        WeShopReceiverAddressAddView.showMessage(parent.task.listener.view, WeShopReceiverAddressAddView
            .activityOf(parent.task.listener.view), parent.task.listener.view.getResources().getString(
            R.string.net_content_empty_error));
    }
}
