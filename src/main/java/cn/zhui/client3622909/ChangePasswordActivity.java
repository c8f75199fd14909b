package cn.zhui.client3622909;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/** Changes the signed-in user's password. */
public class ChangePasswordActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageContainer.addView(new ChangePasswordView(this, this));
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
