// Stand-in for the Google Maps SDK's GoogleMap (not to be had as a jar): called members only.
package com.google.android.gms.maps;

public final class GoogleMap {
	private final UiSettings uiSettings = new UiSettings();

	public final void setMyLocationEnabled(boolean enabled) {
	}

	public final UiSettings getUiSettings() {
		return this.uiSettings;
	}

	/**
	 * Ignored here, while the real map animates its camera.
	 */
	public final void animateCamera(CameraUpdate update) {
	}
}
