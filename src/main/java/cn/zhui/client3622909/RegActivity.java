/*
 * Shows the registration form inside the base screen's page container, passing this activity for
 * both of the form's constructor arguments.
 */
package cn.zhui.client3622909;

import android.os.Bundle;
import android.os.Handler;

import unnamed.RegFormView;

/** Registration of a new user. */
public class RegActivity extends BaseActivity {
	/**
	 * Built while the activity is constructed on the main thread, so runnables posted to it
	 * through getHandler run on that thread.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.pageContainer.addView(new RegFormView(this, this));
	}

	public static Handler getHandler(RegActivity activity) {
		return activity.handler;
	}
}
