/*
 * Fades the advert layout out over one second, hides it, and counts down the finish latch so the
 * startup thread waiting on it can continue.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3622909.PhoneGap;

/**
 * 广告隐藏动画任务
 */
public final class FadeOutRunnable implements Runnable
{
	private PhoneGap phoneGap;

	public FadeOutRunnable(PhoneGap phoneGap)
	{
		this.phoneGap = phoneGap;
	}

	public final void run()
	{
		// 透明变化动画
		AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
		// 设置动画播放时长1秒
		alpha.setDuration(1000L);
		// 广告对象开始动画
		this.phoneGap.advertLayout.startAnimation(alpha);
		// 设置广告停止显示
		this.phoneGap.advertLayout.setVisibility(View.GONE);
		// 结束等待
		PhoneGap.getFinishLatch().countDown();
	}
}
