/*
 * Binds the option menu rows. Each OptionItem shows its text and an icon whose id comes from
 * Md5Hasher.getIconId with a name built as icon_menu plus a number. The item's type picks the
 * row's click listener. Every bound row also gets an OptionTouchListener for its position, and the
 * list background is set again. Rows are recycled through OptionViewHolder tags.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{

    ArrayList items;
    private LayoutInflater inflater;
	final OptionListActivity activity;
	
	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList list)
	{
		super();
		this.activity = activity;
		// The empty list is replaced at once, so the adapter keeps and reads the caller's own
		// list.
		items = new ArrayList();
		items = list;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

    @Override
	public final int getCount() {
        return items.size();
    }

    @Override
	public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
	public final long getItemId(int position) {
        // The item type is the id, so two items of the same type share an id.
        return ((OptionItem)items.get(position)).type;
    }

    @Override
	public final View getView(int position, View convertView, ViewGroup parent)
    {
        OptionItem option = (OptionItem)items.get(position);
		
        // A null entry returns convertView unbound.
        if(option != null)
        {
        	OptionViewHolder holder;
        	// Only one row layout exists here, so any tagged view is reused without a class check.
        	if (convertView == null || convertView.getTag() == null) 
            {
                holder = new OptionViewHolder(this);
            	convertView = inflater.inflate(R.layout.option_list_item, null);

                holder.text = (TextView)convertView.findViewById(R.id.option_item_text);
                holder.icon = (ImageView)convertView.findViewById(R.id.option_item_icon);

                convertView.setTag(holder);
            } 
            else 
            {
                holder = (OptionViewHolder)convertView.getTag();
            }

            holder.text.setText(option.text);
            
            // With icon menus, position 0 uses icon_menu0 and positions 1 to 5 skip one number, so
            // position 1 maps to icon_menu2 and 5 to icon_menu6. Positions above 5 keep the icon
            // already on the view.
            if(activity.useIconMenu){
            	switch(position){
            		case 0:
            			holder.icon.setImageResource(Md5Hasher.getIconId(activity,"icon_menu" + position));
            			break;
                	case 1:
						holder.icon.setImageResource(Md5Hasher.getIconId(activity,"icon_menu" + (position+1)));
                		break;
                	case 2:
						holder.icon.setImageResource(Md5Hasher.getIconId(activity,"icon_menu" + (position+1)));
                		break;
                	case 3:
						holder.icon.setImageResource(Md5Hasher.getIconId(activity,"icon_menu" + (position+1)));
                		break;
                	case 4:
						holder.icon.setImageResource(Md5Hasher.getIconId(activity,"icon_menu" + (position+1)));
                		break;
                	case 5:
						holder.icon.setImageResource(Md5Hasher.getIconId(activity,"icon_menu" + (position+1)));
                		break;
            	}
            }
            else{
            	// Without icon menus the number is the position itself, so position 1 maps to
            	// icon_menu1.
            	holder.icon.setImageResource(Md5Hasher.getIconId(activity,"icon_menu" + position));
            	
            }
            
            // Types 1 to 7 each get their own click listener. Any other type sets none, so a
            // recycled view keeps its previous listener.
            switch (option.type) {
	            case 1:
	            	convertView.setOnClickListener(new ProfileClickListener(this));
	            	break;
	            case 2:
	            	convertView.setOnClickListener(new SettingsOpenClickListener(this));
	            	break;
	            case 3:
	            	convertView.setOnClickListener(new UpdateCheckClickListener(this));
	            	break;
	            case 4:
	            	convertView.setOnClickListener(new LoginOpenClickListener(this));
	            	break;            
	            case 5:
	            	convertView.setOnClickListener(new AccountDialogHolder(this));
	            	break;
	            case 6:
	            	convertView.setOnClickListener(new ShareClickListener(this));
	            	break;
	            case 7:
	            	convertView.setOnClickListener(new LogoutDialogHolder(this));
	            	break;
            } 	
			// A new touch listener is set on every bind so it carries the row's current position.
			convertView.setOnTouchListener(new OptionTouchListener(this,position));
            activity.listView.setBackgroundResource(R.drawable.options_list_bg);
        }
        return convertView;
    }
}
