/*
 * Closes the comment list's progress dialog. The comment load task posts it on a failed status, on
 * an empty page or after an exception.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论载入失败异步任务类
 */
final class WeShopCommentLoadFailTask implements Runnable {
	
	// 成员变量
	private WeShopCommentLoadTask loadTask; // 商家评论载入异步任务对象
	
	WeShopCommentLoadFailTask(WeShopCommentLoadTask loadTaskIn) {
		loadTask = loadTaskIn; // 商家评论载入异步任务对象
	} // WeShopCommentLoadFailTask()
	
	@Override
	public final void run() {
		WeShopCommentListView.getProgressDialog(loadTask.commentListView).dismiss();
		
	} // run()
	
} // WeShopCommentLoadFailTask
