/*
 * Reloads the shop comment list when an activity returns result code 222; only the result code is
 * tested.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.view.WeShopCommentListView;

/**
 * 商家评论onActivityResult()事件监听器类
 */
public final class WeShopCommentActivityResultListener implements ActivityResultCallback {

	private WeShopCommentListView commentListView; // 商家评论ListView对象

	/**
	 * 构造函数
	 */
	public WeShopCommentActivityResultListener(WeShopCommentListView commentListViewIn) {
		commentListView = commentListViewIn;
	}

	/**
	 * The reload goes through reloadComments on the list view, the same call the refresh and
	 * reload tasks make.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 如果resultCode等于222
		if (resultCode == 222) {
			// 执行商家评论列表刷新的方法
			WeShopCommentListView.reloadComments(commentListView);
		} // if

	} // onActivityResult()

} // WeShopCommentActivityResultListener
