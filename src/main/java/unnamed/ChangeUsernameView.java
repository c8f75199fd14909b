/*
 * Inflates the change_username layout and gives the old and new name fields to a
 * ChangeUsernameClickListener on the submit text. It then sets the title to the set-username
 * string. As in ChangePasswordView, the activity is kept in a package-visible field.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.ChangeUsernameActivity;
import cn.zhui.client3622909.R;

public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;

	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.change_username, this);
		EditText	oldName	= (EditText) findViewById(R.id.change_username_edittext_old);
		EditText	newName	= (EditText) findViewById(R.id.change_username_edittext_new);
		((TextView) findViewById(R.id.change_username_textview_submit))
				.setOnClickListener(new ChangeUsernameClickListener(this, activity, oldName, newName));
		activity.setTitleText(getResources().getString(R.string.alert_set_username), null);
	}
}
