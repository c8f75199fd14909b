/*
 * Sends the text of the comment box as a shop comment on the thread that runs it, then posts the
 * success or fail task to the list view's handler. The shop and category ids come from the action
 * URL. The exceed id and floor number are reset to 0 unless a reply prefix is still present in the
 * text.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论发表任务对象
 */
public final class WeShopCommentSendTask implements Runnable {
	
	final WeShopCommentListView commentListView; // 商家评论ListView对象
	
	public WeShopCommentSendTask(WeShopCommentListView commentListViewIn) {
		commentListView = commentListViewIn; // 外部ListView对象
	} // WeShopCommentSendTask()

	@Override
	public final void run() {
		
		try{
			
			// The URL must hold at least three &-separated parts, with key=value at indexes 1 and
			// 2; for a?x=1&shop=5&cat=7 the shop id is 5 and the category id is 7. A missing part
			// or a non-number throws and ends in the network failure toast.
			String[] params = WeShopCommentListView.getAction(commentListView).url.split("&");
			long shopId = Long.parseLong(params[1].split("=")[1]);
			long categoryId = Long.parseLong(params[2].split("=")[1]);
			
			if (WeShopCommentListView.getReplyPrefix(commentListView) != null) {
				// 如果并没有取消“回复**”的字样，则置exceedID和floorNum为0
				if (WeShopCommentListView.getCommentEdit(commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentListView)) == -1) {
					WeShopCommentListView.setExceedId(commentListView, 0L); // 0表示点评
					WeShopCommentListView.setFloorNum(commentListView, 0L);
				} // if
			} else {
				WeShopCommentListView.setExceedId(commentListView, 0L); // 0表示点评
				WeShopCommentListView.setFloorNum(commentListView, 0L);
			} // if
			
			CommentSendResult result = ApiClient.sendComment(WeShopCommentListView.getContext(commentListView), shopId, WeShopCommentListView.getCommentEdit(commentListView).
					getText().toString(), WeShopCommentListView.getExceedId(commentListView), WeShopCommentListView.getFloorNum(commentListView), categoryId, "", "");
			
			if(result.status.success){ // 发表成功
				WeShopCommentListView.getHandler(commentListView).post(new WeShopCommentSendSuccessTask(this, result));
			} else { // 发表失败
				WeShopCommentListView.getHandler(commentListView).post(new WeShopCommentSendFailTask(this, result));
			} // if
			
		} catch(Exception e){
			// Exceptions are printed and the network failure toast is posted.
			e.printStackTrace();
			WeShopCommentListView.getHandler(commentListView).post(new Runnable() {
				public void run() {
					Toast.makeText(WeShopCommentListView.getContext(commentListView), R.string.net_fail, Toast.LENGTH_SHORT).show();
				}
			});
		} // catch
		
	} // run()

} // WeShopCommentSendTask
