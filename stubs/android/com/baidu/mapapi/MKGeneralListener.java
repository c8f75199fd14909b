// Stand-in for the Baidu map SDK's state callback interface: the SDK itself is not served here.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int state);

	void onGetPermissionState(int state);
}
