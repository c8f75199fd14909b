package unnamed;

import cn.zhui.client3622909.PhoneGap;

final class OpenUrlRunnable
  implements Runnable
{
	private StartupRunnable owner;

	OpenUrlRunnable(StartupRunnable paramb3)
	{
		this.owner = paramb3;
	}

	public final void run()
	{
		String url = this.owner.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.openUrl(this.owner.phoneGap, url);
	}
 }
