/*
 * Passes a finished city pick back up the stack of picker screens: result 10000 and its data are
 * forwarded and the screen finishes, while 10001 only finishes it.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.view.WeShopSelectCityView;

public final class CitySelectResultHandler implements ActivityResultCallback {
	
	private WeShopSelectCityView view;

	public CitySelectResultHandler(WeShopSelectCityView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if ((requestCode == 60234) && (resultCode == 10000)) {
			WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
			WeShopSelectCityView.getActivity(this.view).finish();
		} else if ((requestCode == 60234) && (resultCode == 10001)) {
			WeShopSelectCityView.getActivity(this.view).finish();
		}
	}
}
