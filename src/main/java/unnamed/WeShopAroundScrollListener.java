/*
 * Reacts to scrolling of the nearby-shop list. While a scroll is in progress it hides the search
 * cursor and restores the hint and icon of an empty box. When the last row comes into view it
 * loads the next page in a background thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundView;

/**
 * 附近商家参训对象ListView滚动监听器
 *
 */
public final class WeShopAroundScrollListener implements OnScrollListener {
	
	// 成员变量
	private WeShopAroundView aroundView; // 附近商家参训对象

	/**
	 * 构造函数
	 */
	public WeShopAroundScrollListener(WeShopAroundView aroundViewIn){
		aroundView = aroundViewIn;
	} // WeShopAroundScrollListener()

	@Override
	public final void onScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ApiClient.log("AppDebug", "listener.getScrollState()" + WeShopAroundView.getListener(aroundView).getScrollState());
		// Any non-zero scroll state counts as scrolling here.
		if(WeShopAroundView.getListener(aroundView).getScrollState() > 0){
			WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
			if(WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals("")){
				WeShopAroundView.getSearchEdit(aroundView).setHint(R.string.hint_around);
				WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
			} // if
		} // if
		// 如果可见的ListItem的数量小于总量，且第一个可见item的位置加上可见ListItem的数量等于总数量，且第一个可见位置有变化
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastPosition(aroundView)) {
			// 将lastPositionFooter赋为firstVisibleItem
			WeShopAroundView.setLastPosition(aroundView, firstVisibleItem);
			// 如果当前页号小于总数且未在加载，则执行加载线程
			if(WeShopAroundView.getPage(aroundView) < WeShopAroundView.getTotal(aroundView)){
				// The loading flag keeps a second thread from starting while one runs. Example:
				// with 8 rows visible of 20 and the first visible row at 12, the end is reached;
				// page 3 with total 5 starts a load. Later callbacks with the first row still at
				// 12 are skipped by the stored last position.
				if (!WeShopAroundView.isLoading(aroundView)) {
					WeShopAroundView.setDataAssembled(aroundView, false); // 获取的数据还未组装成数据集
					WeShopAroundView.startRefreshAnimation(aroundView); // 刷新按钮开始动画
					new Thread(WeShopAroundView.getLoadTask(aroundView)).start(); // 加载线程
				} // if
			} // if
		} // if
		
	} // onScroll()

} // WeShopAroundScrollListener
