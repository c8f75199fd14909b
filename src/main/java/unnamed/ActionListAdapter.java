/*
 * Feeds the menu bar's list, giving each row an icon and a label. The home, option, refresh and
 * settings types get fixed ones; every other item gets ones derived from its ids, title and remote
 * icon URL. getView reuses recycled rows through an ItemViewHolder tag and sets a new click
 * listener on every bind. The shown listeners reach the bar and activity through this adapter's
 * package-visible fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter {
	final BaseMenuBar bar;
	Activity activity;
	/**
	 * Held as given, not copied, so the count and the rows read the caller's list live.
	 */
	private ArrayList<ActionItem> items;
	String title;
	private LayoutInflater inflater;

	public ActionListAdapter(BaseMenuBar bar, Activity paramActivity,
			ArrayList<ActionItem> paramArrayList, String paramString) {
		super();
		this.bar = bar;
		this.activity = paramActivity;
		this.items = paramArrayList;
		this.title = paramString;
		// "layout_inflater" names the system LayoutInflater service, which is fetched once here
		// and reused for every new row.
		this.inflater = ((LayoutInflater) paramActivity
				.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		    ActionItem item = this.items.get(position);
		    // A null entry skips all binding and returns the convert view as passed, which may be
		    // null.
		    if (item != null)
		    {
		      ItemViewHolder holder;
		      // A convert view is reused only if its tag is an ItemViewHolder; otherwise a new row
		      // is inflated and tagged.
		      if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ItemViewHolder)))
		      {
		        holder = (ItemViewHolder)view.getTag();
		      }
		      else
		      {
		        holder = new ItemViewHolder(this);
		        view = this.inflater.inflate(R.layout.menu_bar_item, null);
		        holder.icon = ((ImageView)view.findViewById(R.id.menu_item_icon));
		        holder.label = ((TextView)view.findViewById(R.id.menu_item_label));
		        view.setTag(holder);
		      }
		     // The four fixed types set their own icon, label and listener and then break out,
		     // skipping the title override and ItemClickListener below; every other type takes the
		     // default branch.
		     switch (item.type)
		     {
		        case ActionLauncher.TYPE_HOME:
		          holder.icon.setBackgroundResource(R.drawable.menu_home);
		          holder.label.setText(this.bar.getResources().getString(R.string.menu_home));
		          view.setOnClickListener(new MainNavigateListener(this));
		          break;
		        case 101:
		          holder.icon.setBackgroundResource(R.drawable.menu_option);
		          holder.label.setText(this.bar.getResources().getString(R.string.menu_option));
		          view.setOnClickListener(new MenuOptionClickListener(this));
		          break;
		        case 102:
		          holder.icon.setBackgroundResource(R.drawable.menu_refresh);
		          holder.label.setText(this.bar.getResources().getString(R.string.menu_refresh));
		          view.setOnClickListener(new RefreshClickListener(this));
		          break;
		        case 105:
		          holder.icon.setBackgroundResource(R.drawable.menu_settings);
		          holder.label.setText(this.bar.getResources().getString(R.string.menu_settings));
		          view.setOnClickListener(new LocalSettingsOpenClickListener(this));
		          break;
		      default:

		      // Pick a built-in icon from the action id and title, else load the remote one
		      int iconRes = 0;
		      try
		      {
		        Context context = this.activity;
		        int zid = item.zid;
		        int actionId = item.actionId;
		        String title = item.title;
		        // Tests run in order and the first match wins. An action 500 item whose title
		        // holds both the mall and cart keywords gets the mall icon, and an action 500 item
		        // with no keyword match ends at the link icon.
		        if (actionId == 401)
		        	iconRes = R.drawable.menu_map;
		        else if ((zid == 5) && (actionId == 1) && (title.indexOf(context.getString(R.string.key_news)) != -1))
		        	iconRes = R.drawable.menu_news;
		        else if ((actionId == 500) && (title.indexOf(context.getString(R.string.key_mall)) != -1))
		        	iconRes = R.drawable.menu_mall;
		        else if ((actionId == 500) && (title.indexOf(context.getString(R.string.key_coupon)) != -1))
		        	iconRes = R.drawable.menu_coupon;
		        else if (actionId == 800)
		        	iconRes = R.drawable.menu_call;
		        else if ((actionId == 500) && (title.indexOf(context.getString(R.string.key_order)) != -1))
		        	iconRes = R.drawable.menu_order;
		        else if ((actionId == 500) && (title.indexOf(context.getString(R.string.key_cart)) != -1))
		        	iconRes = R.drawable.menu_cart;
		        else if ((actionId == 500) && (title.indexOf(context.getString(R.string.key_address)) != -1))
		        	iconRes = R.drawable.menu_address;
		        else if ((title.indexOf(context.getString(R.string.key_message)) != -1) || (title.indexOf(context.getString(R.string.key_comment)) != -1))
		        	iconRes = R.drawable.menu_msg;
		        else if (title.indexOf(context.getString(R.string.key_favour)) != -1)
		        	iconRes = R.drawable.menu_favour;
		        else if (title.indexOf(context.getString(R.string.key_album)) != -1)
		        	iconRes = R.drawable.menu_photo;
		        else if (title.indexOf(context.getString(R.string.key_website)) != -1)
		        	iconRes = R.drawable.menu_wap;
		        else if (actionId == 500)
		        	iconRes = R.drawable.menu_link;

		      }
		      catch (Exception e)
		      {
		      }
		      // An exception during matching leaves iconRes at 0, so the row falls back to the
		      // remote icon; an empty URL sets no icon at all.
		      if (iconRes != 0)
		    	  holder.icon.setBackgroundResource(iconRes);
		      else if (!item.iconUrl.equals(""))
		        {
		    	  // Rewrites the item's own URL, swapping "32x32" for "64x64"; later binds find
		    	  // nothing left to swap.
		    	  item.iconUrl = item.iconUrl.replace("32x32", "64x64");
		          BaseMenuBar.getImageLoader(this.bar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);

		        }
		      if (!item.title.equals(""))
		    	  holder.label.setText(item.title);
		      // Set on every bind because a recycled row still carries the listener of the item it
		      // showed before.
		      view.setOnClickListener(new ItemClickListener(this, item));
		    }
		  }
		  return view;
	}
}
