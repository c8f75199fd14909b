/*
 * Extends the home screen so that a home result can carry a startup advert. onHomeLoaded passes a
 * null result, or one with StatusInfo, to the base handling. Otherwise it keeps the result,
 * creates fresh load and finish latches, builds the advert only when the Advert object has an
 * Image, and starts the startup runnable on a new thread. Static accessors expose the latches, the
 * fade-out runnable, the layout, the preferences and the loaded flag to that runnable.
 */
package cn.zhui.client3622909;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.Advert;
import unnamed.FadeOutRunnable;
import unnamed.HttpResponse;
import unnamed.PreferenceStore;
import unnamed.StartupRunnable;

/**
 * The launcher: the home screen, first covered by the startup advert when the back end has one
 * and its interval has passed; then the url it was started with opens.
 */
public class PhoneGap extends main {
	/**
	 * Static, so all instances share one pair. Each home load replaces them, and both getters
	 * return null before the first load.
	 */
	private static CountDownLatch loadLatch;
	private static CountDownLatch finishLatch;

	public Advert advert;
	public LinearLayout advertLayout;
	public ImageView advertImage;
	private PreferenceStore preferences;
	private boolean advertLoaded;
	private Runnable hideAdvert;

	@Override
	protected void onHomeLoaded(HttpResponse result) {
		if (result == null || result.has("StatusInfo")) {
			super.onHomeLoaded(result);
			return;
		}
		this.home = result;
		// Each latch starts at one, so a single countDown releases whoever waits on it; a new pair
		// per load keeps an earlier load's count from carrying over.
		loadLatch = new CountDownLatch(1);
		finishLatch = new CountDownLatch(1);
		this.hideAdvert = new FadeOutRunnable(this);
		HttpResponse json = result.getObject("Advert");
		this.advert = json.has("Image") ? new Advert(json) : null;
		new Thread(new StartupRunnable(this)).start();
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static CountDownLatch getFinishLatch() {
		return finishLatch;
	}

	public static Runnable getHideAdvertRunnable(PhoneGap phoneGap) {
		return phoneGap.hideAdvert;
	}

	/** The screen's root, which the advert covers. */
	public static ViewGroup getMainLayout(PhoneGap phoneGap) {
		return (ViewGroup) phoneGap.findViewById(R.id.base_root);
	}

	/**
	 * The advert goes into the same root view that getMainLayout returns.
	 */
	public static ViewGroup getAdvertContainer(PhoneGap phoneGap) {
		return getMainLayout(phoneGap);
	}

	public static void setPreferences(PhoneGap phoneGap, PreferenceStore preferences) {
		phoneGap.preferences = preferences;
	}

	public static PreferenceStore getPreferences(PhoneGap phoneGap) {
		return phoneGap.preferences;
	}

	public static void setAdvertLoaded(PhoneGap phoneGap, boolean loaded) {
		phoneGap.advertLoaded = loaded;
	}

	public static boolean isAdvertLoaded(PhoneGap phoneGap) {
		return phoneGap.advertLoaded;
	}

	/** Fills the home behind the advert. */
	public static void loadMainView(PhoneGap phoneGap) {
		phoneGap.showHome();
	}

	/** Opens the url the app was started with, if any. */
	public static void openUrl(PhoneGap phoneGap, String url) {
		// A null or empty url opens nothing; any other url is sent as an ACTION_VIEW intent.
		if (url != null && !url.equals(""))
			phoneGap.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
