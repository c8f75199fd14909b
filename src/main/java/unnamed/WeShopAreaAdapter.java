/*
 * Supplies area rows to a ListView. Each new row inflates the area_list_item layout, caches its
 * name TextView in a WeShopAreaViewHolder stored as the view's tag, and shows the name of the
 * CityItem at that position. The list passed to the constructor is kept by reference, so changes
 * other code makes to it appear after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 区域ListView的适配器对象
 */
public final class WeShopAreaAdapter extends BaseAdapter {
	
	private WeShopAroundView aroundView; // “附近商家”列表对象
	/**
	 * The constructor replaces this with the caller's list; the empty list here is only the value
	 * before that assignment.
	 */
	private ArrayList areaList = new ArrayList(); // 区域数据集
	private LayoutInflater inflater; // 动态布局对象
	
	/**
	 * 构造函数
	 * @param aroundViewIn “附近商家”列表对象
	 * @param activityIn  活动对象
	 * @param areaListIn  区域数据集
	 */
	public WeShopAreaAdapter(WeShopAroundView aroundViewIn, BaseActivity activityIn, ArrayList areaListIn){
		aroundView = aroundViewIn; // “附近商家”列表对象
		areaList = areaListIn; // 区域数据集
		this.inflater = (LayoutInflater)activityIn.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	} // WeShopAreaAdapter()

	@Override
	public final int getCount() {
		// 返回区域数据集的长度
		return areaList.size();
	} // getCount()

	@Override
	public final Object getItem(int position) {
		// 返回区域
		return areaList.get(position);
	} // getItem()

	@Override
	public final long getItemId(int position) {
		// The id is the position, so it stays stable only while the list order does not change.
		return position;
	} // getItemId()

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null; // 返回的数据列表项视图
		// 数据列表项视图容器对象
		WeShopAreaViewHolder holder = null;
		// 判断convertView是否可复用，如果不可复用则填充数据列表项布局，否则直接使用
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof WeShopAreaViewHolder)) {
			view = inflater.inflate(R.layout.area_list_item, null);
			holder = new WeShopAreaViewHolder(aroundView);
			
			holder.nameText = (TextView)view.findViewById(R.id.area_name);
			
			view.setTag(holder); // 为列表项视图设置附加的数据对象
		} else {
			view = convertView;
			holder = (WeShopAreaViewHolder)convertView.getTag();
		} // if

		// A null entry skips the update below, so a recycled row keeps the name it last showed.
		CityItem area = (CityItem)areaList.get(position); // 取得数据列表项数据对象
		
		if(area != null){
			// 显示区域名称
            holder.nameText.setText(area.name);
		} // if
		
		return view;
		
	} // getView()
	
} // WeShopAreaAdapter
