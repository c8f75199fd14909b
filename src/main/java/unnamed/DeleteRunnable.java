/*
 * Deletes the listener's comment through ApiClient off the UI thread. A failed result posts
 * DeleteResultRunnable to show the message, and success posts CommentFadeOutRunnable. An exception
 * is only logged.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopDetailPageView;

final class DeleteRunnable implements Runnable {
	final DeleteClickListener listener;

	DeleteRunnable(DeleteClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			ActionPage result = ApiClient.deleteComment(
					WeShopDetailPageView.getActivity(this.listener.adapter.view),
					this.listener.item.id);
			if (!result.success) {
				WeShopDetailPageView.getHandler(listener.adapter.view).post(new DeleteResultRunnable(this, result));
			} else {
				WeShopDetailPageView.getHandler(listener.adapter.view).post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
