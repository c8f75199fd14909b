// Stand-in for Google Play services' LocationClient (not to be had): without the services it never connects.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public class LocationClient {
	public LocationClient(Context context, Object connectionCallbacks, Object connectionFailedListener) {
	}

	/**
	 * Always false here. The real client reports true once connect() has succeeded.
	 */
	public boolean isConnected() {
		return false;
	}

	public Location getLastLocation() {
		return null;
	}
}
