package unnamed;

import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

/**
 * Shows or hides the viewer toolbar on each click.
 */
public final class ViewerButtonListener implements View.OnClickListener
{
	public ViewerButtonListener(ImageViewerActivity paramImageViewerActivity)
	{
		this.activity = paramImageViewerActivity;
	}

	public final void onClick(View paramView)
	{
		this.activity.toolbar.toggle();
	}

	private ImageViewerActivity activity;
}
