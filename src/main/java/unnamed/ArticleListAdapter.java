/*
 * Supplies TwoLineListAdapter with each item's title and summary. Items must be ArticleItem or a
 * subclass of it, or the casts throw ClassCastException. The view and config arguments are not
 * kept.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3622909.view.CListFullView;

import java.util.ArrayList;

/** The rows of an article list: title and summary. */
public final class ArticleListAdapter extends TwoLineListAdapter {
	public ArticleListAdapter(CListFullView view, Context context, ActionItem config, ArrayList items) {
		super(context, items);
	}

	CharSequence firstLine(Object item) {
		return ((ArticleItem) item).title;
	}

	CharSequence secondLine(Object item) {
		return ((ArticleItem) item).summary;
	}
}
