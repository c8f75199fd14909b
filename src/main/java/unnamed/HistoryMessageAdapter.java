/*
 * List adapter for a chat history. Real messages become rows from one of two layouts, chosen by
 * whether the user sent the message, and a message with id 0 becomes the load-more row. Message
 * rows keep their child views in a holder set as the tag, while the load-more row has no tag,
 * which is how a recycled row is told apart. The click listeners built for each row keep this
 * adapter to reach the activity, the screen size and the history view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client.view.WeShopMessageHistroyListView;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

public final class HistoryMessageAdapter extends BaseAdapter {
	/**
	 * Avatar side in pixels, 48 dp converted once for the activity's display; it is used for both
	 * the view size and the requested image size.
	 */
	private int avatarSize;
	private int viewTypeOther;
	private int viewTypeSelf;
	private LayoutInflater inflater;
	BaseActivity activity;
	ArrayList messages;
	final WeShopMessageHistroyListView historyView;

	public HistoryMessageAdapter(WeShopMessageHistroyListView weShopMessageHistroyListView,BaseActivity activity,
			ArrayList messages) {

		historyView=weShopMessageHistroyListView;
		viewTypeSelf = 0;
		viewTypeOther = 1;

		this.activity = activity;
		this.messages = messages;
		this.inflater = LayoutInflater.from(activity);
		this.avatarSize = Md5Hasher.dipToPx(activity, 48.0F);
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

	/**
	 * The values returned here must stay below getViewTypeCount's 2, so the framework only
	 * recycles a row into a row of the same side.
	 */
	public final int getItemViewType(int position) {
		return ((ChatMessage) this.messages.get(position)).isSelf ? this.viewTypeSelf
				: this.viewTypeOther;
	}

	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ChatMessage message = (ChatMessage) this.messages.get(position);

		// A message with id 0 is the placeholder that HistoryRefreshRunnable puts at the top when
		// more pages remain.
		if ((message.id != 0L)) {
			HistoryViewHolder holder;
			// A null or untagged convertView is not a message row, so a fresh row is inflated; a
			// tagged one is reused with its holder.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new HistoryViewHolder(historyView);

				if (message.isSelf) {
					convertView = View.inflate(this.activity, R.layout.msg_history_self, null);
				} else {
					convertView = View.inflate(this.activity, R.layout.msg_history_other, null);
				}
				holder.timeView = ((TextView) convertView
						.findViewById(R.id.msg_time));
				holder.avatar = ((ImageView) convertView
						.findViewById(R.id.msg_avatar));

				holder.contentView = ((TextView) convertView
						.findViewById(R.id.msg_content));

				holder.pictureView = ((ImageView) convertView
						.findViewById(R.id.msg_picture));

				convertView.setTag(holder);
			} else {
				holder = (HistoryViewHolder) convertView.getTag();

			}
			// The avatar and its listener are set on every bind because a reused row may have
			// shown another message.
			this.activity.imageLoader.loadImage(this.activity,
					ApiClient.getImageUrl(this.activity, message.avatar, this.avatarSize,
							this.avatarSize), holder.avatar,
					this.activity.defaultAvatar, this.avatarSize, this.avatarSize, null, 0);
			holder.avatar
					.setOnClickListener(new HistoryAvatarClickListener(this,message));

			if ((message.content != null) && (!message.content.equals(""))) {
				holder.contentView.setVisibility(View.VISIBLE);
				// Bubble text is capped at half the screen width, e.g. 540 px on a 1080 px screen.
				holder.contentView
						.setMaxWidth(1 * this.activity.screenWidth / 2);
				holder.contentView.setText(message.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}

			// An empty time means HistoryRefreshRunnable cleared it because the message came soon
			// after the previous one.
			if (message.time.equals(""))
				holder.timeView.setVisibility(View.GONE);
			else {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(message.time);
			}
			// A productId of 0 means no product is attached; otherwise a tap on the picture opens
			// the product preview.
			if (message.productId == 0L) {
				holder.pictureView.setVisibility(View.GONE);
			} else {
				holder.pictureView.setVisibility(View.VISIBLE);
				holder.pictureView
						.setOnClickListener(new HistoryImagePreviewListener(this,message));
			}
		} else if (!WeShopMessageHistroyListView.isLoading(historyView) || (convertView == null)
				|| (convertView.getTag() != null)) {
			// The placeholder becomes a new load-more row when no load is running, or when no
			// load-more row is passed in. Otherwise that row is returned exactly as passed in.
			convertView = this.inflater.inflate(R.layout.msg_more, null);
			// The label child is shown and the other listed children are hidden, so the shared
			// msg_more layout serves as this row.
			convertView.findViewById(R.id.msg_more_label).setVisibility(View.VISIBLE);

			convertView.findViewById(R.id.paylist_logo).setVisibility(View.GONE);
			convertView.findViewById(R.id.msg_more_hidden2).setVisibility(View.GONE);
			convertView.findViewById(R.id.msg_more_hidden3).setVisibility(View.GONE);
			convertView.findViewById(R.id.msg_more_hidden4).setVisibility(View.GONE);
			convertView.findViewById(R.id.msg_more_hidden5).setVisibility(View.GONE);
			convertView.findViewById(R.id.msg_more_hidden6).setVisibility(View.GONE);
			// Tapping the row loads the next page; the listener ignores taps while a load is
			// running.
			convertView.setOnClickListener(new HistoryLoadMoreClickListener(this));
		}
		return convertView;
	}
}
