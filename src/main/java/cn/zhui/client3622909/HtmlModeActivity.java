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

	public static View getSplashView(HtmlModeActivity a) {
		return a.findViewById(R.id.html_splash);
	}

	public static ImageView getSplashImage(HtmlModeActivity a) {
		return (ImageView) a.findViewById(R.id.html_splash_image);
	}

	public static Runnable getHideSplashRunnable(HtmlModeActivity a) {
		return a.hideSplash;
	}

	public static void setSplashLoaded(HtmlModeActivity a, boolean loaded) {
		a.splashLoaded = loaded;
	}

	public static boolean isSplashLoaded(HtmlModeActivity a) {
		return a.splashLoaded;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback callback) {
		a.uploadCallback = callback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setTopLayout(HtmlModeActivity a, LinearLayout v) {
		a.topLayout = v;
	}

	public static void setTopText(HtmlModeActivity a, ImageView v) {
		a.topText = v;
	}

	public static void setBottomText(HtmlModeActivity a, ImageView v) {
		a.bottomText = v;
	}

	public static void setTwoTopIcon(HtmlModeActivity a, ImageView v) {
		a.twoTopIcon = v;
	}

	public static void setTwoLeftIcon(HtmlModeActivity a, ImageView v) {
		a.twoLeftIcon = v;
	}

	public static void setTwoRightIcon(HtmlModeActivity a, ImageView v) {
		a.twoRightIcon = v;
	}

	public static void setTwoBottomIcon(HtmlModeActivity a, ImageView v) {
		a.twoBottomIcon = v;
	}

	public static View getQuitIcon(HtmlModeActivity a) {
		return a.findViewById(R.id.html_quit);
	}

	public static View getBackIcon(HtmlModeActivity a) {
		return a.findViewById(R.id.html_back);
	}

	public static View getForwardIcon(HtmlModeActivity a) {
		return a.findViewById(R.id.html_forward);
	}

	public static View getNavigationBar(HtmlModeActivity a) {
		return a.findViewById(R.id.html_navigation);
	}

	/** The floating back button: a tap goes back in the page or asks to exit. */
	public static View getBackButton(HtmlModeActivity a) {
		return a.findViewById(R.id.html_exit);
	}

	/** The floating collapse button: a tap hides the floating buttons but the expand button. */
	public static View getCollapseButton(HtmlModeActivity a) {
		return a.findViewById(R.id.html_collapse);
	}

	public static View getExpandButton(HtmlModeActivity a) {
		return a.findViewById(R.id.html_expand);
	}

	/** How far down the floating buttons may be dragged: the screen's bottom. */
	public static int getMaxDragBottom(HtmlModeActivity a) {
		return ((View) getBackButton(a).getParent()).getHeight();
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setTouching(HtmlModeActivity a, boolean touching) {
		a.touching = touching;
	}

	public static boolean isTouching(HtmlModeActivity a) {
		return a.touching;
	}
}
