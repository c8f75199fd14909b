package unnamed;

import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

/**
 * Closes the image viewer.
 */
public final class CloseViewerListener implements View.OnClickListener
{
	public CloseViewerListener(ImageViewerActivity paramImageViewerActivity)
	{
		this.activity = paramImageViewerActivity;
	}

	public final void onClick(View paramView)
	{
		this.activity.finish();
	}

	private ImageViewerActivity activity;
}
