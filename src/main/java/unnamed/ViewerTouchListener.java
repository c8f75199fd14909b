/*
 * Touch listener that shows the viewer's toolbar on every touch event and never consumes the
 * event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

public final class ViewerTouchListener
implements View.OnTouchListener
{
	public ViewerTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		this.activity.toolbar.show();
		return false;
	}

	private ImageViewerActivity activity;
}
