/*
 * Lists the activity's payItems as payment rows. Each row is inflated from paylist_item with a
 * logo, a label and a click listener bound to its position. The adapter holds the activity's own
 * list reference, not a copy. PayItemClickListener reads items and context from this adapter to
 * start the payment.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter
  extends BaseAdapter
{
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	final WeShopPayActivity activity;
	
	public PayItemAdapter(WeShopPayActivity activity, Context context)
	{
		this.activity = activity;
		this.items = this.activity.payItems;
		this.context = context;
		this.inflater = ((LayoutInflater)this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	
	public final int getCount()
	{
		return this.items.size();
	}
	
	public final Object getItem(int index)
	{
		return this.items.get(index);
	}
	
	public final long getItemId(int index)
	{
		// The position doubles as the row id, matching the index used by getItem.
		return index;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = this.inflater.inflate(R.layout.paylist_item, null);
		ImageView logo = (ImageView)view.findViewById(R.id.paylist_logo);
		TextView payText = (TextView)view.findViewById(R.id.menu_item_label);
		// Logo drawables are looked up by name at run time. Types 3, 4 and 5 map to paylogo_1,
		// paylogo_2 and paylogo_5, and any other type n maps to paylogo_n, so type 2 gives
		// paylogo_2.
		if (((PayItem)this.items.get(position)).payType == 3) {
			logo.setImageResource(this.activity.getResources().getIdentifier("paylogo_1", "drawable",
					this.activity.getPackageName()));
		} else if (((PayItem)this.items.get(position)).payType == 4) {
			logo.setImageResource(this.activity.getResources().getIdentifier("paylogo_2", "drawable",
					this.activity.getPackageName()));
		} else if (((PayItem)this.items.get(position)).payType == 5) {
			logo.setImageResource(this.activity.getResources().getIdentifier("paylogo_5", "drawable",
					this.activity.getPackageName()));
		} else {
			logo.setImageResource(this.activity.getResources().getIdentifier("paylogo_"+((PayItem)this.items.get(position)).payType,
					"drawable", this.activity.getPackageName()));
		}
		payText.setText(((PayItem)this.items.get(position)).label);
		// A fresh listener per row captures the position, so the click reads the same list entry
		// this row displays.
		view.setOnClickListener(new PayItemClickListener(this, position));
		return view;
	}
 }
