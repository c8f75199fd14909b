package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Menu list adapter: types 100, 101, 102 and 105 get fixed icons, labels and handlers; every other
 * item gets an icon picked from its data and an ItemClickListener.
 */
public final class ActionListAdapter extends BaseAdapter {
	final BaseMenuBar bar;
	Activity activity;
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
		this.inflater = ((LayoutInflater) paramActivity
				.getSystemService("layout_inflater"));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	/**
	 * The position doubles as the id; ids are not stable across list changes.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View view=paramView;
		    ActionItem localActionItem = (ActionItem)this.items.get(paramInt);
		    if (localActionItem != null)
		    {
		      ItemViewHolder localItemViewHolder;
		      // A recycled row is reused only if its tag is this holder type; otherwise a new row
		      // is inflated and tagged.
		      if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ItemViewHolder)))
		      {
		        localItemViewHolder = (ItemViewHolder)view.getTag();
		      }
		      else
		      {
		        localItemViewHolder = new ItemViewHolder(this);
		        view = this.inflater.inflate(2130903111, null);
		        localItemViewHolder.icon = ((ImageView)view.findViewById(2131362091));
		        localItemViewHolder.label = ((TextView)view.findViewById(2131361826));
		        view.setTag(localItemViewHolder);
		      }
		     // Click listeners are set on every bind because rows are recycled between item types.
		     switch (localActionItem.type)
		     {
		        case 100:
		          localItemViewHolder.icon.setBackgroundResource(2130837617);
		          localItemViewHolder.label.setText(this.bar.getResources().getString(2131165266));
		          view.setOnClickListener(new MainNavigateListener(this));
		          break;
		        case 101:
		          localItemViewHolder.icon.setBackgroundResource(2130837619);
		          localItemViewHolder.label.setText(this.bar.getResources().getString(2131165242));
		          view.setOnClickListener(new MenuOptionClickListener(this));
		          break;
		        case 102:
		          localItemViewHolder.icon.setBackgroundResource(2130837622);
		          localItemViewHolder.label.setText(this.bar.getResources().getString(2131165241));
		          view.setOnClickListener(new RefreshClickListener(this));
		          break;
		        case 105:
		          localItemViewHolder.icon.setBackgroundResource(2130837625);
		          localItemViewHolder.label.setText(this.bar.getResources().getString(2131165342));
		          view.setOnClickListener(new LocalSettingsOpenClickListener(this));
		          break;
		      // The conditions are tested in order and the first match wins, so a 500 title
		      // containing several keys gets the earliest icon; 401 and 800 win regardless of
		      // title.
		      default:

		      // Pick a built-in icon from the action id and title, else load the remote one
		      int iconRes = 0;
		      // Any exception while matching leaves iconRes at 0, which falls through to the
		      // remote icon.
		      try
		      {
		        Context localContext = this.activity;
		        int zid = localActionItem.zid;
		        int actionId = localActionItem.actionId;
		        String str = localActionItem.title;
		        if (actionId == 401)
		        	iconRes = 2130837612;
		        else if ((zid == 5) && (actionId == 1) && (str.indexOf(localContext.getString(2131165239)) != -1))
		        	iconRes = 2130837601;
		        else if ((actionId == 500) && (str.indexOf(localContext.getString(2131165324)) != -1))
		        	iconRes = 2130837630;
		        else if ((actionId == 500) && (str.indexOf(localContext.getString(2131165240)) != -1))
		        	iconRes = 2130837615;
		        else if (actionId == 800)
		        	iconRes = 2130837613;
		        else if ((actionId == 500) && (str.indexOf(localContext.getString(2131165325)) != -1))
		        	iconRes = 2130837624;
		        else if ((actionId == 500) && (str.indexOf(localContext.getString(2131165227)) != -1))
		        	iconRes = 2130837623;
		        else if ((actionId == 500) && (str.indexOf(localContext.getString(2131165230)) != -1))
		        	iconRes = 2130837616;
		        else if ((str.indexOf(localContext.getString(2131165231)) != -1) || (str.indexOf(localContext.getString(2131165232)) != -1))
		        	iconRes = 2130837610;
		        else if (str.indexOf(localContext.getString(2131165233)) != -1)
		        	iconRes = 2130837620;
		        else if (str.indexOf(localContext.getString(2131165234)) != -1)
		        	iconRes = 2130837632;
		        else if (str.indexOf(localContext.getString(2131165235)) != -1)
		        	iconRes = 2130837631;
		        else if (actionId == 500)
		        	iconRes = 2130837634;

		      }
		      catch (Exception localException)
		      {
		      }
		      // A built-in icon takes priority; the remote icon is loaded only when none matched
		      // and the URL is non-empty.
		      if (iconRes != 0)
		    	  localItemViewHolder.icon.setBackgroundResource(iconRes);
		      else if (!localActionItem.iconUrl.equals(""))
		        {
		    	  // Rewrites the stored URL to ask for the larger size; repeating it changes
		    	  // nothing, since no "32x32" remains.
		    	  localActionItem.iconUrl = localActionItem.iconUrl.replace("32x32", "64x64");
		          // Decoded at 128x128.
		          BaseMenuBar.getImageLoader(this.bar).loadImage(this.activity, localActionItem.iconUrl, localItemViewHolder.icon, null, 128, 128, null, 0);

		        }
		      // An empty title keeps whatever label the row already shows.
		      if (!localActionItem.title.equals(""))
		    	  localItemViewHolder.label.setText(localActionItem.title);
		      view.setOnClickListener(new ItemClickListener(this, localActionItem));
		    }
		  }
		  return view;
	}
}
