/*
 * Runs on the worker thread started by the add-address click listener, fetches the top-level city
 * list and routes the outcome. A failed status or an exception posts CityListFailureNotifier to
 * the view's handler. An empty list posts CityListEmptyNotifier. A list with children opens the
 * picker screen with request code 60234, the code AddressCityResultListener checks. The dialog the
 * click listener showed is dismissed on every path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

final class CityListLoader implements Runnable {

    final ReceiverAddressAddClickListener listener;

    CityListLoader(ReceiverAddressAddClickListener parent) {
        this.listener = parent;
    }

    @Override
    public void run() {
        try {
            CityListResult result = ApiClient.getCityList(WeShopReceiverAddressAddView.activityOf(listener.view), 1);
            if (!result.status.success) {
                WeShopReceiverAddressAddView.handlerOf(listener.view).post(new CityListFailureNotifier(this, result));
            } else if (result.hasChildren) {
                Intent intent = new Intent(WeShopReceiverAddressAddView.activityOf(listener.view), BaseActivity.class);
                Bundle extras = new Bundle();
                extras.putSerializable("cityListInfo", result);
                extras.putInt("level", 0);
                intent.putExtras(extras);
                ActionItem actionItem = new ActionItem();
                actionItem.type = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.activityOf(listener.view).startActivityForResult(intent, 60234);
            } else {
                WeShopReceiverAddressAddView.handlerOf(listener.view).post(new CityListEmptyNotifier(this));
            }
            // Placed after all three branches, so the dialog closes whether the picker opened or a
            // notifier was posted.
            listener.view.loadingDialog.dismiss();
        } catch (Exception e) {
            // Dismissed before posting, so an exception from getCityList or from starting the
            // activity still closes the dialog. Null is passed because no server result was
            // received.
            listener.view.loadingDialog.dismiss();
            e.printStackTrace();
            WeShopReceiverAddressAddView.handlerOf(listener.view).post(new CityListFailureNotifier(this, null));
        }
    }
}
