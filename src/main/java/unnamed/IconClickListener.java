/*
 * Click handler for the splash icon. When the task has at least one ActionItem, it launches the
 * first one, cancels the pending splash-hide runnable on the activity's handler, and hides the
 * splash view at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.HtmlModeActivity;

final class IconClickListener
implements View.OnClickListener
{
	IconClickListener(ImageLoadTask task)
	{
		this.task = task;
	}

	public final void onClick(View view)
	{
		if (this.task.items.size() > 0)
		{
			ActionLauncher.launch(this.task.activity, (ActionItem)this.task.items.get(0), null);
			// Removing the callback keeps the timed hide from running again on a splash that is
			// already gone.
			this.task.activity.handler.removeCallbacks(this.task.activity.getHideSplashRunnable(this.task.activity));
			HtmlModeActivity.getSplashView(this.task.activity).setVisibility(View.GONE);
		}
	}

	private ImageLoadTask task;
}
