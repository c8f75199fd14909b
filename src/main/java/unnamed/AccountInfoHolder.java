/*
 * Inflates the user info layout into this view and shows the name saved in the login preferences,
 * or an empty name when none is stored. It gives the account button an AccountDialogClickListener
 * holding that name and sets the activity's title.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.UserInfoActivity;

/** The user info screen: the signed-in user's name and the account button. */
public final class AccountInfoHolder extends RelativeLayout {
	final UserInfoActivity activity;

	public AccountInfoHolder(UserInfoActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.user_info, this);
		String username = activity.getSharedPreferences("login", 0).getString("username", "");
		((TextView) findViewById(R.id.user_info_name)).setText(username);
		findViewById(R.id.user_info_account).setOnClickListener(new AccountDialogClickListener(this, activity, username));
		activity.setTitleText(getResources().getString(R.string.alert_my_info), null);
	}
}
