/*
 * Closes the splash advert on touch. It cancels the pending hide runnable, hides the advert layout
 * at once and counts down the finish latch. Returning true consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3622909.PhoneGap;

final class SplashTouchListener
  implements View.OnTouchListener
{
	private SplashViewRunnable owner;

	SplashTouchListener(SplashViewRunnable owner)
	{
		this.owner = owner;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
    this.owner.parent.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvertRunnable(this.owner.parent.phoneGap));
    this.owner.parent.phoneGap.advertLayout.setVisibility(View.GONE);
    PhoneGap.getFinishLatch().countDown();
    return true;
  }
}
