/*
 * Builds a new ActionItem of type 232 with the parameter FilterType=6 and records that type on the
 * user-info view. It then runs the item through an ActionTask, started from the view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class RefundClickListener implements View.OnClickListener {
	
	private WeShopUserInfoView view;
	
	public RefundClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	public final void onClick(View clickedView) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 232;
		// Stores action type 232 so ActivityResultHandler reloads user info when the launched
		// screen returns.
		WeShopUserInfoView.setActionType(this.view, 232);
		actionItem.actionParam = ("FilterType=" + 6);
		new ActionTask(
				WeShopUserInfoView.getActivity(this.view), actionItem, 1,
				null, null, null).execute();
	}
}
