/*
 * Starts BaseActivity for an action, carrying the action, its actionParam and the inner item as
 * extras. The background step does nothing, so the launch happens in onPostExecute on the main
 * thread as soon as execute runs. The container and layout params given to the constructor are not
 * kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.component.LayoutRelative;

/**
 * Opens an action's screen in a BaseActivity: mode 0 starts it, mode 1 starts it for a result
 * under request code 60234.
 */
public final class ActionTask extends AsyncTask {
	private Context context;
	private ActionItem action;
	private int mode;
	private InnerItem innerItem;

	public ActionTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
	}

	/**
	 * Returns null at once; no work is done off the main thread.
	 */
	protected final Object doInBackground(Object[] params) {
		return null;
	}

	protected final void onPostExecute(Object result) {
		Intent intent = new Intent(this.context, BaseActivity.class);
		intent.putExtra("ActionItem", this.action);
		intent.putExtra("ActionParam", this.action.actionParam);
		intent.putExtra("InnerItem", this.innerItem);
		// Mode 1 casts the context to Activity, so it must be one. Any mode other than 0 or 1
		// builds the intent but starts nothing.
		if (this.mode == 0)
			this.context.startActivity(intent);
		else if (this.mode == 1)
			((Activity) this.context).startActivityForResult(intent, 60234);
	}
}
