/*
 * Flattens the sections of a HomePageData into one list of entries for a ListView. A parallel list
 * of flags marks the last entry of each section. getView builds its rows in code and keeps their
 * views in a holder stored as the row's tag, so a recycled row is only refilled. The two view
 * types keep profile rows and plain rows from being recycled into each other. Each bind sets a new
 * click listener carrying the current entry, so a recycled row always opens the entry it now
 * shows.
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
import cn.zhui.client3622909.view.WeShopPersonalCenterView;

/**
 * The personal centre's entries, section after section: a type 1 entry is the profile row, the
 * others are plain rows; the last row of a section shows a gap below it.
 */
public final class PersonalCenterAdapter extends BaseAdapter {
	final BaseActivity context;
	final WeShopPersonalCenterView view;
	private final ArrayList<PersonalCenterEntry> entries = new ArrayList<PersonalCenterEntry>();
	/**
	 * Same size and order as entries: sectionEnds.get(i) is true exactly when entries.get(i) is
	 * the last entry of its section.
	 */
	private final ArrayList<Boolean> sectionEnds = new ArrayList<Boolean>();

	public PersonalCenterAdapter(BaseActivity context, WeShopPersonalCenterView view, HomePageData data) {
		this.context = context;
		this.view = view;
		for (PersonalCenterSection section : data.sections)
			for (int i = 0; i < section.entries.size(); i++) {
				this.entries.add(section.entries.get(i));
				// A section of three entries adds false, false, true, and a one-entry section adds
				// true. An empty section adds nothing, so the two lists stay aligned.
				this.sectionEnds.add(i == section.entries.size() - 1);
			}
	}

	public int getCount() {
		return this.entries.size();
	}

	public Object getItem(int position) {
		return this.entries.get(position);
	}

	public long getItemId(int position) {
		// Entries are only added in the constructor, so a position always names the same entry and
		// can serve as its id.
		return position;
	}

	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		// Type 1 maps to view type 0 and every other type to 1. With two types declared, the list
		// only hands back a convertView of the same kind, so the getTag casts below match.
		return this.entries.get(position).type == 1 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PersonalCenterEntry entry = this.entries.get(position);
		// The value 48 is passed through Md5Hasher.dipToPx. The result sizes the avatar and icon
		// squares, and a quarter of it sets the height of the section gap.
		int size = Md5Hasher.dipToPx(this.context, 48F);
		if (entry.type == 1) {
			PersonalCenterItemHolder holder;
			if (convertView == null) {
				holder = new PersonalCenterItemHolder(this.view);
				holder.rowLayout = new LinearLayout(this.context);
				holder.rowLayout.setOrientation(LinearLayout.VERTICAL);
				holder.coverImage = new LayoutImageView(this.context);
				holder.avatarView = new RoundImageView(this.context);
				holder.nameView = new TextView(this.context);
				holder.phoneView = new TextView(this.context);
				holder.levelView = new TextView(this.context);
				holder.pointsView = new TextView(this.context);
				holder.arrowView = new ImageView(this.context);
				holder.divider = new View(this.context);
				holder.rowLayout.addView(holder.coverImage);
				holder.rowLayout.addView(holder.avatarView, new LinearLayout.LayoutParams(size, size));
				for (View child : new View[] { holder.nameView, holder.phoneView, holder.levelView, holder.pointsView,
						holder.arrowView })
					holder.rowLayout.addView(child);
				// -1 is LayoutParams.MATCH_PARENT, so the gap spans the whole row.
				holder.rowLayout.addView(holder.divider, new LinearLayout.LayoutParams(-1, size / 4));
				convertView = holder.rowLayout;
				convertView.setTag(holder);
			} else {
				holder = (PersonalCenterItemHolder) convertView.getTag();
			}
			// Everything from here runs for both new and recycled rows, so every view is set again
			// from the current entry.
			holder.coverImage.setImageResource(this.context, entry.images);
			this.context.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context, entry.iconUrl, size),
					holder.avatarView, size, size, null, 0);
			holder.nameView.setText(entry.name);
			holder.phoneView.setText(entry.subtitle);
			holder.levelView.setText(entry.value);
			// Adding an empty string turns count into text. TextView.setText(int) would instead
			// look the number up as a string resource id.
			holder.pointsView.setText(entry.count + "");
			// The divider appears only under the last entry of a section.
			holder.divider.setVisibility(this.sectionEnds.get(position) ? View.VISIBLE : View.GONE);
			holder.rowLayout.setOnClickListener(new PersonalCenterFirstClickListener(this, entry));
			return convertView;
		}
		PersonalCenterViewHolder holder;
		if (convertView == null) {
			holder = new PersonalCenterViewHolder(this.view);
			LinearLayout row = new LinearLayout(this.context);
			row.setOrientation(LinearLayout.VERTICAL);
			holder.topLayout = new LinearLayout(this.context);
			holder.bottomLayout = new LinearLayout(this.context);
			holder.iconView = new ImageView(this.context);
			holder.badgeView = new ImageView(this.context);
			holder.titleView = new TextView(this.context);
			holder.subtitleView = new TextView(this.context);
			holder.valueView = new TextView(this.context);
			holder.countView = new TextView(this.context);
			holder.topLayout.addView(holder.iconView, new LinearLayout.LayoutParams(size, size));
			for (View child : new View[] { holder.titleView, holder.subtitleView, holder.valueView, holder.badgeView,
					holder.countView })
				holder.topLayout.addView(child);
			row.addView(holder.topLayout);
			row.addView(holder.bottomLayout, new LinearLayout.LayoutParams(-1, size / 4));
			convertView = row;
			convertView.setTag(holder);
		} else {
			holder = (PersonalCenterViewHolder) convertView.getTag();
		}
		// A plain row loads an icon only when iconUrl is not empty, and iconUrl must not be null
		// here.
		if (!entry.iconUrl.equals(""))
			this.context.imageLoader.loadImage(this.context, ApiClient.buildImageUrl(this.context, entry.iconUrl, size),
					holder.iconView, size, size, null, 0);
		holder.titleView.setText(entry.name);
		holder.subtitleView.setText(entry.subtitle);
		holder.valueView.setText(entry.value);
		holder.countView.setText(entry.count + "");
		// The count and its badge show together when count is above 0; zero or a negative count
		// hides both.
		holder.countView.setVisibility(entry.count > 0 ? View.VISIBLE : View.GONE);
		holder.badgeView.setVisibility(entry.count > 0 ? View.VISIBLE : View.GONE);
		// bottomLayout is the plain row's section gap, shown only after the last entry of a
		// section.
		holder.bottomLayout.setVisibility(this.sectionEnds.get(position) ? View.VISIBLE : View.GONE);
		// The listener sits on topLayout, so taps on the gap below do nothing.
		holder.topLayout.setOnClickListener(new PersonalCenterSecondClickListener(this, entry));
		return convertView;
	}
}
