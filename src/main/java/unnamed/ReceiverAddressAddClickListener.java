/*
 * Handles the tap that starts region choosing. It shows the view's loading dialog and starts a new
 * thread running CityListLoader, which dismisses the dialog when it finishes.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

public  final class ReceiverAddressAddClickListener implements View.OnClickListener {

    final WeShopReceiverAddressAddView view;

    public ReceiverAddressAddClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.loadingDialog.show();
        Thread loadCityTask = new Thread(new CityListLoader(this));
        loadCityTask.start();
    }

}
