/*
 * Hands a finished city list load back to the address form, reached through the loader's listener,
 * so the form can show why the list is missing. The result is null when no reply was parsed.
 */
package unnamed;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

final class CityListFailureNotifier implements Runnable {

    private CityListLoader task;
    private CityListResult result;

    CityListFailureNotifier(CityListLoader parent, CityListResult result) {
        this.task = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // Runs on the view's handler and shows the server message from a failed city list load
        // (net_fail when the load threw).
        WeShopReceiverAddressAddView.showMessage(task.listener.view, WeShopReceiverAddressAddView.activityOf(task.listener.view),
            result == null ? task.listener.view.getResources().getString(R.string.net_fail) : result.status.message);
    }
}
