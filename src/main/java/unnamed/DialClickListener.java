/*
 * Opens the dialer with the card's telephone number prefilled. ACTION_DIAL lets the user confirm
 * the call and needs no call permission.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3622909.MapCardActivity;

/**
 * <p>Title: DialClickListener</p>  
 * <p>Description: 点击当前电话号码后激活电话Activity</p>  
 */
final class DialClickListener implements android.view.View.OnClickListener {
	private MapCardRunnable owner;

	DialClickListener(MapCardRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.owner.activity).telephone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.owner.activity.startActivity(intent);
	}
}
