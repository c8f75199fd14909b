/*
 * Fetches the user's order counts on a worker thread and hands them to the UI thread. Success
 * posts an OrderCountUpdater; a failed status or an exception hides the progress indicator and
 * shows a message.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class OrderCountLoader implements Runnable {
	final WeShopUserInfoView view;

	public OrderCountLoader(WeShopUserInfoView view) {
		this.view = view;
	}

	public final void run() {
		try {
			BaseActivity activity = WeShopUserInfoView.getActivity(this.view);
			// The URL is the base URL plus the order-number path with the configured page
			// extension, with the common parameters as its query string.
			OrderCountResult result = new OrderCountResult(HttpClient.request(activity, ServerConfig
					.getBaseUrl(activity, "")
					+ "/weshop/order/wsordernumber."
					+ ServerConfig.pageExtension
					+ "?"
					+ ServerConfig.getCommonParams(activity), 0, true, false));
			if (result.status.success) {
				WeShopUserInfoView.getUiHandler(this.view).post(
						new OrderCountUpdater(this, result));
			} else {
				// On failure the progress is hidden, the server message is shown and the count
				// badges are left as they were.
				WeShopUserInfoView.getUiHandler(this.view).post(() -> WeShopUserInfoView.getOrderCountProgress(this.view).setVisibility(View.GONE));
				WeShopUserInfoView.showMessage(this.view,
						WeShopUserInfoView.getActivity(this.view), result.status.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopUserInfoView.getUiHandler(this.view).post(() -> WeShopUserInfoView.getOrderCountProgress(this.view).setVisibility(View.GONE));
			WeShopUserInfoView.showMessage(this.view, WeShopUserInfoView.getActivity(this.view),
					WeShopUserInfoView.getActivity(this.view).getString(R.string.net_fail));
		}
	}
}
