/*
 * Opens ManageAccountActivity from the dialog holder's activity when the dialog button is clicked,
 * passing the boolean extra "isExtends" set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3622909.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private AccountDialogHolder host;

	ManageAccountClickListener(AccountDialogHolder host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 进入账号管理界面
		Intent intent = new Intent(this.host.host.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.host.host.activity.startActivity(intent);
	}
}
