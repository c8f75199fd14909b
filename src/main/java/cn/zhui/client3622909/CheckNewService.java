package cn.zhui.client3622909;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The background check for news, run while background notification is on. */
public class CheckNewService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
