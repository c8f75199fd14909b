// Stand-in for the Google Maps SDK's CameraUpdateFactory (not to be had as a jar): called members only.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
	/**
	 * Ignores both arguments, unlike the real factory.
	 */
	public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
		return new CameraUpdate();
	}
}
