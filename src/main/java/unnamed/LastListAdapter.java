/*
 * Adapter for the list of latest conversations. Each entry with a nonzero id is bound to a
 * msg_last_row view showing name, unread count, summary, formatted time and avatar. Tapping a row
 * hands its message to a LastListItemClickListener. The date parse and display formats come from
 * the owning list view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client.view.WeShopMessageLastListView;
import cn.zhui.client3622909.R;

import java.text.ParseException;
import java.util.List;

public final class LastListAdapter extends BaseListAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	private List messages;
	private WeShopMessageLastListView listView;
	
	public LastListAdapter(WeShopMessageLastListView view,BaseActivity activity,
			AdapterDataSource dataSource,List msgs)
	{
		super(activity, dataSource,msgs);
		listView=view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.messages = msgs;
	}

	public final int getCount() {
		return this.messages.size();
	}

	public final Object getItem(int position) {
		return this.messages.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		LastListViewHolder holder = null;
		LastMessage message = (LastMessage) this.messages.get(position);

		// Entries with id 0 are not bound here, and convertView is returned as it was passed in.
		if (((LastMessage) this.messages.get(position)).id != 0L) {
			// A tagged convertView is a reused row whose holder is kept as its tag.
			if ((convertView == null) || (convertView.getTag() == null)) {

				convertView = this.inflater.inflate(R.layout.msg_last_row, null);

				holder = new LastListViewHolder(listView);
				holder.avatar = ((ImageView) convertView
						.findViewById(R.id.msg_last_avatar));

				holder.titleView = ((TextView) convertView
						.findViewById(R.id.msg_last_title));
				holder.unreadView = ((TextView) convertView
						.findViewById(R.id.msg_last_unread));
				holder.summaryView = ((TextView) convertView
						.findViewById(R.id.msg_last_summary));

				holder.timeView = ((TextView) convertView
						.findViewById(R.id.msg_last_time));

				convertView.setTag(holder);

			} else {
				holder = (LastListViewHolder) convertView.getTag();

			}

			holder.titleView.setText(message.name);

			if (message.unreadCount == 0)
				holder.unreadView.setVisibility(View.INVISIBLE);
			else {
				holder.unreadView.setVisibility(View.VISIBLE);
				// Counts above 99 show as 99+: 150 shows 99+, 7 shows 7, and 0 hides the badge
				// while keeping its space, since it is set INVISIBLE.
				if (message.unreadCount > 99)
					holder.unreadView.setText("99+");
				else {
					holder.unreadView.setText(message.unreadCount + "");
				}
			}
			holder.summaryView.setText(message.content);
			try {
				// A null, empty or unparseable time leaves the time view's text as it was.
				if ((message.time != null) && (!message.time.equals("")))
					holder.timeView
							.setText(WeShopMessageLastListView
									.getDisplayFormat(listView)
									.format(WeShopMessageLastListView
											.getParseFormat(listView).parse(
													message.time)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The avatar is requested with 0 for both sizes and for the default image.
			this.activity.imageLoader.loadImage(this.activity,
					ApiClient.getImageUrl(this.activity, message.avatar, 0, 0),
					holder.avatar, 0, 0, null, 0);

			// The listener is replaced on each bind so a reused row opens the message it now
			// shows.
			convertView.setOnClickListener(new LastListItemClickListener(this,message));

		}

		return convertView;
	}
}
