/*
 * Fetches user info on a worker thread and posts a UserInfoUpdater to the UI handler on success; a
 * failed status or an exception leaves the screen unchanged.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopUserInfoView;

final class UserInfoLoader implements Runnable {
	final ActivityResultHandler handler;

	UserInfoLoader(ActivityResultHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		try {
			UserInfoResult result = ApiClient.getUserInfo(
					WeShopUserInfoView.getActivity(this.handler.view));
			if (result.status.success) {
				WeShopUserInfoView.getUiHandler(this.handler.view)
						.post(new UserInfoUpdater(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
