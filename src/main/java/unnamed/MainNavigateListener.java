/*
 * Home entry of the menu: toggles the bar, then returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3622909.main;

final class MainNavigateListener implements View.OnClickListener {
	private ActionListAdapter adapter;

	MainNavigateListener(ActionListAdapter paramActionListAdapter) {
		this.adapter = paramActionListAdapter;
	}

	public final void onClick(View paramView) {
		this.adapter.bar.toggle();
		Intent intent = new Intent(this.adapter.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP brings an existing main activity forward and finishes those
		// above it, instead of stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.activity.startActivity(intent);
	}
}
