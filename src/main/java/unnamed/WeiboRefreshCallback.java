/*
 * Refresh callback that redraws the weibo detail view's already loaded page data through its
 * context's showPageData, without fetching again.
 */
package unnamed;

import cn.zhui.client3622909.view.WeiboDetailPageView;

public final class WeiboRefreshCallback
		implements RefreshCallback {
	private WeiboDetailPageView view;

	public WeiboRefreshCallback(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	public final void onRefresh() {
		WeiboDetailPageView.getContext(this.view).showPageData(WeiboDetailPageView.getPageData(this.view));
	}
}
