// Stand-in for the Baidu map SDK's manager, which can't be had: like a licence server, it always refuses the map key.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	/** Asks the map service to grant key: refused, so listener hears permission state 0. */
	public boolean init(String key, MKGeneralListener listener) {
		listener.onGetPermissionState(0);
		return false;
	}
}
