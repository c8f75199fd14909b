/*
 * Handles a tap on the advert. It launches the advert's first action, removes the pending hide
 * runnable from the handler, hides the advert layout and counts down the finish latch, so that
 * code waiting on the latch can go on.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.PhoneGap;

/**
 * 广告点击处理器
 */
final class AdvertClickListener
  implements View.OnClickListener
{
	private IconLoadTask task;

	AdvertClickListener(IconLoadTask task)
	{
		this.task = task;
	}

	public final void onClick(View view)
	{
		// With no actions the tap is ignored, and the hide runnable and the latch are left as they
		// are.
		if(this.task.items.size() > 0)
		{
			ActionLauncher.launch(this.task.phoneGap, (ActionItem)this.task.items.get(0), null);
		    // 停止广告自动关闭任务
			this.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideAdvertRunnable(this.task.phoneGap));
		    // 设置广告不被显示
			this.task.phoneGap.advertLayout.setVisibility(View.GONE);
		    // 结束广告等待
			PhoneGap.getFinishLatch().countDown();
		}
	}
}
