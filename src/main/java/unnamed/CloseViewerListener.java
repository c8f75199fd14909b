/*
 * Click listener that finishes the ImageViewerActivity it was built with, whatever view it is
 * attached to, closing that screen.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

public final class CloseViewerListener implements View.OnClickListener
{
	public CloseViewerListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		this.activity.finish();
	}

	private ImageViewerActivity activity;
}
