/*
 * Lists PaylistActivity's payItems as rows inflated from paylist_item, each with a logo, a label
 * and a PaylistClickListener bound to its position. The list reference is shared with the
 * activity, not copied.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.PaylistActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

public final class PaylistAdapter
  extends BaseAdapter
{
	ArrayList items;
	Context context;
	private LayoutInflater inflater;
	final PaylistActivity activity;
	
	public PaylistAdapter(PaylistActivity activity, Context context)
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
		// The position is returned as the row id, matching the index getItem uses.
		return index;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = this.inflater.inflate(R.layout.paylist_item, null);
		ImageView imageView = (ImageView)view.findViewById(R.id.paylist_logo);
		TextView payLabel = (TextView)view.findViewById(R.id.menu_item_label);
		// The logo is found by name, paylogo_ plus the payType, so type 2 uses paylogo_2; unlike
		// PayItemAdapter, no type is remapped.
		imageView.setImageResource(this.activity.getResources().getIdentifier("paylogo_"+((PaylistItem)this.items.get(position)).payType,
				"drawable", this.activity.getPackageName()));
		payLabel.setText(((PaylistItem)this.items.get(position)).label);
		view.setOnClickListener(new PaylistClickListener(this, position));
		
		return view;
	}
 }
