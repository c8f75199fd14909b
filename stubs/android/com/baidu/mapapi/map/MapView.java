// Stand-in for the Baidu map SDK's MapView (not to be had as a jar): called members only.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
	public MapView(Context context) {
		super(context);
	}

	/**
	 * Does nothing here, unlike the SDK's view, which pauses its map.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
	}
}
