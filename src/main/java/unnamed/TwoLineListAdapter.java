/*
 * Binds each item of a raw ArrayList into Android's simple_list_item_2 layout; subclasses decide
 * only what text1 and text2 show. The list is held by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** The rows of a list in two lines, each line as the list's kind of item gives it. */
abstract class TwoLineListAdapter extends BaseAdapter {
	/**
	 * Public so that callers can change the rows; getCount reads the list's size on every call.
	 */
	public ArrayList items;
	private final Context context;

	TwoLineListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	abstract CharSequence firstLine(Object item);

	abstract CharSequence secondLine(Object item);

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when rows are inserted before
		// it.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already contains both text views, so it is only refilled and not inflated
		// again.
		if (convertView == null)
			convertView = View.inflate(this.context, android.R.layout.simple_list_item_2, null);
		Object item = this.items.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(firstLine(item));
		((TextView) convertView.findViewById(android.R.id.text2)).setText(secondLine(item));
		return convertView;
	}
}
