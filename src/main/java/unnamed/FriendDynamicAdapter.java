/*
 * Shows the friends' dynamics, each a raw JSON item, as list rows built entirely in code. Rows are
 * of two types, chosen by whether the item has image URLs. Text rows are cached in a
 * DynamicTextHolder, and picture rows in a DynamicImagesHolder with a LayoutImageView for the
 * pictures. Both types are assembled by row and filled by bind, which loads the avatar, sets the
 * texts and rebuilds the comment lines on every call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.component.LayoutImageView;
import cn.zhui.client3622909.component.RoundImageView;
import cn.zhui.client3622909.view.WeShopFriendDynamicView;

/** The rows of the friends' dynamics: a text row, or a row with its pictures. */
public final class FriendDynamicAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final WeShopFriendDynamicView view;
	private final ArrayList<HttpResponse> dynamics;

	public FriendDynamicAdapter(BaseActivity activity, WeShopFriendDynamicView view, ArrayList<HttpResponse> dynamics) {
		this.activity = activity;
		this.view = view;
		this.dynamics = dynamics;
	}

	public int getCount() {
		return this.dynamics.size();
	}

	public Object getItem(int position) {
		return this.dynamics.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * The type must agree with the image test in getView, so that a recycled row always carries
	 * the holder class that getView casts its tag to.
	 */
	public int getItemViewType(int position) {
		return urls(this.dynamics.get(position)).isEmpty() ? 0 : 1;
	}

	/**
	 * Builds a new list on each call by reading "Url" from every entry of "Images"; getView and
	 * getItemViewType both call it for the same row.
	 */
	private static ArrayList<String> urls(HttpResponse item) {
		ArrayList<String> urls = new ArrayList<String>();
		for (HttpResponse image : item.getArray("Images"))
			urls.add(image.getString("Url"));
		return urls;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		HttpResponse item = this.dynamics.get(position);
		ArrayList<String> images = urls(item);
		// The avatar size in pixels, given by Md5Hasher.dipToPx for 40, is used both for the
		// avatar's layout size and for the size requested in the image URL.
		int size = Md5Hasher.dipToPx(this.activity, 40F);
		if (images.isEmpty()) {
			DynamicTextHolder holder;
			if (convertView == null) {
				holder = new DynamicTextHolder(this.view);
				holder.avatar = new RoundImageView(this.activity);
				holder.nameView = new TextView(this.activity);
				holder.timeView = new TextView(this.activity);
				holder.titleView = new TextView(this.activity);
				holder.contentView = new TextView(this.activity);
				holder.imagesLayout = new LinearLayout(this.activity);
				holder.commentsLayout = new LinearLayout(this.activity);
				holder.menuView = new ImageView(this.activity);
				holder.countView = new TextView(this.activity);
				convertView = row(size, holder.avatar, holder.nameView, holder.timeView, holder.titleView,
						holder.contentView, holder.imagesLayout, holder.countView, holder.commentsLayout, holder.menuView);
				convertView.setTag(holder);
			} else {
				holder = (DynamicTextHolder) convertView.getTag();
			}
			// Text rows hide the image area and show the comment count; for example, 3 comments
			// give "3".
			holder.imagesLayout.setVisibility(View.GONE);
			holder.countView.setText(item.getArray("Comments").size() + "");
			bind(item, size, holder.avatar, holder.nameView, holder.timeView, holder.titleView, holder.contentView,
					holder.commentsLayout);
			return convertView;
		}
		DynamicImagesHolder holder;
		if (convertView == null) {
			holder = new DynamicImagesHolder(this.view);
			holder.avatar = new RoundImageView(this.activity);
			holder.nameView = new TextView(this.activity);
			holder.timeView = new TextView(this.activity);
			holder.titleView = new TextView(this.activity);
			holder.contentView = new TextView(this.activity);
			holder.imagesLayout = new LinearLayout(this.activity);
			holder.imagesView = new LayoutImageView(this.activity);
			holder.imagesLayout.addView(holder.imagesView);
			holder.commentsLayout = new LinearLayout(this.activity);
			holder.menuView = new ImageView(this.activity);
			convertView = row(size, holder.avatar, holder.nameView, holder.timeView, holder.titleView,
					holder.contentView, holder.imagesLayout, holder.commentsLayout, holder.menuView);
			convertView.setTag(holder);
		} else {
			holder = (DynamicImagesHolder) convertView.getTag();
		}
		// Picture rows have no count view, and the image view receives the whole URL list.
		holder.imagesView.setImageResource(this.activity, images);
		bind(item, size, holder.avatar, holder.nameView, holder.timeView, holder.titleView, holder.contentView,
				holder.commentsLayout);
		return convertView;
	}

	/**
	 * The avatar comes first at size by size, then the children in order. The second-to-last child
	 * must be the comment layout, because it is the one made vertical. Both callers pass the menu
	 * view last and the comments just before it.
	 */
	private View row(int size, View avatar, View... children) {
		LinearLayout row = new LinearLayout(this.activity);
		row.setOrientation(LinearLayout.VERTICAL);
		row.addView(avatar, new LinearLayout.LayoutParams(size, size));
		for (View child : children)
			row.addView(child);
		((LinearLayout) children[children.length - 2]).setOrientation(LinearLayout.VERTICAL);
		return row;
	}

	private void bind(HttpResponse item, int size, RoundImageView avatar, TextView name, TextView time,
			TextView title, TextView content, LinearLayout comments) {
		this.activity.imageLoader.loadImage(this.activity,
				ApiClient.buildImageUrl(this.activity, item.getString("Avatar"), size), avatar, size, size, null, 0);
		name.setText(item.getString("Name"));
		time.setText(item.getString("Time"));
		title.setText(item.getString("Title"));
		content.setText(item.getString("Content"));
		// Old comment lines are removed first, since a recycled row still holds those of its
		// earlier item.
		comments.removeAllViews();
		for (HttpResponse comment : item.getArray("Comments")) {
			TextView text = new TextView(this.activity);
			text.setText(comment.getString("Name") + ": " + comment.getString("Content"));
			comments.addView(text);
		}
	}
}
