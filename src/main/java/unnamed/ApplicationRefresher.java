/*
 * Runnable that, when run, calls MyApplication.setBusy on the stored application with false as the
 * flag.
 */
package unnamed;

import cn.zhui.client3622909.MyApplication;

public final class ApplicationRefresher
implements Runnable
{
	public ApplicationRefresher(MyApplication application)
	{
		this.application = application;
	}

	public final void run()
	{
		MyApplication.setBusy(this.application, false);
	}

	private MyApplication application;
}
