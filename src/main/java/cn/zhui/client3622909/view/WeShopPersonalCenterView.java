package cn.zhui.client3622909.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import unnamed.ActionItem;
import unnamed.HomePageData;
import unnamed.PersonalCenterAdapter;

/** The personal centre: its sections' entries in a list; each entry opens its action. */
public class WeShopPersonalCenterView extends LinearLayout {
	private boolean refreshNeeded;

	public WeShopPersonalCenterView(Context context) {
		super(context);
	}

	public void setup(BaseActivity activity, ActionItem action, HomePageData data) {
		ListView list = new ListView(activity);
		list.setId(R.id.weshop_personal_list);
		list.setAdapter(new PersonalCenterAdapter(activity, this, data));
		addView(list, new LayoutParams(-1, -1));
	}

	/** Set once an entry's screen opened: the centre's data may have changed. */
	public static void setRefreshNeeded(WeShopPersonalCenterView view, boolean refreshNeeded) {
		view.refreshNeeded = refreshNeeded;
	}
}
