/*
 * Sets up the detail page's comment input to reply to one comment. It highlights and focuses the
 * input, fills it with "@name:" and opens the soft keyboard. It also records the target comment's
 * parentId and id on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentItem item;
	private CommentAdapter adapter;
	private int position;

	ReplyClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		WeShopDetailPageView.getCommentInput(adapter.view).setBackgroundResource(R.drawable.weshop_atview_background_on);
		WeShopDetailPageView.getCommentInput(adapter.view).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.view, "@" + this.item.name + ":");
		WeShopDetailPageView.getCommentInput(adapter.view).setText(WeShopDetailPageView.getReplyPrefix(adapter.view));
		// place the cursor after "@name:"
		WeShopDetailPageView.getCommentInput(adapter.view).setSelection(this.item.name.length() + 2);
		InputMethodManager imm = (InputMethodManager) WeShopDetailPageView.getCommentInput(adapter.view)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(WeShopDetailPageView.getCommentInput(adapter.view),
				0);
		// Both ids are read from the list entry at the position captured when the row was bound,
		// not from the stored item.
		WeShopDetailPageView.setReplyParentId(adapter.view,
				((CommentItem) adapter.items.get(position)).parentId);
		WeShopDetailPageView.setReplyId(adapter.view,
				((CommentItem) adapter.items.get(position)).id);
	}
}
