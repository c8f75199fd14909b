/*
 * Applies a finished load to the nearby-shop list. On success it takes page and total from the
 * paging data when present, appends the result's shops to the shared shops list, and creates and
 * attaches the adapter on first use or notifies it afterwards. It then passes the result's minId
 * to the activity. On failure it shows the server's message.
 */
package unnamed;

import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 附近商家参训数据显示任务对象
 *
 */
public final class WeShopAroundUpdateTask implements Runnable{
	
	// 成员变量
	private WeShopAroundView aroundView; // 附近商家参训对象

	/**
	 * 构造函数
	 */
	public WeShopAroundUpdateTask(WeShopAroundView aroundViewIn){
		aroundView = aroundViewIn; // 附近商家参训对象
	} // WeShopAroundUpdateTask()

	@Override
	public final void run(){
		ApiClient.log("AppDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
		if(WeShopAroundView.getResult(aroundView).status.success){ // 载入数据成功
			if (WeShopAroundView.getResult(aroundView).paging != null) {
				WeShopAroundView.setPage(aroundView, WeShopAroundView.getResult(aroundView).paging.page); // 获取本地当前数据的当前页
				WeShopAroundView.setTotal(aroundView, WeShopAroundView.getResult(aroundView).paging.total); // 获取末页的下一页号
			} // if
			// Appending keeps the earlier pages: with 10 shops listed and 10 more returned, the
			// list holds 20.
			if(WeShopAroundView.getResult(aroundView) != null && WeShopAroundView.getResult(aroundView).shops.size() > 0){
				for(int i = 0; i < WeShopAroundView.getResult(aroundView).shops.size(); i++){
					// 将本商家的对象添加到数据集队列中
					WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getResult(aroundView).shops.get(i));
				} // for i
			} // if
			// The adapter is built on the first successful result, with the shops list itself as
			// its data, so later rounds only need notifyDataSetChanged.
			if(WeShopAroundView.getAdapter(aroundView) == null){
				
				WeShopAroundView.setAdapter(aroundView, new WeShopAroundAdapter(aroundView, WeShopAroundView.getActivity(aroundView), 
						WeShopAroundView.getListener(aroundView), WeShopAroundView.getShops(aroundView), 
						WeShopAroundView.getListView(aroundView)));
				WeShopAroundView.getListView(aroundView).setAdapter(WeShopAroundView.getAdapter(aroundView));
				
			} else {
				
				WeShopAroundView.getAdapter(aroundView).notifyDataSetChanged();
				
			} // if
			// Either result clears the loading flag. A failed one shows the server message.
			WeShopAroundView.getActivity(aroundView).updateMinId(WeShopAroundView.getResult(aroundView).minId); // 解析从服务器获取的min_id的最小值
			// 加载结束
			WeShopAroundView.setLoading(aroundView, false);
		} else { // 载入数据失败
			WeShopAroundView.setLoading(aroundView, false);
			WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getResult(aroundView).status.message);
		} // if
	} // run()
	
} // WeShopAroundUpdateTask
