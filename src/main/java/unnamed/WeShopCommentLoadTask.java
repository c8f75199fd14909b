package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论载入任务对象
 */
public final class WeShopCommentLoadTask implements Runnable {

	final WeShopCommentListView commentListView; // 商家评论ListView对象
	
	public WeShopCommentLoadTask(WeShopCommentListView commentListViewIn) {
		commentListView = commentListViewIn; // 外部ListView对象
	} // WeShopCommentLoadTask()

	@Override
	public final void run() {
		
		try{
			
			// Each run flips the filter. If self-only is off, it loads only my reviews and turns
			// the filter on; otherwise it loads all reviews and turns it off.
			ShopCommentPage commentPage = null; // 商家评论分页对象
			// 判断是否“只看我的点评”
			if (!WeShopCommentListView.isSelfOnly(commentListView)) {
				// 在地址后添加&self=1参数
				WeShopCommentListView.getAction(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView) + "&self=1";
				// 取得我的点评的分页数据
				commentPage = ApiClient.loadComments(WeShopCommentListView.getContext(commentListView), WeShopCommentListView.getAction(commentListView).url, 1, 20);
				// The flag is set after the request, so if loadComments throws, the filter state
				// stays as it was.
				WeShopCommentListView.setSelfOnly(commentListView, true); // “只看我的点评”
			} else {
				// 去除地址中的&self=1参数
				WeShopCommentListView.getAction(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
				// 取得全部点评的分页数据
				commentPage = ApiClient.loadComments(WeShopCommentListView.getContext(commentListView), WeShopCommentListView.getAction(commentListView).url, 1, 20);
				WeShopCommentListView.setSelfOnly(commentListView, false); // 不只看我的点评
			} // if
			
			// Both branches request page 1 with 20 items. A failed status leaves the comment list
			// untouched and posts the fail task and the server's message.
			if(commentPage.status.success){ // 载入数据成功
				WeShopCommentListView.setLocalShopId(commentListView, commentPage.shop.localId); // 本地数据的商家Id
				WeShopCommentListView.setShopId(commentListView, commentPage.shop.id); // 数据库的商家Id
				// The user is the owner only when the local shop id equals the shop id returned
				// with the page.
				if (WeShopCommentListView.getLocalShopId(commentListView) == WeShopCommentListView.getShopId(commentListView)) {
					WeShopCommentListView.getPermission(commentListView).isOwner = true;
				} else {
					WeShopCommentListView.getPermission(commentListView).isOwner = false;
				}
				// An empty page keeps the old list, resets the url to the base url without the
				// self filter and the flag to all reviews, and posts the no-comment toast with the
				// fail task's dismissal.
				if (commentPage.comments.size() > 0) {
					// The success task puts the page's comments in the list on the main thread.
					// The success task is posted only when an adapter exists, because it calls
					// notifyDataSetChanged on it.
					if (WeShopCommentListView.getAdapter(commentListView) != null) {
						WeShopCommentListView.getHandler(commentListView).post(new WeShopCommentLoadSuccessTask(this, commentPage));
					} // if
				} else {
					WeShopCommentListView.getAction(commentListView).url = WeShopCommentListView.getBaseUrl(commentListView);
					WeShopCommentListView.setSelfOnly(commentListView, false);
					WeShopCommentListView.getHandler(commentListView).post(new WeShopCommentLoadFailTask(this));
					WeShopCommentListView.getHandler(commentListView).post(new Runnable() {
						public void run() {
							Toast.makeText(WeShopCommentListView.getContext(commentListView), WeShopCommentListView.getContext(commentListView).getResources().getString(R.string.no_comment), Toast.LENGTH_SHORT).show();
						}
					});
				} // if
			} else { // 载入数据失败
				final String message = commentPage.status.message;
				WeShopCommentListView.getHandler(commentListView).post(new WeShopCommentLoadFailTask(this));
				WeShopCommentListView.getHandler(commentListView).post(new Runnable() {
					public void run() {
						WeShopCommentListView.showError(commentListView, WeShopCommentListView.getContext(commentListView), message);
					}
				});
			} // if
			
		} catch(Exception e){
			e.printStackTrace();
			// Any exception, including a null page or status, posts the fail task so the progress
			// dialog is dismissed.
			WeShopCommentListView.getHandler(commentListView).post(new WeShopCommentLoadFailTask(this));
		} // catch
		
	} // run()
	
} // WeShopCommentLoadTask
