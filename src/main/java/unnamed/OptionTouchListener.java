/*
 * Sets the pressed colour on touch down and clears the background on touch up or cancel.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.R;

/** Marks an option row while it is pressed. */
final class OptionTouchListener implements View.OnTouchListener {
	private OptionListAdapter host;
	private int position;

	OptionTouchListener(OptionListAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			v.setBackgroundResource(R.color.option_pressed);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			v.setBackgroundResource(0);
		// Returning false leaves the event unconsumed, so the row's click handling still runs.
		return false;
	}
}
