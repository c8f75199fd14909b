/*
 * Finishes a comment delete once its fade-out animation ends. It reaches the adapter through
 * CommentFadeOutRunnable, DeleteRunnable and DeleteClickListener, removes the item and refreshes
 * the page's comment adapter.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopDetailPageView;

final class FadeOutListener implements Animation.AnimationListener {
	private CommentFadeOutRunnable parent;

	FadeOutListener(CommentFadeOutRunnable parent) {
		this.parent = parent;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// The item is removed by object rather than by position, so any shift in positions since
		// binding does not matter here.
		parent.parent.listener.adapter.items.remove(parent.parent.listener.item);
		WeShopDetailPageView.getCommentAdapter(parent.parent.listener.adapter.view).notifyDataSetChanged();
		// When the last comment is removed, the list is hidden and the empty layout is shown with
		// the empty-comment hint.
		if (parent.parent.listener.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentLayout(parent.parent.listener.adapter.view)
					.setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(parent.parent.listener.adapter.view)
					.setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyTextView(parent.parent.listener.adapter.view)
					.setText(R.string.comment_empty_hint);
		}
	}

	public final void onAnimationRepeat(Animation animation) {
	}
}
