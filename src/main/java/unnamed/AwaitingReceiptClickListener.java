/*
 * On a click it records action type 232 on the user-info view, then opens type 232 with
 * FilterType=5. The launch goes through ActionTask mode 1, for a result.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class AwaitingReceiptClickListener implements View.OnClickListener {
    private WeShopUserInfoView view;

	public AwaitingReceiptClickListener(WeShopUserInfoView weShopUserInfoView) {
		this.view = weShopUserInfoView;
	}

	public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.type = 232;
        WeShopUserInfoView.setActionType(this.view, 232);
        // The four listeners differ only here: payment uses 3, shipment 4, receipt 5 and review 8.
        item.actionParam = "FilterType=5";
        new ActionTask(WeShopUserInfoView.getActivity(this.view), item, 1, null, null, null).execute();
	}
}
