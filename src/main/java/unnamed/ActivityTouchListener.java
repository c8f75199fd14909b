/*
 * Forwards each touch on the view it is attached to into BaseActivity.onUserTouch, then returns
 * false so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {

	private BaseActivity activity;

	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.onUserTouch();
		return false;
	}

}
