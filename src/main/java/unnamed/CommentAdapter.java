/*
 * Binds a list of CommentItem rows for the detail page. Each row is inflated from
 * weshop_detail_comment_item, and its CommentViewHolder is kept as the row's tag so recycled rows
 * skip the view lookups. Every field is either shown with the current value or set to GONE, so a
 * recycled row never keeps data from an earlier item. Delete, reply and avatar listeners are
 * rebuilt on each bind, and each carries the item (and, for delete and reply, its position). The
 * delete path goes through DeleteRunnable and FadeOutListener, which removes the item from this
 * adapter's shared items list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.LayoutImageView;
import cn.zhui.client3622909.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
	/**
	 * Shared with the listeners: FadeOutListener removes entries from it and ReplyClickListener
	 * reads it by position. Every non-null entry must be a CommentItem, because getView casts each
	 * one.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Avatar edge in pixels, converted once from 40 dp. It is used both for the requested image
	 * URL size and for the loader's target size.
	 */
	private int iconSize;
	/**
	 * Package-visible so that the listeners can reach the page through adapter.view.
	 */
	final WeShopDetailPageView view;

	public CommentAdapter(WeShopDetailPageView view, ArrayList items) {
		this.view = view;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
		this.items = items;
		this.iconSize = Md5Hasher.dipToPx(WeShopDetailPageView.getActivity(view), 40.0F);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/**
	 * Ids are plain positions, so after a deletion the same id belongs to a different comment.
	 */
	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;
		// For a null entry all binding is skipped and the passed convertView is returned as it
		// came.
		CommentItem item = (CommentItem) this.items.get(position);
		if (item != null) {
			if (convertView == null) {
				convertView = this.inflater.inflate(
						R.layout.weshop_detail_comment_item, null);
				holder = new CommentViewHolder(this);
				holder.avatarView = ((ImageView) convertView
						.findViewById(R.id.commentAvatar));
				holder.nameView = ((TextView) convertView
						.findViewById(R.id.commentName));
				holder.levelIcon = ((ImageView) convertView
						.findViewById(R.id.commentLevel));
				holder.dateView = ((TextView) convertView
						.findViewById(R.id.commentDate));
				holder.locationView = ((TextView) convertView
						.findViewById(R.id.commentLocation));
				holder.replyButton = ((ImageView) convertView
						.findViewById(R.id.commentReplyBtn));
				holder.deleteView = ((TextView) convertView
						.findViewById(R.id.commentDelete));
				holder.imagesView = ((LayoutImageView) convertView
						.findViewById(R.id.commentImagesContainer));
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}
			// A null or empty image list hides the image container, so a recycled row does not
			// show the previous item's images.
			if ((item.images != null) && (item.images.size() > 0)) {
				holder.imagesView.setVisibility(View.VISIBLE);
				holder.imagesView.setImageResource(WeShopDetailPageView.getActivity(this.view),
						item.images);
			} else {
				holder.imagesView.setVisibility(View.GONE);
			}
			// An empty URL hides the avatar. Otherwise the URL is requested at iconSize by
			// iconSize, with the activity's default image as the placeholder.
			if (!item.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(view).imageLoader.loadImage(
						WeShopDetailPageView.getActivity(view),
						ApiClient.getImageUrl(WeShopDetailPageView.getActivity(view), item.avatarUrl,
								this.iconSize, this.iconSize),
						holder.avatarView, WeShopDetailPageView.getActivity(view).defaultImage,
						this.iconSize, this.iconSize, null, 0);
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			if (!item.name.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(item.name);
			} else {
				holder.nameView.setVisibility(View.GONE);
			}
			// Level 0 hides the icon and level 1 shows level_1. Any other non-zero value, such as
			// 2 or -1, shows level_0.
			if (item.level != 0) {
				holder.levelIcon.setVisibility(View.VISIBLE);
				if (item.level == 1) {
					holder.levelIcon
							.setImageResource(R.drawable.ucredex_level_1);
				} else {
					holder.levelIcon
							.setImageResource(R.drawable.ucredex_level_0);
				}
			} else {
				holder.levelIcon.setVisibility(View.GONE);
			}
			if (!item.date.equals("")) {
				holder.dateView.setVisibility(View.VISIBLE);
				holder.dateView.setText(item.date);
			} else {
				holder.dateView.setVisibility(View.GONE);
			}
			if (!item.location.equals("")) {
				holder.locationView.setVisibility(View.VISIBLE);
				holder.locationView.setText(item.location);
			} else {
				holder.locationView.setVisibility(View.GONE);
			}
			if (item.deletable) {
				holder.deleteView.setVisibility(View.VISIBLE);
			} else {
				holder.deleteView.setVisibility(View.GONE);
			}
			// These are replaced on every bind so that a recycled row acts on its current item.
			// The delete listener is attached even when the delete text is hidden.
			holder.deleteView.setOnClickListener(new DeleteClickListener(
					this, item, position));
			holder.replyButton.setOnClickListener(new ReplyClickListener(this,
					item, position));
			holder.avatarView.setOnClickListener(new UserProfileClickListener(
					this, item));
		}
		return convertView;
	}
}
