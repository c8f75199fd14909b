/*
 * Handles the results of the receiver screens opened with request code 60234. For result 10002 or
 * 10003 it reads the ReceiverInfo extra, shows the name, phone and address lines, stores the
 * receiver id, and sets the receiver on the cart so submit can proceed. When the receiver differs
 * from the one freight was last calculated for, it starts FreightTask on a new thread. Any other
 * request or result, or a missing extra, changes nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopOrderCartView;

public final class ReceiverResultListener implements ActivityResultCallback {

    final WeShopOrderCartView view;

    public ReceiverResultListener(WeShopOrderCartView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For these result codes data must be a non-null Intent, because it is read without a
        // check.
        if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
            if(info != null) {
                WeShopOrderCartView.getReceiverNameView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getReceiverAddressView(this.view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoReceiverView(this.view).setVisibility(View.GONE);
                String label = WeShopOrderCartView.getActivity(this.view).getResources().getString(R.string.order_receiver_label);
                // The mobile number takes precedence over the phone number; if both are empty, the
                // name line keeps its earlier text.
                if(!info.mobileNumber.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + info.receiverName + "  " + info.mobileNumber);
                } else if(!info.phoneNumber.equals("")) {
                    WeShopOrderCartView.getReceiverNameView(this.view).setText(label + " " + info.receiverName + "  " + info.phoneNumber);
                }

                WeShopOrderCartView.getReceiverAddressView(this.view).setText(info.address);
                WeShopOrderCartView.setReceiverId(this.view, info.id);
                // Setting the receiver here is what lets OrderCartSubmitClick go ahead with a
                // submit.
                WeShopOrderCartView.getOrderCart(this.view).receiver = info;
                // recalculate the freight only when the receiver actually changed
                if(WeShopOrderCartView.getFreightReceiverId(this.view) != info.id) {
                    // The freight receiver id is updated before the thread starts, so another
                    // result for the same receiver while the request is running does not start a
                    // second calculation.
                    WeShopOrderCartView.setFreightReceiverId(this.view, info.id);
                    (new Thread(new FreightTask(this, info))).start();
                }
            }
        }

    }
}
