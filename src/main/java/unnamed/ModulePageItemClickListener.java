/*
 * Handles a choice from a list dialog built from an ActionPage. An index below the action count
 * launches that action, and the index just past the last action reloads the page when the page has
 * no more entries. With 3 actions, indices 0 to 2 launch actions and index 3 reloads when hasMore
 * is false.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3622909.view.ModulePageView;

public final class ModulePageItemClickListener implements DialogInterface.OnClickListener {

	public ModulePageItemClickListener(ModulePageView view,ActionPage info, Context context, CharSequence items[]) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.items = items;
	}

    @Override public final void onClick(DialogInterface dialog, int whichButton) {
        if (whichButton < this.info.actions.size()) {
            ActionLauncher.launch(this.context, this.info.actions.get(whichButton), null);
        } else {
            if (whichButton == this.info.actions.size() && !this.info.hasMore) {
            	// The load runs on its own thread, off the dialog's click callback.
            	new Thread(ModulePageView.getLoadRunnable(this.view)).start();
            } else {
            	CharSequence[] items = this.items;
            }
        }
    }

	private ActionPage info;
	private CharSequence[] items;
	private Context context;
	private ModulePageView view;
}
