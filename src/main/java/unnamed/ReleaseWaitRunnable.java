/*
 * Posted by StartupRunnable so that PhoneGap.loadMainView runs on the PhoneGap handler's thread.
 */
package unnamed;

import cn.zhui.client3622909.PhoneGap;

final class ReleaseWaitRunnable
  implements Runnable
{
	private StartupRunnable owner;

	ReleaseWaitRunnable(StartupRunnable owner)
	{
		this.owner = owner;
	}

	public final void run()
	{
		PhoneGap.loadMainView(this.owner.phoneGap);
	}
 }
