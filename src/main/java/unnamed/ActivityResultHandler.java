/*
 * Handles results from screens started with request code 60234 for the user-info view, which may
 * close its screen, reload user info, or refresh it on a background thread.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class ActivityResultHandler implements ActivityResultCallback {
	final WeShopUserInfoView view;

	public ActivityResultHandler(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 60234) {
			if ((resultCode == 10099) && (data != null)
					&& (data.getBooleanExtra("isFromUserInfo", false))) {
				WeShopUserInfoView.getActivity(this.view).finish();
			}
			// These are separate ifs, so finishing the screen above does not stop the reload or
			// refresh below.
			if (WeShopUserInfoView.getActionType(this.view) == 232) {
				WeShopUserInfoView.reloadUserInfo(this.view);
			}
			if (WeShopUserInfoView.getActionType(this.view) == 200009) {
				new Thread(new UserInfoLoader(this)).start();
			}
		}
	}
}
