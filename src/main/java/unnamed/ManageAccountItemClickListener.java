/*
 * Maps a tap on the account options list to an activity by position. Row 0 changes the username, 1
 * the password, 2 opens login and 3 opens user info. The order must match the string array built
 * in ManageAccountView. Any other position leaves the intent without a target class. Every intent
 * carries isExtends=true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3622909.ChangePasswordActivity;
import cn.zhui.client3622909.ChangeUsernameActivity;
import cn.zhui.client3622909.LoginActivity;
import cn.zhui.client3622909.ManageAccountActivity;
import cn.zhui.client3622909.UserInfoActivity;

final class ManageAccountItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	private ManageAccountView owner;

	ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity activity) {
		this.owner = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int which,
			long l) {
		Intent intent = new Intent();
		switch (which) {
		case 0:
			intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.owner.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.owner.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.owner.activity, UserInfoActivity.class);
			break;
		}
		intent.putExtra("isExtends", true);
		this.owner.activity.startActivity(intent);
	}
}
