package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 附近商家对象区域ListView的列表项单击事件监听器
 *
 */
public final class WeShopAroundAreaClickListener implements AdapterView.OnItemClickListener {

	// 成员变量
	private WeShopAroundView aroundView; // 附近商家对象
	
	/**
	 * 构造函数
	 */
	public WeShopAroundAreaClickListener(WeShopAroundView aroundViewIn) {
		aroundView = aroundViewIn; // 附近商家对象
	} // WeShopAroundAreaClickListener()

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		WeShopAroundView.setCity(aroundView, (CityItem)WeShopAroundView.getAreas(aroundView).get(position));
		WeShopAroundView.getAreaDialog().dismiss();
		// Page is reset and shops cleared before the load thread starts, because the load task
		// reads the new city and its page is appended to the existing list.
		WeShopAroundView.setPage(aroundView, 1);
		WeShopAroundView.setLastPosition(aroundView, -1);
		WeShopAroundView.getShops(aroundView).clear(); // 清空初始化商家信息数据列表
		if (WeShopAroundView.getAdapter(aroundView) != null)
			WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
		WeShopAroundView.getAreaText(aroundView).setText(WeShopAroundView.getCity(aroundView).name);
		new Thread(WeShopAroundView.getLoadTask(aroundView)).start(); // 加载线程
		
	} // onItemClick()
	
} // WeShopAroundAreaClickListener
