package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3622909.view.CListFullView;

import java.util.ArrayList;

/** The rows of an thread list: title, author and replies. */
public final class ThreadListAdapter extends BaseAdapter {
	public ArrayList items;
	private final Context context;

	public ThreadListAdapter(CListFullView view, Context context, ActionItem config, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(this.context, android.R.layout.simple_list_item_2, null);
		ThreadItem item = (ThreadItem) this.items.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(item.title);
		((TextView) convertView.findViewById(android.R.id.text2)).setText(item.author + " · " + item.replies);
		return convertView;
	}
}
