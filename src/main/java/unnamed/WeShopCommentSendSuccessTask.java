/*
 * Resets the comment box after a successful send and shows the new comment. It hides the soft
 * keyboard, empties the box, restores its background and clears its focus, then inserts the
 * returned comment and refreshes the adapter. The send task posts it through the list view's
 * handler.
 */
package unnamed;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论点评或跟帖成功异步任务类
 */
final class WeShopCommentSendSuccessTask implements Runnable {

	// 成员变量
	private WeShopCommentSendTask sendTask; // 商家评论发表任务对象
	private CommentSendResult sendResult; // 商家评论点评或跟帖返回数据对象
	
	WeShopCommentSendSuccessTask(WeShopCommentSendTask sendTaskIn, CommentSendResult sendResultIn) {
		sendTask = sendTaskIn; // 商家评论发表任务对象
		sendResult = sendResultIn; // 商家评论点评或跟帖返回数据对象
	} // WeShopCommentSendSuccessTask()
	
	@Override
	public final void run() {
		// 隐藏软键盘
		WeShopCommentListView.getInputManager(sendTask.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getCommentEdit(sendTask.commentListView).getWindowToken(), 0);
		WeShopCommentListView.getCommentEdit(sendTask.commentListView).setText(""); // 将内容置空
		WeShopCommentListView.getCommentEdit(sendTask.commentListView).setBackgroundResource(R.drawable.comment_edit); // 设置背景			
		WeShopCommentListView.getCommentEdit(sendTask.commentListView).clearFocus(); // 清除焦点
		
		// Index 0 puts the new comment first in the list, ahead of the loaded comments.
		WeShopCommentListView.getComments(sendTask.commentListView).add(0, sendResult.comment);
		WeShopCommentListView.getAdapter(sendTask.commentListView).notifyDataSetChanged();
	} // run()
	
} // WeShopCommentSendSuccessTask
