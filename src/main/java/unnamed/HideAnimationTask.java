/*
 * Runnable that fades the splash view from fully opaque to transparent over one second.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3622909.HtmlModeActivity;

public final class HideAnimationTask
implements Runnable
{
	public HideAnimationTask(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void run()
	{
		AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
		alpha.setDuration(1000L);
		this.activity.getSplashView(this.activity).startAnimation(alpha);
		// The view is set to GONE in the same call, without waiting for the one-second fade to
		// end.
		this.activity.getSplashView(this.activity).setVisibility(View.GONE);
	}

	private HtmlModeActivity activity;
}
