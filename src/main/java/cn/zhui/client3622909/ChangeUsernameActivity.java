package cn.zhui.client3622909;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/** Changes the signed-in user's name. */
public class ChangeUsernameActivity extends BaseActivity {
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageContainer.addView(new ChangeUsernameView(this, this));
	}

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}
}
