package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3622909.HtmlModeActivity;

/**
 * Fades out the splash view.
 */
public final class HideAnimationTask
implements Runnable
{
	public HideAnimationTask(HtmlModeActivity paramHtmlModeActivity)
	{
		this.activity = paramHtmlModeActivity;
	}

	public final void run()
	{
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
		// The fade runs from full opacity to none over 1000 ms.
		localAlphaAnimation.setDuration(1000L);
		this.activity.getSplashView(this.activity).startAnimation(localAlphaAnimation);
		this.activity.getSplashView(this.activity).setVisibility(View.GONE);
	}

	private HtmlModeActivity activity;
}
