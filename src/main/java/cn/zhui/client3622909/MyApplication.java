package cn.zhui.client3622909;

import android.app.Application;

/**
 * The application: its single instance and the state its screens share.
 */
public class MyApplication extends Application {
	public static MyApplication instance;

	/** Cleared when the map SDK refuses the map key. */
	public boolean mapKeyAuthorized = true;
	/** Set while a second back press would leave the app. */
	private boolean busy;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static void setBusy(MyApplication application, boolean busy) {
		application.busy = busy;
	}

	public static boolean isBusy(MyApplication application) {
		return application.busy;
	}

	/** The screen in front, which dialogs of web pages show in. */
	public static android.content.Context context;
	public static android.app.Activity currentActivity;
}
