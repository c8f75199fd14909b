/*
 * Turns the preview arrow while the product preview slides in: 180 degrees at the start and 360 at
 * the end. It does so only on HONEYCOMB or later, where View.setRotation exists.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener {

	private HistoryImagePreviewListener preview;

	PreviewAnimationListener(HistoryImagePreviewListener preview) {
		this.preview=preview;
	}

	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getPreviewArrow(preview.adapter.historyView).setRotation(360);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getPreviewArrow(preview.adapter.historyView).setRotation(180);
	}
}
