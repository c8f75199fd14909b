package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3622909.RegActivity;

public final class RegFormView extends RelativeLayout
{
	final RegActivity activity;
	  
	public RegFormView(RegActivity contextparam, Context paramContext)
	{
		super(paramContext);
		this.activity = contextparam;
		inflate(paramContext, 2130903242, this);
		EditText etuser = (EditText)findViewById(2131362738);//用户名输入框
		EditText etpass = (EditText)findViewById(2131362739);//密码输入框
		EditText etpass2 = (EditText)findViewById(2131362740);//确认密码输入框
		EditText etemail = (EditText)findViewById(2131362741);//电子邮箱输入框
		TextView tvlogin = (TextView)findViewById(2131362742);//提交按钮
		tvlogin.setOnClickListener(new RegSubmitListener(this, contextparam, etuser, etpass, etpass2, etemail));
		contextparam.setTitleText(getResources().getString(2131165628), null);
	}
	
}
