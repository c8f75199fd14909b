/*
 * A click switches the detail page to tab index 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3622909.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public FirstTabClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		this.view.setTab(0);
	}
}
