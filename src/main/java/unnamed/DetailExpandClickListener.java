/*
 * Gives one button two roles on the detail page. While the page is collapsed, a click shows the
 * expand view and animates it with ExpandAnimTask. Otherwise, if the login check passes, it
 * launches a type-230 action whose parameters carry the SKU id and buy count.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3622909.view.WeShopDetailPageView;

public final class DetailExpandClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public DetailExpandClickListener(WeShopDetailPageView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		if (WeShopDetailPageView.isCollapsed(this.view)) {
			WeShopDetailPageView.getExpandView(this.view).setVisibility(View.VISIBLE);
			// setRotation exists only from API 11 on, so older devices keep the arrow unrotated.
			if (Build.VERSION.SDK_INT >= 11) {
				WeShopDetailPageView.getArrowView(this.view).setRotation(180);
			}
			ExpandAnimTask task = new ExpandAnimTask(view);
			// The task receives the expand view's current height as a non-negative value, followed
			// by 15.
			task.execute(new Integer[] {
					Math.abs(WeShopDetailPageView.getExpandView(this.view).getHeight()), 15 });
		} else {
			if (Md5Hasher.checkLogin(WeShopDetailPageView.getActivity(this.view))) {
				ActionItem next = new ActionItem();
				// For example, actionParam "a=1", SKU 7 and count 2 give "a=1&SkuID=7&BuyCount=2".
				next.actionParam = WeShopDetailPageView.getActionItem(this.view).actionParam
						+ "&SkuID=" + WeShopDetailPageView.getSkuId(this.view) + "&BuyCount="
						+ WeShopDetailPageView.getCountView(this.view).getCount();
				next.type = 230;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), next, null);
			}
		}
	}
}
