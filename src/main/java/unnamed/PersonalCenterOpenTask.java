/*
 * Wraps one home-page request in an AsyncTask. The constructor stores its inputs and shows a
 * loading dialog, doInBackground fetches into the result field, and onPostExecute on the main
 * thread acts on the answer. The mode chooses between launching BaseActivity and embedding a
 * WeShopPersonalCenterView in a container. Because the dialog is shown in the constructor, the
 * task must be built on the main thread, and each instance can be executed once, as AsyncTask
 * allows.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.LayoutRelative;
import cn.zhui.client3622909.view.WeShopPersonalCenterView;

/**
 * Loads home-page data in the background. On success, mode 0 or 1 starts BaseActivity with it, and
 * a negative mode adds a personal-center view to the given container.
 */
public final class PersonalCenterOpenTask extends AsyncTask {
	private LoadingDialog dialog;
	private Intent intent;
	private int mode;
	private Context context;
	private ActionItem action;
	private RelativeLayout.LayoutParams params;
	private LayoutRelative container;
	private InnerItem innerItem;
	private HomePageData result;

	/**
	 * The params passed to execute are ignored; everything the task needs was stored by the
	 * constructor.
	 */
	protected final Object doInBackground(Object[] params) {
		return loadData();
	}

	protected final void onPostExecute(Object result) {
		// The result comes from the field set in loadData. A thrown request leaves it null, which
		// shows the network-failure message.
		if (this.result != null) {
			if (this.result.statusInfo.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context,
							BaseActivity.class);
					this.intent
							.putExtra("HomePage", this.result);
					this.intent.putExtra("ActionItem", this.action);
					// The action's zid, actionId, sourceId and actionParam are also put as
					// separate extras, beside the whole ActionItem.
					this.intent.putExtra("ZID", this.action.zid);
					this.intent.putExtra("ActionID",
							this.action.actionId);
					this.intent.putExtra("SourceID",
							this.action.sourceId);
					this.intent.putExtra("ActionParam",
							this.action.actionParam);
					this.intent.putExtra("InnerItem",
							this.innerItem);
					if (!this.action.keepHistory) {
						// FLAG_ACTIVITY_NO_HISTORY keeps the started screen out of the back stack
						// once the user leaves it.
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A positive mode other than 1 builds the intent but starts nothing.
					if (this.mode == 0){
						this.context.startActivity(this.intent);
					}
					else if (this.mode == 1) {
						((Activity) this.context)
								.startActivityForResult(this.intent, 60234);
					}
				} else {
					// A negative mode requires a BaseActivity context and a non-null container.
					WeShopPersonalCenterView personal = new WeShopPersonalCenterView(
							this.context);
					personal.setLayoutParams(this.params);
					personal.setup(
							(BaseActivity) this.context,
							this.action, this.result);
					this.container.addView(personal);
				}
			} else {
				// A failed status shows the back end's own message, and the status itself is
				// passed on to showMessage.
				ActionLauncher.showMessage((Activity) this.context,
						this.result.statusInfo.message, this.result.statusInfo);
			}
		} else {
			ActionLauncher.showMessage((Activity) this.context, context.getString(R.string.net_fail), null);
		}
		// Runs on every path, so the dialog shown in the constructor always closes here.
		dialog.dismiss();

		super.onPostExecute(result);

	}

	public PersonalCenterOpenTask(Context context, ActionItem action,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		// The dialog is created and shown on the constructing thread, before execute is called.
		this.dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private HomePageData loadData() {
		try {
			// Runs on the worker thread. Any exception leaves result unchanged, which is null for
			// a fresh task.
			this.result = ApiClient.getHomePage(this.context, this.action.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
		return result;
	}
}
