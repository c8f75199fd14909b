/*
 * Opens the dialer with the shop's number filled in when the number is not empty; the user still
 * has to press call. The detail is the object given at construction, so it keeps being used even
 * if the view later gets a new one.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3622909.view.WeShopAroundDetailView;

public final class DialPhoneListener implements View.OnClickListener {
	
	private WeShopAroundDetailView view;
	private AroundShop detail;
	
	public DialPhoneListener(WeShopAroundDetailView view,AroundShop detail) {
		this.view = view;
		this.detail = detail;
	}

    @Override public final void onClick(View view) {
    	if(!detail.phone.equals("")) {
    		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+detail.phone));
    		// NEW_TASK lets the dial intent start from any context it is handed to.
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		WeShopAroundDetailView.getActivity(this.view).startActivity(intent);
    	}
    }
}
