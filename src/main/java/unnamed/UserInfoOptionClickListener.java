/*
 * On click, opens OptionListActivity from the user-info view's activity, expecting a result under
 * request code 60234 and marking the request as extended and coming from user info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class UserInfoOptionClickListener
		implements android.view.View.OnClickListener {
	private WeShopUserInfoView view;

	public UserInfoOptionClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(this.view), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount is true for "1", false for "0" and left out for any other value;
		// getHideAccount must not return null here or equals throws.
		if (WeShopUserInfoView.getHideAccount(this.view).equals("1"))
			intent.putExtra("HideAccount", true);
		else if (WeShopUserInfoView.getHideAccount(this.view).equals("0"))
			intent.putExtra("HideAccount", false);

		WeShopUserInfoView.getActivity(this.view).startActivityForResult(intent, 60234);

	}
}
