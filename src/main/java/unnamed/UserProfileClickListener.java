/*
 * A tap on a comment's avatar opens that user's profile as a type-200009 action. A user id of 0 or
 * below does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	private CommentAdapter adapter;
	private CommentItem item;

	UserProfileClickListener(CommentAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v) {
		if (item.userId > 0L) {
			ActionItem ai = new ActionItem();
			ai.type = 200009;
			// For example, userId 42 gives the parameter "&hpUid=42".
			ai.actionParam = ("&hpUid=" + item.userId);
			ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.view), ai,
					null);
		}
	}
}
