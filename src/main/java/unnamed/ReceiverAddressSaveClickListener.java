/*
 * Validates the add-address form. When every required field is filled, it copies the form into the
 * view's receiver info and starts ReceiverAddressSaveTask on a new thread. Checks run in this
 * order: region, street, name, cellphone, postcode. The first empty one shows its toast and stops
 * the save. Text is copied into the receiver info as each check passes, so a rejected attempt can
 * leave earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

public  final class ReceiverAddressSaveClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // A zero for any of the three region ids counts as no region chosen. For example, a picker
        // result with only province and city keeps districtId at its old value, so a 0 there still
        // blocks the save.
        if ((WeShopReceiverAddressAddView.receiverInfoOf(view).provinceId == 0)
            || (WeShopReceiverAddressAddView.receiverInfoOf(view).cityId == 0) || (WeShopReceiverAddressAddView.receiverInfoOf(view).districtId == 0)) {
            Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.shipping_area_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the text length is checked, so any non-empty text passes, including spaces.
        if (WeShopReceiverAddressAddView.streetInputOf(view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.shipping_street_empty, Toast.LENGTH_SHORT).show();
            return;
        } else {
            WeShopReceiverAddressAddView.receiverInfoOf(view).address = WeShopReceiverAddressAddView.streetInputOf(view).getText().toString();

            if (WeShopReceiverAddressAddView.nameInputOf(view).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.shipping_name_empty, Toast.LENGTH_SHORT).show();
                return;
            } else {
                WeShopReceiverAddressAddView.receiverInfoOf(view).receiverName = WeShopReceiverAddressAddView.nameInputOf(view).getText().toString();

                if (WeShopReceiverAddressAddView.cellphoneInputOf(view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.shipping_cellphone_empty, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    WeShopReceiverAddressAddView.receiverInfoOf(view).mobileNumber = WeShopReceiverAddressAddView.cellphoneInputOf(view).getText().toString();
                }

                if (WeShopReceiverAddressAddView.postcodeInputOf(view).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.activityOf(view), R.string.shipping_postcode_empty, Toast.LENGTH_SHORT)
                        .show();
                    return;
                } else {
                    WeShopReceiverAddressAddView.receiverInfoOf(view).postCode = WeShopReceiverAddressAddView.postcodeInputOf(view).getText()
                        .toString();
                }
            }
        }
        // Reached only when all five checks passed. fullAddress joins the three region labels and
        // the street with single spaces. For example, labels A, B, C and street "No. 5" give "A B
        // C No. 5".
        WeShopReceiverAddressAddView.receiverInfoOf(view).fullAddress = WeShopReceiverAddressAddView.provinceTextOf(view).getText().toString() + " "
            + WeShopReceiverAddressAddView.cityTextOf(view).getText().toString() + " "
            + WeShopReceiverAddressAddView.districtTextOf(view).getText().toString() + " "
            + WeShopReceiverAddressAddView.receiverInfoOf(view).address;
        // The save task sends isDefault from the receiver info, so it is copied before the thread
        // starts.
        WeShopReceiverAddressAddView.receiverInfoOf(view).isDefault = WeShopReceiverAddressAddView.isDefaultOf(view);

        // Shown here and dismissed by the save task on every outcome.
        view.loadingDialog.show();
        Thread saveAddressTask = new Thread(new ReceiverAddressSaveTask(this));
        saveAddressTask.start();
    }

}
