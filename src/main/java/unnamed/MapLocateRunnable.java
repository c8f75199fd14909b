/*
 * Toggles the map's follow-my-location mode each time it runs. The my-location layer, the compass,
 * the locate button's background and the view's locating flag all flip together.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3622909.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
	private MapLocateClickListener locator;

	MapLocateRunnable(MapLocateClickListener paramMapLocateClickListener) {
		this.locator = paramMapLocateClickListener;
	}

	public final void run() {
		// Turning off: each setting is reversed and the flag cleared, so the next click takes the
		// other branch.
		if (CListGMapView.isLocating(this.locator.view)) {
			CListGMapView.getMap(this.locator.view).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(this.locator.view).setBackgroundResource(
					2130837788);
			CListGMapView.getMap(this.locator.view).getUiSettings()
					.setCompassEnabled(false);
			CListGMapView.setLocating(this.locator.view, false);
		} else {
			// Turning on mirrors the off branch step for step.
			CListGMapView.getMap(this.locator.view).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(this.locator.view).setBackgroundResource(
					2130837789);
			CListGMapView.getMap(this.locator.view).getUiSettings()
					.setCompassEnabled(true);
			// The flag turns on before the checks below, so it stays on even when the settings
			// screen opens. It also stays on when no last location is available, in which case the
			// camera stays put.
			CListGMapView.setLocating(this.locator.view, true);
			// Location services off: send the user to the system settings
			if (!CListGMapView.isLocationEnabled(this.locator.view)) {
				this.locator.view.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			} else if ((CListGMapView.getLocationClient(this.locator.view) != null)
					&& (CListGMapView.getLocationClient(this.locator.view).isConnected())
					&& (CListGMapView.getLocationClient(this.locator.view).getLastLocation() != null)) {
				// Centers on the client's last known fix, once it has one, at zoom 14.
				CListGMapView.getMap(this.locator.view).animateCamera(
						CameraUpdateFactory.newLatLngZoom(new LatLng(
								(CListGMapView.getLocationClient(this.locator.view).getLastLocation()).getLatitude(),
								(CListGMapView.getLocationClient(this.locator.view).getLastLocation()).getLongitude()),
								14.0F));
			}
		}
	}
}
