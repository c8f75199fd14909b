/*
 * Option list screen. onCreate reads the from-user-info flag, makes the loading dialog and adds
 * the option layout. Every onResume then rebuilds the rows with setupMenu. Each row pairs a label
 * with a number code, which the row item and the adapter receive.
 */
package cn.zhui.client3622909;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The option list: profile, settings, share, account, update check, and login or logout by the
 * login state. HideAccount leaves the account row out.
 */
public class OptionListActivity extends BaseActivity {
	public Handler handler = new Handler();
	public ListView listView;
	public boolean useIconMenu;
	public boolean fromUserInfo;
	private Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		this.loadingDialog = LoadingDialog.create(this);
		setTitleText(getString(R.string.menu_option), null);
		this.pageContainer.addView(new OptionListLayout(this, this));
	}

	/** Back in front (from the login, say): the rows follow the login state. */
	@Override
	protected void onResume() {
		super.onResume();
		setupMenu(this);
	}

	/**
	 * listView is never set in this class and must be set before the first onResume. The codes do
	 * not follow display order: info 1, settings 2, share 6, account 5, update 3, then login 4 or
	 * logout 7.
	 */
	public static void setupMenu(OptionListActivity activity) {
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.alert_my_info), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.menu_settings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.option_share), 6));
		if (!activity.getIntent().getBooleanExtra("HideAccount", false))
			items.add(new OptionItem(activity, activity.getString(R.string.alert_manage_account), 5));
		items.add(new OptionItem(activity, activity.getString(R.string.update_title), 3));
		// A missing or empty LoginString in the login preferences counts as logged out and gives
		// the login row; any other value gives the logout row.
		if (activity.getSharedPreferences("login", MODE_PRIVATE).getString("LoginString", "").equals(""))
			items.add(new OptionItem(activity, activity.getString(R.string.login), 4));
		else
			items.add(new OptionItem(activity, activity.getString(R.string.alert_logout), 7));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static Dialog getLoadingDialog(OptionListActivity activity) {
		return activity.loadingDialog;
	}
}
