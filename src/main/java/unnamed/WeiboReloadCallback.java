/*
 * Reload callback that asks the weibo detail view to load again, passing it the view's own
 * context.
 */
package unnamed;

import cn.zhui.client3622909.view.WeiboDetailPageView;

public final class WeiboReloadCallback
		implements ReloadCallback {
	private WeiboDetailPageView view;

	public WeiboReloadCallback(WeiboDetailPageView weiboDetailPageView) {
		this.view = weiboDetailPageView;
	}

	public final void onReload() {
		WeiboDetailPageView.reload(this.view, WeiboDetailPageView.getContext(this.view));
	}
}
