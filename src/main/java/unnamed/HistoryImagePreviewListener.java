/*
 * Tap handler for a chat message's product picture. It looks through the history view's products
 * for the one whose id matches the message's productId. It fills the preview panel with that
 * product's image, name and price, then slides the panel in from above. The animation listener and
 * the close-button listener it creates both reach back through this object's adapter to the same
 * history view, so the preview panel is state shared among all three.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client.view.WeShopMessageHistroyListView;

final class HistoryImagePreviewListener implements View.OnClickListener {

	private ChatMessage message;
	final HistoryMessageAdapter adapter;

	HistoryImagePreviewListener(HistoryMessageAdapter adapter,ChatMessage message) {
		this.adapter=adapter;
		this.message=message;
	}

	public final void onClick(View view) {
		
		if (WeShopMessageHistroyListView.getProducts(adapter.historyView) != null) {
			for (ProductInfo item : WeShopMessageHistroyListView.getProducts(adapter.historyView)) {
				if (item.id == message.productId) {

					// The square image side is three fifths of the screen width, e.g. 1080 px
					// gives 648 px. It is used both for the view size and for the requested image
					// size.
					int width = 3 * this.adapter.activity.screenWidth / 5;
					WeShopMessageHistroyListView.getPreviewImage(adapter.historyView).getLayoutParams().width = width;
					WeShopMessageHistroyListView.getPreviewImage(adapter.historyView).getLayoutParams().height = width;
					WeShopMessageHistroyListView.getPreviewImage(adapter.historyView).setScaleType(
							ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader
							.loadImage(adapter.activity,
									ApiClient.getImageUrl(this.adapter.activity,
											item.image, width, width),
									WeShopMessageHistroyListView.getPreviewImage(adapter.historyView),
									adapter.activity.defaultImage, width, width, null, 0);

					WeShopMessageHistroyListView.getPreviewName(adapter.historyView).setText(
							item.name);
					WeShopMessageHistroyListView.getPreviewPrice(adapter.historyView).setText(
							item.price.format());

					WeShopMessageHistroyListView.getPreviewPanel(adapter.historyView).setVisibility(
							View.VISIBLE);
					// The panel starts one full screen height above its place and moves down to it
					// over the 500 ms set below.
					TranslateAnimation animation = new TranslateAnimation(0, 0,
							-this.adapter.activity.screenHeight, 0);
					animation.setAnimationListener(new PreviewAnimationListener(this));

					animation.setDuration(500);
					WeShopMessageHistroyListView.getPreviewPanel(adapter.historyView).startAnimation(
							animation);

					WeShopMessageHistroyListView.getPreviewClose(adapter.historyView).setOnClickListener(
							new PreviewCloseListener(this));
					// Only the first matching product is shown; without a match the tap does
					// nothing.
					break;
				}
			}
		}
	}
}
