// Stand-in for the Google Maps SDK's UiSettings (not to be had as a jar): called members only.
package com.google.android.gms.maps;

public final class UiSettings {
	public void setCompassEnabled(boolean enabled) {
	}
}
