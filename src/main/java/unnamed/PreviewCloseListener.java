/*
 * Closes the product preview: the panel is given a 500 ms animation moving it up by one screen
 * height, and its visibility is set to GONE right after that animation is started.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client.view.WeShopMessageHistroyListView;

final class PreviewCloseListener implements View.OnClickListener {
	private HistoryImagePreviewListener preview;

	PreviewCloseListener(HistoryImagePreviewListener preview) {
		this.preview=preview;
	}

	public final void onClick(View view) {
		TranslateAnimation animation = new TranslateAnimation(0.0F,
				0.0F, 0.0F,
				preview.adapter.activity.screenHeight * -1);
		animation.setDuration(500L);
		WeShopMessageHistroyListView.getPreviewPanel(preview.adapter.historyView)
				.startAnimation(animation);
		WeShopMessageHistroyListView.getPreviewPanel(preview.adapter.historyView).setVisibility(
				View.GONE);
	}
}
