/*
 * On click, starts a new thread that runs DeleteRunnable with this listener, which gives it the
 * adapter, the comment and the comment's list position.
 */
package unnamed;

import android.view.View;

/** A comment's delete button: the comment is deleted on the back end off the main thread. */
final class DeleteClickListener implements View.OnClickListener {
	final CommentAdapter adapter;
	final CommentItem item;
	final int position;

	DeleteClickListener(CommentAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public void onClick(View v) {
		new Thread(new DeleteRunnable(this)).start();
	}
}
