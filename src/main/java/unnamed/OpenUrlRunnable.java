/*
 * Reads the "url" extra from the PhoneGap activity's launching intent and hands it to
 * PhoneGap.openUrl.
 */
package unnamed;

import cn.zhui.client3622909.PhoneGap;

final class OpenUrlRunnable
  implements Runnable
{
	private StartupRunnable owner;

	OpenUrlRunnable(StartupRunnable startup)
	{
		this.owner = startup;
	}

	public final void run()
	{
		String url = this.owner.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.openUrl(this.owner.phoneGap, url);
	}
 }
