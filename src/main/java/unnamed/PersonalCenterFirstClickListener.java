/*
 * Handles a tap on a personal-center entry. It launches the entry's action item through
 * ActionLauncher with the adapter's context and no extra argument, then calls
 * setRefreshNeeded(true) on the personal-center view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopPersonalCenterView;

final class PersonalCenterFirstClickListener implements View.OnClickListener {

	PersonalCenterFirstClickListener(PersonalCenterAdapter parent,PersonalCenterEntry entry) {
		this.adapter = parent;
		this.entry = entry;
	}

	private PersonalCenterAdapter adapter;
	private PersonalCenterEntry entry;

	@Override
	public void onClick(View v) {
		ActionLauncher.launch(adapter.context,entry.actionItem,null);
		WeShopPersonalCenterView.setRefreshNeeded(adapter.view,true);
	}
}
