/*
 * Touch listener for the viewer that shows the toolbar on every touch event. On press or release
 * it also gives the touched view focus if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener
{
	public ViewerFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		this.activity.toolbar.show();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
				view.requestFocus();
			break;
		}
		// Returning false leaves the event to the view's own handling.
		return false;
	}

	private ImageViewerActivity activity;
}
