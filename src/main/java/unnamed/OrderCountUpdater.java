/*
 * Applies fetched order counts on the UI thread, where OrderCountLoader posts it: the progress
 * indicator is hidden, and each of the five count badges is shown with its number or hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable {
	private OrderCountLoader loader;
	private OrderCountResult result;

	OrderCountUpdater(OrderCountLoader loader, OrderCountResult result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		WeShopUserInfoView.getOrderCountProgress(this.loader.view).setVisibility(View.GONE);
		// A badge shows only for a count above zero, and zero or a negative count hides it, so a
		// count of 3 shows "3" and 0 shows nothing.
		if (this.result.firstCount > 0) {
			WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(View.VISIBLE);
			// Appending "" turns the int into text, since setText with an int argument treats it
			// as a string resource id.
			WeShopUserInfoView.getFirstCountView(this.loader.view).setText(this.result.firstCount + "");
		} else {
			WeShopUserInfoView.getFirstCountView(this.loader.view).setVisibility(View.GONE);
		}
		if (this.result.secondCount > 0) {
			WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getSecondCountView(this.loader.view).setText(this.result.secondCount + "");
		} else {
			WeShopUserInfoView.getSecondCountView(this.loader.view).setVisibility(View.GONE);
		}
		if (this.result.thirdCount > 0) {
			WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getThirdCountView(this.loader.view).setText(this.result.thirdCount + "");
		} else {
			WeShopUserInfoView.getThirdCountView(this.loader.view).setVisibility(View.GONE);
		}
		if (this.result.fourthCount > 0) {
			WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFourthCountView(this.loader.view).setText(this.result.fourthCount + "");
		} else {
			WeShopUserInfoView.getFourthCountView(this.loader.view).setVisibility(View.GONE);
		}
		if (this.result.fifthCount > 0) {
			WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFifthCountView(this.loader.view).setText(this.result.fifthCount + "");
		} else {
			WeShopUserInfoView.getFifthCountView(this.loader.view).setVisibility(View.GONE);
		}
	}
}
