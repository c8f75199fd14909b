/*
 * Supplies the two text lines for TwoLineListAdapter. Every item must be a ThreadItem, or the
 * casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3622909.view.CListFullView;

import java.util.ArrayList;

/** The rows of an thread list: title, author and replies. */
public final class ThreadListAdapter extends TwoLineListAdapter {
	public ThreadListAdapter(CListFullView view, Context context, ActionItem config, ArrayList items) {
		super(context, items);
	}

	CharSequence firstLine(Object item) {
		return ((ThreadItem) item).title;
	}

	CharSequence secondLine(Object item) {
		// Joins the author and the reply count; for example, author "admin" with 12 replies shows
		// "admin · 12".
		return ((ThreadItem) item).author + " · " + ((ThreadItem) item).replies;
	}
}
