// Stand-in for the Google Maps SDK's CameraUpdate (not to be had as a jar): called members only.
package com.google.android.gms.maps;

public final class CameraUpdate {
	CameraUpdate() {
	}
}
