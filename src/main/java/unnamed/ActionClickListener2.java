package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class ActionClickListener2 implements View.OnClickListener {
	
	private WeShopUserInfoView view;
	
	private int position;

	public ActionClickListener2(WeShopUserInfoView view,
			int position) {
		this.view = view;
		this.position = position;
	}

	/**
	 * The stored position is used as the action type. It is also saved so the result handler can
	 * react to it.
	 */
	public final void onClick(View clickedView) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = this.position;
		WeShopUserInfoView.setActionType(this.view, this.position);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view),
				actionItem, null);
	}
}
