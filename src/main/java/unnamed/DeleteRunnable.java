package unnamed;

import cn.zhui.client3622909.view.WeShopDetailPageView;

/**
 * Deletes the comment through the API. The message and the row removal are posted to the view's
 * handler rather than done here.
 */
final class DeleteRunnable implements Runnable {
	final DeleteClickListener listener;

	DeleteRunnable(DeleteClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			ActionPage localActionPage = ApiClient.deleteComment(
					WeShopDetailPageView.getActivity(this.listener.adapter.view),
					this.listener.item.id);
			if (!localActionPage.success) {
				WeShopDetailPageView.getHandler(listener.adapter.view).post(new DeleteResultRunnable(this, localActionPage));
			} else {
				WeShopDetailPageView.getHandler(listener.adapter.view).post(new CommentFadeOutRunnable(this));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
