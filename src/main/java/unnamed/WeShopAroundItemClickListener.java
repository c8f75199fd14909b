/*
 * Opens a tapped nearby shop. It builds an ActionItem with the fixed type 281 and starts a
 * ShopDetailLoadTask for the activity, with the id of the shop at the clicked position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 列表项单击事件监听器类
 *
 */
public final class WeShopAroundItemClickListener implements AdapterView.OnItemClickListener {

	// 成员变量
	private WeShopAroundView aroundView; // 附近商家参训对象
	
	/**
	 * 构造函数
	 */
	public WeShopAroundItemClickListener(WeShopAroundView aroundViewIn) {
		aroundView = aroundViewIn; // 附近商家参训对象
	} // WeShopAroundItemClickListener()

	/**
	 * The position indexes the shops list directly; the adapter's rows come from that same list,
	 * so the two positions match.
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// 新建动作项对象
		ActionItem actionItem = new ActionItem();
		// 设定动作项为商家详情动作
		actionItem.type = 281;
		// 执行附近商家浏览详情异步读取任务
		new ShopDetailLoadTask(WeShopAroundView.getActivity(aroundView), actionItem, 1, ((AroundShop)WeShopAroundView.getShops(aroundView).get(position)).id, 
				null, null, null).execute();
		
	} // onItemClick()
	
} // WeShopAroundItemClickListener
