/*
 * Shows the personal centre's entries in a list that setup builds from page data already loaded.
 * Opening an entry's screen marks the view through setRefreshNeeded. The next time the window
 * regains focus, the view fetches the page again on a background thread and, only on success,
 * rebuilds the list on the UI thread.
 */
package cn.zhui.client3622909.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HomePageData;
import unnamed.PersonalCenterAdapter;

/** The personal centre: its sections' entries in a list; each entry opens its action. */
public class WeShopPersonalCenterView extends LinearLayout {
	private boolean refreshNeeded;
	private ActionItem action;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	/**
	 * Keeps the action so that a refresh requests the same page; a refresh calls this again after
	 * removing every view.
	 */
	public void setup(BaseActivity activity, ActionItem action, HomePageData data) {
		this.action = action;
		ListView list = new ListView(activity);
		list.setId(R.id.weshop_personal_list);
		list.setAdapter(new PersonalCenterAdapter(activity, this, data));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Back in front after an entry's screen: the centre loads again. */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (!hasWindowFocus || !this.refreshNeeded)
			return;
		// Cleared before the request starts, so further focus changes start no second reload until
		// the flag is set again.
		this.refreshNeeded = false;
		final BaseActivity activity = (BaseActivity) getContext();
		new Thread(new Runnable() {
			public void run() {
				try {
					// Asks for page 1 with 20 entries; on a failed status or an exception the old
					// list stays.
					final HomePageData data = ApiClient.getHomePage(activity, action.actionParam, 1, 20);
					if (data.statusInfo.success)
						post(new Runnable() {
							public void run() {
								removeAllViews();
								setup(activity, action, data);
							}
						});
				} catch (Exception e) {
					ApiClient.log("ZhuiDebug", "personal centre: " + e);
				}
			}
		}).start();
	}

	/** Set once an entry's screen opened: the centre's data may have changed. */
	public static void setRefreshNeeded(WeShopPersonalCenterView view, boolean refreshNeeded) {
		view.refreshNeeded = refreshNeeded;
	}
}
