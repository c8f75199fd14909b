/*
 * Turns a click on a user info button into an action of the type fixed at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class UserInfoActionClickListener implements View.OnClickListener {
	
	private WeShopUserInfoView view;
	
	private int type;

	public UserInfoActionClickListener(WeShopUserInfoView view,
			int type) {
		this.view = view;
		this.type = type;
	}

	/**
	 * Opens an action of the stored type. The type is also saved so the result handler can
	 * react to it.
	 */
	public final void onClick(View clickedView) {
		// A fresh ActionItem carries only the type; all of its other fields keep their defaults.
		ActionItem actionItem = new ActionItem();
		actionItem.type = this.type;
		WeShopUserInfoView.setActionType(this.view, this.type);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view),
				actionItem, null);
	}
}
