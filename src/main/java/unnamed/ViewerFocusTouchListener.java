package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

/**
 * Shows the toolbar and focuses the view on touch.
 */
public final class ViewerFocusTouchListener implements View.OnTouchListener
{
	public ViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity)
	{
		this.activity = paramImageViewerActivity;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		this.activity.toolbar.show();
		switch (paramMotionEvent.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// Focus is requested on DOWN and UP only.
			if (!paramView.hasFocus())
				paramView.requestFocus();
			break;
		}
		return false;
	}

	private ImageViewerActivity activity;
}
