/*
 * Fills the map card screen from MapCardActivity.getCard. It loads the logo at the activity's
 * image width and height, passing the default image. It sets the title, address, info and phone
 * text and wires the dial and route views. It reads views registered by MapCardView, so those must
 * be set before it runs, and it must run on the main thread.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3622909.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.imageLoader.loadImage(this.activity,
				ApiClient.getImageUrl(activity, MapCardActivity.getCard(activity).logoUrl,
				MapCardActivity.getImageWidth(this.activity),
				MapCardActivity.getImageHeight(this.activity)),
				MapCardActivity.getLogoView(this.activity),
				this.activity.defaultImage,
				MapCardActivity.getImageWidth(this.activity),
				MapCardActivity.getImageHeight(this.activity),
				null, 0);
		MapCardActivity.getTitleView(this.activity).setText(MapCardActivity.getCard(this.activity).title);
		MapCardActivity.getAddressView(this.activity).setText(MapCardActivity.getCard(this.activity).address);
		MapCardActivity.getInfoView(this.activity).setText(MapCardActivity.getCard(this.activity).info);
		MapCardActivity.getTelephoneView(this.activity).setText(MapCardActivity.getCard(this.activity).telephone);
		MapCardActivity.getDialButton(this.activity).setOnClickListener(new DialClickListener(this));
		// a tap on the route line opens the way to the card's place
		MapCardActivity.getRouteLayout(this.activity).setOnClickListener(view -> this.activity.startActivity(new Intent(
				Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(MapCardActivity.getCard(this.activity).address)))));
		this.activity.setTitleText(MapCardActivity.getCard(this.activity).title, null);
	}
}
