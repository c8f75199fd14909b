/*
 * Shows the server's message from a failed comment send through the list view's showError. The
 * send task posts it to the list view's handler when the result's status is not success.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论点评或跟帖失败异步任务类
 */
final class WeShopCommentSendFailTask implements Runnable {

	// 成员变量
	private WeShopCommentSendTask sendTask; // 商家评论发表任务对象
	private CommentSendResult sendResult; // 商家评论点评或跟帖返回数据对象
	
	WeShopCommentSendFailTask(WeShopCommentSendTask sendTaskIn, CommentSendResult sendResultIn) {
		sendTask = sendTaskIn; // 商家评论发表任务对象
		sendResult = sendResultIn; // 商家评论点评或跟帖返回数据对象
	} // WeShopCommentSendFailTask()
	
	@Override
	public final void run() {
		WeShopCommentListView.showError(sendTask.commentListView, WeShopCommentListView.getContext(sendTask.commentListView), sendResult.status.message);
	} // run()
	
} // WeShopCommentSendFailTask
