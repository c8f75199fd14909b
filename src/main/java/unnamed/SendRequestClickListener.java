/*
 * On click, records action type 241 on the user-info view, then launches an ActionItem of that
 * type from the view's activity with no extra argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class SendRequestClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public SendRequestClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 241;
        WeShopUserInfoView.setActionType(this.view, 241);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), item, null);
	}
}
