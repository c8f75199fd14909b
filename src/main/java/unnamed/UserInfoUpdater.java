/*
 * Applies fetched user-center data on the UI thread: it stores the data on the view, then shows
 * the main section with its children or hides the section layout.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

final class UserInfoUpdater implements Runnable {
	private UserInfoLoader loader;
	private UserInfoResult info;

	UserInfoUpdater(UserInfoLoader loader, UserInfoResult info) {
		this.loader = loader;
		this.info = info;
	}

	public final void run() {
		// The data is stored first and then read back from the view, so a null result clears the
		// view's earlier data and hides the section.
		WeShopUserInfoView.setCenterData(this.loader.handler.view,
				this.info.centerData);
		if ((WeShopUserInfoView.getCenterData(this.loader.handler.view) == null)
				|| (WeShopUserInfoView.getCenterData(this.loader.handler.view).mainSection == null)) {
			WeShopUserInfoView.getSectionLayout(this.loader.handler.view).setVisibility(View.GONE);
		} else {
			WeShopUserInfoView.getSectionLayout(this.loader.handler.view).setVisibility(View.VISIBLE);
			this.loader.handler.view.showSection(
					WeShopUserInfoView.getCenterData(this.loader.handler.view).mainSection,
					WeShopUserInfoView.getCenterData(this.loader.handler.view).mainSection.children);
		}
	}
}
