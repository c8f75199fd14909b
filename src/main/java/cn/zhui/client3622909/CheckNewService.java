package cn.zhui.client3622909;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.ApiClient;
import unnamed.LastMessage;

/**
 * The background check for news, run while background notification is on: every "interval"
 * minutes it asks the back end for the latest messages and, outside the quiet hours from
 * "starttime" to "endtime", notifies of the unread ones (vibrating when "vibrate" is on).
 */
public class CheckNewService extends Service {
	private final Handler handler = new Handler();
	private final Runnable check = new Runnable() {
		public void run() {
			new Thread(new Runnable() {
				public void run() {
					checkNow();
				}
			}).start();
			CheckNewService.this.handler.postDelayed(this,
					Integer.parseInt(settings().getString("interval", "5")) * 60000L);
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.handler.removeCallbacks(this.check);
		this.handler.post(this.check);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		this.handler.removeCallbacks(this.check);
		super.onDestroy();
	}

	private SharedPreferences settings() {
		return getSharedPreferences("cn.zhui.client3622909_preferences", MODE_PRIVATE);
	}

	private void checkNow() {
		int unread = 0;
		try {
			for (LastMessage message : ApiClient.getLastMessages(this, 20, 1).items)
				unread += message.unreadCount;
		} catch (Exception e) {
			ApiClient.log("ZhuiDebug", "check new: " + e);
		}
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int start = Integer.parseInt(settings().getString("starttime", "0"));
		int end = Integer.parseInt(settings().getString("endtime", "0"));
		boolean quiet = start <= end ? hour >= start && hour < end : hour >= start || hour < end;
		if (unread == 0 || quiet)
			return;
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		NotificationChannel channel = new NotificationChannel("news", getString(R.string.app_name),
				NotificationManager.IMPORTANCE_DEFAULT);
		channel.enableVibration(settings().getBoolean("vibrate", false));
		manager.createNotificationChannel(channel);
		Intent open = new Intent(this, PhoneGap.class);
		manager.notify(1, new Notification.Builder(this, "news").setSmallIcon(R.drawable.menu_msg)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.check_new_unread, unread)).setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE)).build());
	}
}
