/*
 * Shows the account info view inside the base screen's page container, passing this activity for
 * both constructor arguments.
 */
package cn.zhui.client3622909;

import android.os.Bundle;

import unnamed.AccountInfoHolder;

/** The signed-in user's info and the account dialog (logout, or login and register). */
public class UserInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageContainer.addView(new AccountInfoHolder(this, this));
	}
}
