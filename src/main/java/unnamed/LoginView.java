/*
 * Inflates the login form, binds the name and password fields to a LoginClickListener on the login
 * text and sets the title. Through that listener, LoginRunnable reaches this view's activity field
 * to save results and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.LoginActivity;
import cn.zhui.client3622909.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.loginform, this);
		EditText username = (EditText) findViewById(R.id.loginname);
		EditText password = (EditText) findViewById(R.id.loginpsw);

		TextView login = (TextView) findViewById(R.id.login_textview_login);
		login.setOnClickListener(new LoginClickListener(this, activity, username, password));

		activity.setTitleText(getResources().getString(R.string.loign_page), null);
	}
}
