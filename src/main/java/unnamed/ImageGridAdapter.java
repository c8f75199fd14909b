/*
 * Adapter that builds rows for the image viewer's menu from a list of ActionItem entries. Each row
 * is inflated from the menu item layout and reuses a ViewHolder stored in the view's tag. The item
 * type picks the icon, label and click listener, and the two listeners reach back through the
 * adapter's context and activity fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.ImageViewerActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{
	public ImageGridAdapter(ImageViewerActivity paramImageViewerActivity, Context paramContext, ArrayList paramArrayList)
	{
		this.activity = paramImageViewerActivity;
		this.context = paramContext;
		this.items = paramArrayList;
		// The "layout_inflater" string is the value of Context.LAYOUT_INFLATER_SERVICE.
		this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		// The row id is just the position, so ids are not stable if the list changes.
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		ViewHolder localViewHolder;
		// A recycled view is reused only if its tag holds a ViewHolder. Otherwise a new row is
		// inflated, its icon and label are looked up once, and the holder is stored in the tag.
		if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ViewHolder)))
			localViewHolder = (ViewHolder)paramView.getTag();
		else
		{
			localViewHolder = new ViewHolder(this);
			// The row is inflated without a parent, so layout parameters from the item layout's
			// root are not applied against the grid.
			paramView = this.inflater.inflate(R.layout.menu_bar_item, null);
			localViewHolder.icon = ((ImageView)paramView.findViewById(R.id.menu_item_icon));
			localViewHolder.label = ((TextView)paramView.findViewById(R.id.menu_item_label));
			paramView.setTag(localViewHolder);
		}
		// Only types 100 and 105 are handled. Rows of any other type get no icon, label or
		// listener set here.
		switch (((ActionItem)this.items.get(paramInt)).type)
		{
		// Type 100 shows the home icon and label, and its click returns to the main activity.
		case 100:
			Drawable localDrawable2 = this.activity.getResources().getDrawable(R.drawable.menu_home);
			localViewHolder.icon.setBackgroundDrawable(localDrawable2);
			String str2 = this.activity.getResources().getString(R.string.menu_home);
			localViewHolder.label.setText(str2);
			MainActivityOpener localMainActivityOpener = new MainActivityOpener(this);
			paramView.setOnClickListener(localMainActivityOpener);
			break;
		// Type 105 shows the settings icon and label, and its click downloads the viewer's current
		// image through DownloadClickListener.
		case 105:
			Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.menu_settings);
			localViewHolder.icon.setBackgroundDrawable(localDrawable1);
			String str1 = this.activity.getResources().getString(R.string.menu_settings);
			localViewHolder.label.setText(str1);
			DownloadClickListener localDownloadClickListener = new DownloadClickListener(this);
			paramView.setOnClickListener(localDownloadClickListener);
			break;
		}
		return paramView;
	}

	/**
	 * Package-visible so MainActivityOpener can start an activity from it.
	 */
	Context context;
	private LayoutInflater inflater;
	private ArrayList items;
	/**
	 * Package-visible so DownloadClickListener can read the current image URL from the viewer.
	 */
	final ImageViewerActivity activity;
}
