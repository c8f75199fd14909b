/*
 * Account management screen whose content is a management view placed in the base page container;
 * optionList is never set in this class.
 */
package cn.zhui.client3622909;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** Account management: change name or password, log in as another user, the user's info. */
public class ManageAccountActivity extends BaseActivity {
	public ListView optionList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageContainer.addView(new ManageAccountView(this, this));
	}
}
