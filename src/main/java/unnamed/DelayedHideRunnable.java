/*
 * Schedules PhoneGap's advert-hiding runnable on its handler, to run once the advert's
 * displayDuration has passed.
 */
package unnamed;

import cn.zhui.client3622909.PhoneGap;

final class DelayedHideRunnable
  implements Runnable
{
	private StartupRunnable owner;

	DelayedHideRunnable(StartupRunnable owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		this.owner.phoneGap.handler.postDelayed(PhoneGap.getHideAdvertRunnable(this.owner.phoneGap),
				this.owner.phoneGap.advert.displayDuration);
	}
 }
