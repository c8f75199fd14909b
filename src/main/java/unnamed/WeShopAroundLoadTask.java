package unnamed;

import cn.zhui.client3622909.BaseActivity;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 异步读取附近商家数据类
 *
 */
public final class WeShopAroundLoadTask implements Runnable {

	// 成员变量
	private WeShopAroundView aroundView; // 附近商家参训对象
	
	/**
	 * 构造函数
	 */
	public WeShopAroundLoadTask(WeShopAroundView aroundViewIn) {
		aroundView = aroundViewIn; // 附近商家参训对象
	} // WeShopAroundLoadTask()
	
	@Override
	public final void run() {
		// The flag is set before the request, so the scroll listener will not start another load
		// meanwhile.
		WeShopAroundView.setLoading(aroundView, true); // 标记正在加载
		try{
			// With no city chosen, area id 0 is sent. Both branches request the current keyword
			// and page, with 10 shops per page.
			if(WeShopAroundView.getCity(aroundView) != null) { // 已选择区域时按区域加载
				BaseActivity activity = WeShopAroundView.getActivity(aroundView);
				String actionUrl = WeShopAroundView.getAction(aroundView).url;
				WeShopAroundView.setResult(aroundView, ApiClient.loadAroundShops(activity, 
						WeShopAroundView.getCity(aroundView).id, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPage(aroundView), 10));
			} else {
				BaseActivity activity = WeShopAroundView.getActivity(aroundView);
				String actionUrl = WeShopAroundView.getAction(aroundView).url;
				WeShopAroundView.setResult(aroundView, ApiClient.loadAroundShops(activity,
						0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPage(aroundView), 10));
			}
			// Results are appended to the shops list (by the update task, on the main thread) and
			// never replace it, so a new search must clear shops and reset the page first.
			if(WeShopAroundView.getResult(aroundView).status.success){
				WeShopAroundView.setPage(aroundView, WeShopAroundView.getResult(aroundView).paging.page); // 获取本地当前数据的当前页
				WeShopAroundView.setTotal(aroundView, WeShopAroundView.getResult(aroundView).paging.total); // 获取末页的下一页号
			} // if
			// notifyLoaded runs after any result, failed or empty included; an exception skips it,
			// ends loading and shows the network failure.
			WeShopAroundView.notifyLoaded(aroundView);
		} catch(Exception e){
			e.printStackTrace();
			WeShopAroundView.setLoading(aroundView, false);
			final BaseActivity activity = WeShopAroundView.getActivity(aroundView);
			activity.runOnUiThread(() -> WeShopAroundView.showError(aroundView, activity, activity.getString(R.string.net_fail)));
		} // catch
		
	} // run()

} // WeShopAroundLoadTask
