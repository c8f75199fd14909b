package cn.zhui.client3622909;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.Advert;
import unnamed.HideAnimationTask;
import unnamed.HtmlModeLoader;
import unnamed.HttpResponse;

/**
 * The HTML mode: a page of the back end in a web view, with a navigation bar, floating buttons
 * (back, collapse, expand) and a splash image shown while it starts.
 */
public class HtmlModeActivity extends Activity {
	/** What the back end says of an HTML page: where it starts and which buttons it shows. */
	public static final class Config {
		public String startUrl;
		public boolean showNavigation;
		public boolean showFloatingButtons;

		public Config(HttpResponse json) {
			this.startUrl = json.getString("StartUrl");
			this.showNavigation = json.getBoolean("ShowNavigation");
			this.showFloatingButtons = json.getBoolean("ShowFloatingButtons");
		}
	}

	private static CountDownLatch loadLatch = new CountDownLatch(0);
	public Handler handler = new Handler();
	public String pageTitle = "";
	public String url;
	public Config config;
	public Advert splashInfo;
	public WebView webView;
	private LinearLayout topLayout;
	private ImageView topText, bottomText, twoTopIcon, twoLeftIcon, twoRightIcon, twoBottomIcon;
	private ValueCallback uploadCallback;
	private int lastTouchY;
	private boolean moved, touching, splashLoaded;
	private final Runnable hideSplash = new HideAnimationTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_mode);
		new Thread(new HtmlModeLoader(this)).start();
	}

	/** The chosen file of an upload the page asked for (request 1) goes to the page. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && this.uploadCallback != null) {
			this.uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			this.uploadCallback = null;
		}
	}

	public static CountDownLatch getLoadLatch() {
		return loadLatch;
	}

	public static void setLoadLatch(CountDownLatch latch) {
		loadLatch = latch;
	}

	public static View getSplashView(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_splash);
	}

	public static ImageView getSplashImage(HtmlModeActivity activity) {
		return (ImageView) activity.findViewById(R.id.html_splash_image);
	}

	public static Runnable getHideSplashRunnable(HtmlModeActivity activity) {
		return activity.hideSplash;
	}

	public static void setSplashLoaded(HtmlModeActivity activity, boolean loaded) {
		activity.splashLoaded = loaded;
	}

	public static boolean isSplashLoaded(HtmlModeActivity activity) {
		return activity.splashLoaded;
	}

	public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
		activity.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static void setTopLayout(HtmlModeActivity activity, LinearLayout v) {
		activity.topLayout = v;
	}

	public static void setTopText(HtmlModeActivity activity, ImageView v) {
		activity.topText = v;
	}

	public static void setBottomText(HtmlModeActivity activity, ImageView v) {
		activity.bottomText = v;
	}

	public static void setTwoTopIcon(HtmlModeActivity activity, ImageView v) {
		activity.twoTopIcon = v;
	}

	public static void setTwoLeftIcon(HtmlModeActivity activity, ImageView v) {
		activity.twoLeftIcon = v;
	}

	public static void setTwoRightIcon(HtmlModeActivity activity, ImageView v) {
		activity.twoRightIcon = v;
	}

	public static void setTwoBottomIcon(HtmlModeActivity activity, ImageView v) {
		activity.twoBottomIcon = v;
	}

	public static View getQuitIcon(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_quit);
	}

	public static View getBackIcon(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_back);
	}

	public static View getForwardIcon(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_forward);
	}

	public static View getNavigationBar(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_navigation);
	}

	/** The floating back button: a tap goes back in the page or asks to exit. */
	public static View getBackButton(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_exit);
	}

	/** The floating collapse button: a tap hides the floating buttons but the expand button. */
	public static View getCollapseButton(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_collapse);
	}

	public static View getExpandButton(HtmlModeActivity activity) {
		return activity.findViewById(R.id.html_expand);
	}

	/** How far down the floating buttons may be dragged: the screen's bottom. */
	public static int getMaxDragBottom(HtmlModeActivity activity) {
		return ((View) getBackButton(activity).getParent()).getHeight();
	}

	public static void setLastTouchY(HtmlModeActivity activity, int y) {
		activity.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static void setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static void setTouching(HtmlModeActivity activity, boolean touching) {
		activity.touching = touching;
	}

	public static boolean isTouching(HtmlModeActivity activity) {
		return activity.touching;
	}
}
