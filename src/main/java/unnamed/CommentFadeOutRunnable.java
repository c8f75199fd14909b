/*
 * Fades one comment row of the detail page's list from opaque to clear over 500 ms, on behalf of
 * the delete runnable that holds it. FadeOutListener receives the animation's events.
 */
package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3622909.view.WeShopDetailPageView;

final class CommentFadeOutRunnable implements Runnable {
	final DeleteRunnable parent;

	CommentFadeOutRunnable(DeleteRunnable parent) {
		this.parent = parent;
	}

	public final void run() {
		// The list and the row's position are reached through the delete runnable's click listener
		// and that listener's adapter view.
		AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(500L);
		animation.setAnimationListener(new FadeOutListener(this));
		// Child views cover only visible rows, so the position is offset by the first visible one.
		// For example, position 7 with first visible 5 is child 2.
		WeShopDetailPageView.getCommentListView(parent.listener.adapter.view)
				.getChildAt(parent.listener.position
						- WeShopDetailPageView.getCommentListView(parent.listener.adapter.view)
						.getFirstVisiblePosition()).startAnimation(animation);
	}
}
