/*
 * On a click it records action type 232 on the user-info view, then opens type 232 with
 * FilterType=4. The launch goes through ActionTask mode 1, so the result returns to the view's
 * activity under the task's request code 60234.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class AwaitingShipmentClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public AwaitingShipmentClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 232;
        WeShopUserInfoView.setActionType(this.view, 232);
        // Shares action code 232 with the other filter listeners; only the FilterType value in
        // extra tells them apart.
        item.actionParam = "FilterType=4";
        // Mode 1 needs the view's activity to be an Activity, since ActionTask casts it.
        new ActionTask(WeShopUserInfoView.getActivity(this.view), item, 1, null, null, null).execute();
	}
}
