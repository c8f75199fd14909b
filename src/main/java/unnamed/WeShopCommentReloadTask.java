/*
 * Reloads the comment list through reloadComments on whichever thread runs it; its body matches
 * that of the refresh task.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论列表重新加载任务对象
 */
public final class WeShopCommentReloadTask implements Runnable {

	private WeShopCommentListView commentListView; // 商家评论ListView对象

	/**
	 * 构造函数
	 */
	public WeShopCommentReloadTask(WeShopCommentListView commentListViewIn) {
		commentListView = commentListViewIn;
	} // WeShopCommentReloadTask()

	@Override
	public final void run() {
		// 执行商家评论列表重新载入的方法
		WeShopCommentListView.reloadComments(commentListView);
	} // run()

} // WeShopCommentReloadTask
