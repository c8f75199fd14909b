/*
 * Posted when the city list loads but has no children. It posts a CityListErrorNotifier to the
 * same handler, which shows the empty-content message.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

final class CityListEmptyNotifier implements Runnable {

    final CityListLoader task;

    CityListEmptyNotifier(CityListLoader parent) {
        this.task = parent;
    }

    @Override
    public void run() {
        WeShopReceiverAddressAddView.handlerOf(task.listener.view).post(new CityListErrorNotifier(this));
    }
}
