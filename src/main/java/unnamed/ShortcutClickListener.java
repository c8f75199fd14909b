/*
 * Launches the action of the first entry in the tapped section's group; the group must hold at
 * least one entry, or get(0) throws.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopUserInfoView;

public final class ShortcutClickListener implements View.OnClickListener {
	
	private WeShopUserInfoView view;
	
	private PersonalCenterSection item;

	public ShortcutClickListener(WeShopUserInfoView view,
			PersonalCenterSection item) {
		this.view = view;
		this.item = item;
	}

	public final void onClick(View clickedView) {
		ActionLauncher.launch(WeShopUserInfoView.getActivity(this.view), this.item.group.entries
				.get(0).actionItem, null);
	}
}
