/*
 * Inflates the change_password layout into itself and sets the activity title. It hooks the submit
 * text to a ChangePasswordClickListener that holds both password fields. ChangePasswordRunnable
 * reads the activity field through owner.owner to build the request, post results and finish.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.ChangePasswordActivity;
import cn.zhui.client3622909.R;

public final class ChangePasswordView extends RelativeLayout {
	final ChangePasswordActivity activity;

	public ChangePasswordView(ChangePasswordActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_password, this);
		EditText	oldpassword	= (EditText) findViewById(R.id.change_password_edittext_old);
		EditText	newpassword	= (EditText) findViewById(R.id.change_password_edittext_new);
		((TextView) findViewById(R.id.change_password_textview_submit)).setOnClickListener(
				new ChangePasswordClickListener(this, activity, oldpassword, newpassword));
		activity.setTitleText(getResources().getString(R.string.alert_set_password), null);
	}
}
