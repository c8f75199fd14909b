// Stand-in for the Google Maps SDK's MapView (not to be had as a jar): called members only.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	/**
	 * Never null here, while the real getMap can return null.
	 */
	public final GoogleMap getMap() {
		return this.map;
	}
}
