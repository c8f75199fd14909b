/*
 * Binds one level of the city picker: each row shows a city name, gets fresh touch and click
 * listeners for its position, and is coloured by the view's level so the ancestor cities picked
 * earlier, at the top of the list, stand out.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public ArrayList items = new ArrayList();
	final WeShopSelectCityView view;

	public CityAdapter(WeShopSelectCityView view,
			Context context, ArrayList items) {
		this.view = view;
		this.items = items;
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		CityItem cityItem = (CityItem) this.items.get(position);
		if (cityItem != null) {
			CityViewHolder holder;
			// A recycled row is reused only if its tag is a CityViewHolder; otherwise a fresh row
			// is inflated.
			if ((convertView == null) || (convertView.getTag() == null)
					|| (!(convertView.getTag() instanceof CityViewHolder))) {
				holder = new CityViewHolder(this);
				convertView = this.inflater.inflate(R.layout.city_item, null);

				holder.nameText = ((TextView) convertView.findViewById(R.id.city_name));
				convertView.setTag(holder);
			} else {
				holder = (CityViewHolder) convertView.getTag();
			}
			if (!cityItem.name.equals("")) {
				holder.nameText.setText(cityItem.name);
			} else {
				holder.nameText.setText("");
			}
			// Listeners are created on every bind because a recycled row can show a different
			// position.
			convertView.setOnTouchListener(new CityItemTouchListener(this, position));
			// 前几行是已选的上级城市，用高亮色标出
			switch (WeShopSelectCityView.getLevel(this.view)) {
			case 0:
			default:
				convertView.setBackgroundResource(R.color.city_normal);
				break;
			case 2:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_chosen);
				} else if (position == 1) {
					// 第二行使用半透明的高亮色
					convertView.setBackgroundColor(Color
							.parseColor(WeShopSelectCityView.getActivity(
									this.view).getString(R.color.city_chosen).replace("#ff", "#7f")));
				} else {
					convertView.setBackgroundResource(R.color.city_normal);
				}
				break;
			case 1:
				if (position == 0) {
					convertView.setBackgroundResource(R.color.city_chosen);
				} else {
					convertView.setBackgroundResource(R.color.city_normal);
				}
				break;
			}
			convertView.setOnClickListener(new CityItemClickListener(this, position));
		}
		return convertView;
	}
}
