/*
 * Click listener that toggles the ImageViewerActivity's toolbar each time the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.ImageViewerActivity;

public final class ViewerButtonListener implements View.OnClickListener
{
	public ViewerButtonListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		this.activity.toolbar.toggle();
	}

	private ImageViewerActivity activity;
}
