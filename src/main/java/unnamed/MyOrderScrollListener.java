/*
 * Starts loading the next order page when the list reaches its end, with the same checks as the
 * conversation list's scroll listener plus one more. The first visible position must differ from
 * the last one recorded, so repeated scroll callbacks at the same bottom position start at most
 * one load.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements OnScrollListener {

	private WeShopMyOrderView myOrderView;
	public MyOrderScrollListener (WeShopMyOrderView myOrderView)
	{
		this.myOrderView=myOrderView;
		
	}
	public final void onScrolled(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if(visibleItemCount < totalItemCount)
			if (firstVisibleItem + visibleItemCount == totalItemCount) {

				if (firstVisibleItem != WeShopMyOrderView.getLastScrollPosition(myOrderView)) {
					// The position is recorded even when no load starts, for example on the last
					// page.
					WeShopMyOrderView.setLastScrollPosition(myOrderView, firstVisibleItem);

					if (WeShopMyOrderView.getPageIndex(myOrderView) < WeShopMyOrderView
							.getPageCount(myOrderView)
							&& !WeShopMyOrderView.isLoading(myOrderView)) {
						WeShopMyOrderView.nextPage(myOrderView);
						WeShopMyOrderView.getFooterView(myOrderView).setVisibility(
								View.VISIBLE);
                        new Thread(WeShopMyOrderView.getLoadTask(myOrderView))
						.start();
					}
				}
			}
	}
}
