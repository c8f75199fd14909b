/*
 * Holds app-wide state. onCreate stores the single instance in a static field, and static fields
 * carry the login state, the front screen and the shop login data between screens. An instance
 * initializer registers lifecycle callbacks that record every created activity until it is
 * destroyed. That record is what lets finishAllActivities close them all.
 */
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

	/**
	 * busy belongs to the instance passed in, so callers need the application object, for example
	 * the static instance.
	 */
	public static void setBusy(MyApplication application, boolean busy) {
		application.busy = busy;
	}

	public static boolean isBusy(MyApplication application) {
		return application.busy;
	}

	/** Cleared when the user logs out. */
	public static boolean isLoggedIn;
	/** The screen in front, which dialogs of shared listeners show on. */
	public static android.content.Context context;
	/** The activities started and not yet destroyed. */
	private final java.util.ArrayList<android.app.Activity> activities = new java.util.ArrayList<android.app.Activity>();
	{
		// Registered in an instance initializer, which runs while the application is constructed,
		// before onCreate, so every activity created afterwards is recorded.
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {
				activities.add(activity);
			}

			public void onActivityDestroyed(android.app.Activity activity) {
				activities.remove(activity);
			}

			public void onActivityStarted(android.app.Activity activity) {
			}

			public void onActivityResumed(android.app.Activity activity) {
			}

			public void onActivityPaused(android.app.Activity activity) {
			}

			public void onActivityStopped(android.app.Activity activity) {
			}

			public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {
			}
		});
	}

	/** Finishes every activity of the app. */
	public void finishAllActivities() {
		// Loops over a copy, so removals made by onActivityDestroyed never change the list being
		// iterated.
		for (android.app.Activity activity : new java.util.ArrayList<android.app.Activity>(this.activities))
			activity.finish();
	}
	/** The shop login's two links: the sources they open (none when empty). */
	public static String firstLinkSourceId;
	public static String secondLinkSourceId;
	/** The login string of the shop's phone login. */
	public static String loginInfo;
	public static android.app.Activity currentActivity;
}
