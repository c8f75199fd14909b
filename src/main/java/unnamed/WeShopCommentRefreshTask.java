/*
 * Reloads the comment list through reloadComments on whichever thread runs it; its body matches
 * that of the reload task.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论列表刷新任务对象
 */
public final class WeShopCommentRefreshTask implements Runnable {

	private WeShopCommentListView commentListView; // 商家评论ListView对象

	/**
	 * 构造函数
	 */
	public WeShopCommentRefreshTask(WeShopCommentListView commentListViewIn) {
		commentListView = commentListViewIn;
	} // WeShopCommentRefreshTask()

	@Override
	public final void run() {
		// 执行商家评论列表重新载入的方法
		WeShopCommentListView.reloadComments(commentListView);
	} // run()

} // WeShopCommentRefreshTask
