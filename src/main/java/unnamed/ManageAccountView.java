/*
 * Inflates the manage_account layout, fills the activity's optionList with four option strings and
 * sets the title. ManageAccountItemClickListener picks its target by position in the order
 * username, password, logout, my info. Reordering the strings here therefore requires changing its
 * switch too.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3622909.ManageAccountActivity;
import cn.zhui.client3622909.R;

public final class ManageAccountView extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.manage_account, this);
		activity.optionList = (ListView) findViewById(R.id.manage_account_listview);
		activity.optionList.setDividerHeight(1);
		activity.optionList.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, new String[] {
						activity.getString(R.string.alert_set_username),
						activity.getString(R.string.alert_set_password),
						activity.getString(R.string.alert_logout),
						activity.getString(R.string.alert_my_info) }));
		activity.optionList.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleText(getResources().getString(R.string.alert_manage_account), null);
	}
}
