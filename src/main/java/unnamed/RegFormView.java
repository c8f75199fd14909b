/*
 * Registration form view. It inflates reg_form into itself, finds the four inputs and the submit
 * view, and wires them into a RegSubmitListener that reads the inputs on each tap. It also sets
 * the activity's title text to reg_title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.RegActivity;

public final class RegFormView extends RelativeLayout
{
	final RegActivity activity;
	  
	public RegFormView(RegActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.reg_form, this);
		EditText usernameInput = (EditText)findViewById(R.id.reg_username);//用户名输入框
		EditText passwordInput = (EditText)findViewById(R.id.reg_password);//密码输入框
		EditText confirmInput = (EditText)findViewById(R.id.reg_password2);//确认密码输入框
		EditText emailInput = (EditText)findViewById(R.id.reg_email);//电子邮箱输入框
		TextView submitButton = (TextView)findViewById(R.id.reg_submit);//提交按钮
		submitButton.setOnClickListener(new RegSubmitListener(this, activity, usernameInput, passwordInput, confirmInput, emailInput));
		activity.setTitleText(getResources().getString(R.string.reg_title), null);
	}
	
}
