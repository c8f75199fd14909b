/*
 * Listener for the map SDK's general callbacks. Each network-state callback is logged and shown as
 * a map-key error toast. A permission state of 0 shows a long toast and clears the application's
 * mapKeyAuthorized flag.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.R;

import com.baidu.mapapi.MKGeneralListener;

public final class NetworkErrorListener
implements MKGeneralListener
{
	public final void onGetNetworkState(int paramInt)
	{
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + paramInt);
		// Every network-state callback shows the same long toast.
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_key_error), Toast.LENGTH_LONG).show();
	}

	public final void onGetPermissionState(int paramInt)
	{
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + paramInt);
		// Only permission state 0 changes anything; every other value is just logged.
		if (paramInt == 0)
		{
			// The literal 1 passed as the duration is Toast.LENGTH_LONG.
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), 1).show();
			MyApplication.instance.mapKeyAuthorized = false;
		}
	}
}
