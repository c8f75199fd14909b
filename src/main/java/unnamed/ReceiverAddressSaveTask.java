/*
 * Sends the receiver info prepared by the save click listener from a worker thread. In modify mode
 * it calls ApiClient.updateReceiver and finishes with result 10001. Otherwise it builds a
 * WsReceiverAdd URL, parses the reply into AddressSaveResult and finishes with result 10003,
 * carrying the new id. Failures are shown by posting a notifier to the view's handler, and the
 * loading dialog is dismissed on every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSaveTask implements Runnable {

    final ReceiverAddressSaveClickListener listener;

    ReceiverAddressSaveTask(ReceiverAddressSaveClickListener parent) {
        this.listener = parent;
    }

    @Override
    public void run() {
        try {
            // Modify mode sends the same receiver info object and returns it unchanged in the
            // intent.
            if ((WeShopReceiverAddressAddView.isModifyOf(listener.view))) {
                ActionPage actionResult = ApiClient.updateReceiver(WeShopReceiverAddressAddView.activityOf(listener.view),
                    WeShopReceiverAddressAddView.receiverInfoOf(listener.view));
                if (actionResult.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.receiverInfoOf(listener.view));
                    WeShopReceiverAddressAddView.activityOf(listener.view).setResult(10001, intent);
                    WeShopReceiverAddressAddView.activityOf(listener.view).finish();
                } else {
                    WeShopReceiverAddressAddView.handlerOf(listener.view).post(new AddressSaveResultNotifier(this, actionResult));
                }
            } else {
                BaseActivity activity = WeShopReceiverAddressAddView.activityOf(listener.view);
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.receiverInfoOf(listener.view);
                // Only postCode, address, receiverName and mobileNumber pass through
                // URLEncoder.encode; the ids, areaCode, phoneNumber, phoneExt and the boolean are
                // appended as text. The common parameters come last. For example, an address "Room
                // 3" is sent as address=Room+3.
                String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.pageExtension + "?Province=" + receiverInfo.provinceId
                    + "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.districtId + "&postCode=" + URLEncoder.encode(receiverInfo.postCode)
                    + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName)
                    + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) + "&areaCode=" + receiverInfo.areaCode + "&phoneNumber="
                    + receiverInfo.phoneNumber + "&phoneExt=" + receiverInfo.phoneExt + "&IsDefault=" + receiverInfo.isDefault + ServerConfig.getCommonParams(activity);
                AddressSaveResult saveAddressResult = new AddressSaveResult(HttpClient
                    .request(activity, url, 0, true, false));
                if (saveAddressResult.status.success) {
                    Intent intent = new Intent();
                    // The server's receiverId is stored on the receiver info before it goes into
                    // the intent, so the caller gets the saved address with its new id.
                    WeShopReceiverAddressAddView.receiverInfoOf(listener.view).id = saveAddressResult.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.receiverInfoOf(listener.view));
                    WeShopReceiverAddressAddView.activityOf(listener.view).setResult(10003, intent);
                    WeShopReceiverAddressAddView.activityOf(listener.view).finish();
                } else {
                    WeShopReceiverAddressAddView.handlerOf(listener.view).post(new AddressSaveFailureNotifier(this, saveAddressResult));
                }
            }
            // Runs after both the success branch, where finish() was already called, and the
            // posted-failure branch.
            listener.view.loadingDialog.dismiss();
        } catch (Exception e) {
            listener.view.loadingDialog.dismiss();
            e.printStackTrace();
            // Null makes AddressSaveFailureNotifier show the net_fail string instead of a server
            // message.
            WeShopReceiverAddressAddView.handlerOf(listener.view).post(new AddressSaveFailureNotifier(this, null));
        }
    }
}
