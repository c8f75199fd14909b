/*
 * Builds the rows of the nearby-shop ListView from a list of AroundShop objects held by reference.
 * Each new row inflates around_list_item and caches its avatar, discount label, name, hours and
 * distance views in a WeShopAroundViewHolder set as the view's tag; a recycled row reuses that
 * holder. The avatar is fetched through the activity's image loader, and the discount label's
 * colour comes from the around view's resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.component.RoundImageView;
import cn.zhui.client3622909.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * “附近商家”ListView的适配器对象
 */
public final class WeShopAroundAdapter extends BaseListAdapter {

	private WeShopAroundView aroundView; // “附近商家”列表对象
	/**
	 * This is the same list given to the base class, so the count, the items and the rows all read
	 * one shared list; the initializer is overwritten in the constructor.
	 */
	private ArrayList shopList = new ArrayList(); // 附近商家数据集
	private BaseActivity activity; // 活动对象
	private LayoutInflater inflater; // 动态布局对象
	
	/**
	 * 构造函数
	 * @param aroundViewIn “附近商家”列表对象
	 * @param ctIn 活动对象
	 * @param source 列表监听对象
	 * @param shopListIn 附近商家数据集
	 * @param listViewIn 列表视图
	 */
	WeShopAroundAdapter(WeShopAroundView aroundViewIn, BaseActivity ctIn, AdapterDataSource source, ArrayList shopListIn, ListView listViewIn){
		super(ctIn, source, shopListIn);
		aroundView = aroundViewIn; // “附近商家”列表对象
		activity = ctIn; // 活动对象
		shopList = shopListIn; // 附近商家数据集
		this.inflater = (LayoutInflater)ctIn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	} // WeShopAroundAdapter()

	@Override
	public final int getCount() {
		// 返回附近商家数据集的长度
		return shopList.size();
	} // getCount()

	@Override
	public final Object getItem(int position) {
		// 返回附近商家
		return shopList.get(position);
	} // getItem()

	@Override
	public final long getItemId(int position) {
		// The id is the position, so it follows the row and not the shop.
		return position;
	} // getItemId()

	@Override
	protected final View getItemView(int position, View convertView, ViewGroup parent) {
		View view = null; // 返回的数据列表项视图
		// 数据列表项视图容器对象
		WeShopAroundViewHolder holder = null;
		// 判断convertView是否可复用，如果不可复用则填充数据列表项布局，否则直接使用
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof WeShopAroundViewHolder)) {
			view = inflater.inflate(R.layout.around_list_item, null);
			holder = new WeShopAroundViewHolder(aroundView);
			
			holder.avatarImage = (RoundImageView)view.findViewById(R.id.shop_avatar);
			holder.discountLabel = (TextView)view.findViewById(R.id.around_discount);
			
			holder.nameText = (TextView)view.findViewById(R.id.shop_name);
			holder.hoursText = (TextView)view.findViewById(R.id.hours_of_operation);
			holder.distanceText = (TextView)view.findViewById(R.id.around_distance);
			
			view.setTag(holder); // 为列表项视图设置附加的数据对象
		} else {
			view = convertView;
			holder = (WeShopAroundViewHolder)convertView.getTag();
		} // if

		// A null shop skips every update, so a recycled row keeps the previous shop's content.
		AroundShop shop = (AroundShop)shopList.get(position); // 取得数据列表项数据对象
		
		// The avatar is loaded at 70 by 70 only for a non-empty url. An empty url, name or
		// distance is shown empty.
		if(shop != null){
			// 加载读取并显示商家头像
			if(!shop.avatarUrl.equals(""))
				activity.imageLoader.loadImage(activity, shop.avatarUrl, holder.avatarImage,
					70, 70, "", 0);
			else
				holder.avatarImage.setImageDrawable(null);
			if(!shop.name.equals(""))
	            holder.nameText.setText(shop.name);
			else
				holder.nameText.setText("");
			// An empty hours string still shows the label, followed by 暂无 instead of a blank.
			if(!shop.hours.equals(""))
	            holder.hoursText.setText("营业时间: " + shop.hours);
			else
				 holder.hoursText.setText("营业时间: 暂无");
			if(!shop.distance.equals(""))
	            holder.distanceText.setText(shop.distance);
			else
				holder.distanceText.setText("");
			// Only discount type 1 shows the label, as 折 on an orange background. Any other value
			// hides it with INVISIBLE, which keeps its space in the layout; for example, type 0
			// lays the row out as if the label were there but shows nothing.
			switch(shop.discountType){
			case 1:
				holder.discountLabel.setVisibility(View.VISIBLE);
				holder.discountLabel.setText("折");
				holder.discountLabel.setBackgroundColor(aroundView.getResources().getColor(R.color.honeyfruit_orange));
				break;
			default : 
				holder.discountLabel.setVisibility(View.INVISIBLE);
				break;
			} // switch
		} // if
		
		return view;
		
	} // getItemView()
	
} // WeShopAroundAdapter
