package unnamed;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论载入成功异步任务类
 */
final class WeShopCommentLoadSuccessTask implements Runnable {
	
	// 成员变量
	private WeShopCommentLoadTask loadTask; // 商家评论载入异步任务对象
	private ShopCommentPage commentPage; // 商家评论分页对象

	WeShopCommentLoadSuccessTask(WeShopCommentLoadTask loadTaskIn, ShopCommentPage commentPageIn) {
		loadTask = loadTaskIn; // 商家评论载入异步任务对象
		commentPage = commentPageIn; // 商家评论分页对象
	} // WeShopCommentLoadSuccessTask()

	/**
	 * Runs through the handler after a non-empty page has loaded, and puts its comments in place of
	 * the list's; the load task posts it only when the adapter is non-null.
	 */
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(loadTask.commentListView).dismiss();
		WeShopCommentListView.getComments(loadTask.commentListView).clear();
		for (CommentItem item : commentPage.comments) {
			WeShopCommentListView.getComments(loadTask.commentListView).add(item);
		} // for
		// The load task has already flipped the self-only flag, so the button icon shows the
		// filter now in effect.
		if (WeShopCommentListView.isSelfOnly(loadTask.commentListView)) {
			WeShopCommentListView.getSelfButton(loadTask.commentListView).setImageDrawable(WeShopCommentListView.getContext(loadTask.commentListView).
					getResources().getDrawable(R.drawable.self_comment_on));
		} else {
			WeShopCommentListView.getSelfButton(loadTask.commentListView).setImageDrawable(WeShopCommentListView.getContext(loadTask.commentListView).
					getResources().getDrawable(R.drawable.self_comment_off));
		} // if
		WeShopCommentListView.getAdapter(loadTask.commentListView).notifyDataSetChanged();
		
	} // run()
	
} // WeShopCommentLoadSuccessTask
