/*
 * Marks one logistic option as selected in the shared list and redraws that list. It then starts
 * LogisticRequestRunnable on a new thread to fetch the option's data using its actionParam.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {
	final WeShopLogisticView view;
	private List items;
	final ActionItem action;

	public LogisticItemClickListener(WeShopLogisticView view, List items,
			ActionItem action) {
		this.view = view;
		this.items = items;
		this.action = action;
	}

	public final void onClick(View v) {
		// Clearing every entry first leaves this action as the only selected one whenever it is
		// one of the items.
		for (int i = 0; i < this.items.size(); i++) {
			ActionItem temp = (ActionItem) this.items.get(i);
			temp.selected = false;
		}
		this.action.selected = true;
		this.view.refreshList(this.items, WeShopLogisticView.getLogisticLayout(this.view));
		new Thread(new LogisticRequestRunnable(this)).start();
	}
}
