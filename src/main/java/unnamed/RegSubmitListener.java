/*
 * Reads the four registration inputs on submit and starts a RegisterTask with them on a new
 * thread, keeping the request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3622909.RegActivity;

final class RegSubmitListener
  implements View.OnClickListener
{
	final RegFormView form;
	private EditText usernameInput;
	private EditText passwordInput;
	private EditText confirmInput;
	private EditText emailInput;
	
	RegSubmitListener(RegFormView form, RegActivity regActivity, EditText user, EditText pass, EditText pass2, EditText email)
	{
		this.form = form;
		this.usernameInput = user;
		this.passwordInput = pass;
		this.confirmInput = pass2;
		this.emailInput = email;
	}
	
	public final void onClick(View view)
	{
	    String username = this.usernameInput.getText().toString().trim();
	    String password = this.passwordInput.getText().toString().trim();
	    String confirm = this.confirmInput.getText().toString().trim();
	    String email = this.emailInput.getText().toString().trim();
	    // Only the trimmed username and password must be non-empty; otherwise the tap does nothing
	    // and shows no message. The confirmation and email are passed on without being compared or
	    // checked here.
	    if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals(""))) {
			new Thread(new RegisterTask(this, username, password, confirm, email)).start();
	    }
	}
}
