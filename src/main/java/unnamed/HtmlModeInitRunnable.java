/*
 * Sets up the HTML mode screen of HtmlModeActivity. It binds the header and icon views, then
 * either wires the navigation listeners or hides the navigation controls, depending on
 * config.showNavigation. Last, it configures the WebView and loads config.startUrl. Every listener
 * and client it creates receives this runnable and reaches the activity through owner.activity. It
 * touches views and a WebView, so it must run on the main thread, after the layout holding these
 * ids is in place.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3622909.HtmlModeActivity;
import cn.zhui.client3622909.JavascriptInterface;
import cn.zhui.client3622909.R;

final class HtmlModeInitRunnable implements Runnable {
	final HtmlModeLoader owner;

	HtmlModeInitRunnable(HtmlModeLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// The page title is cleared and url is set to the start URL before loading, so state from
		// an earlier page does not remain.
		this.owner.activity.pageTitle = "";
		this.owner.activity.url = this.owner.activity.config.startUrl;
		HtmlModeActivity.setTopLayout(this.owner.activity, (LinearLayout) this.owner.activity
				.findViewById(R.id.top_view));
		HtmlModeActivity.setTopText(this.owner.activity, (ImageView) this.owner.activity
				.findViewById(R.id.top_text));
		HtmlModeActivity.setBottomText(this.owner.activity, (ImageView) this.owner.activity
				.findViewById(R.id.bottom_text));
		HtmlModeActivity.setTwoTopIcon(this.owner.activity, (ImageView) this.owner.activity
				.findViewById(R.id.two_top_icon));
		HtmlModeActivity.setTwoLeftIcon(this.owner.activity, (ImageView) this.owner.activity
				.findViewById(R.id.two_left_icon));
		HtmlModeActivity.setTwoRightIcon(this.owner.activity, (ImageView) this.owner.activity
				.findViewById(R.id.two_right_icon));
		HtmlModeActivity.setTwoBottomIcon(this.owner.activity, (ImageView) this.owner.activity
				.findViewById(R.id.two_bottom_icon));
		// The expand button is hidden in both branches; only the collapse button gets a drag
		// listener.
		HtmlModeActivity.getExpandButton(this.owner.activity).setVisibility(View.GONE);
		if (this.owner.activity.config.showNavigation) {
			HtmlModeActivity.getQuitIcon(this.owner.activity).setOnClickListener(new QuitIconClickListener(this));
			HtmlModeActivity.getBackIcon(this.owner.activity).setOnClickListener(new BackIconClickListener(this));
			HtmlModeActivity.getForwardIcon(this.owner.activity).setOnClickListener(new ForwardIconClickListener(this));
			HtmlModeActivity.getBackButton(this.owner.activity).setOnClickListener(new ExitIconClickListener(this));
			HtmlModeActivity.getBackButton(this.owner.activity).setOnTouchListener(new HtmlTouchListener(this));
			HtmlModeActivity.getCollapseButton(this.owner.activity).setOnTouchListener(new HtmlDragListener(this));
		} else {
			HtmlModeActivity.getBackButton(this.owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getCollapseButton(this.owner.activity).setVisibility(View.GONE);
			HtmlModeActivity.getNavigationBar(this.owner.activity).setVisibility(View.GONE);
		}
		this.owner.activity.webView = (WebView) this.owner.activity.findViewById(R.id.html_content);
		this.owner.activity.webView.getSettings().setJavaScriptEnabled(true);
		this.owner.activity.webView.getSettings().setSaveFormData(false);
		this.owner.activity.webView.getSettings().setSavePassword(false);
		this.owner.activity.webView.getSettings().setSupportZoom(false);
		this.owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.owner.activity.webView.requestFocus(View.FOCUS_DOWN);
		this.owner.activity.webView.getSettings().setDatabaseEnabled(true);
		this.owner.activity.webView.getSettings().setDomStorageEnabled(true);
		this.owner.activity.webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		this.owner.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(this));
		this.owner.activity.webView.setDownloadListener(new WebDownloadListener(this));
		this.owner.activity.webView.getSettings().setSupportMultipleWindows(false);
		this.owner.activity.webView.getSettings().setUseWideViewPort(true);
		this.owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		this.owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// The activity's JavascriptInterface object becomes reachable from page scripts as the
		// global zhuievent.
		this.owner.activity.webView.addJavascriptInterface(new JavascriptInterface(this.owner.activity),
				"zhuievent");
		this.owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
		// Network images stay blocked until this setting is cleared, so the page loads without
		// fetching remote images.
		this.owner.activity.webView.getSettings().setBlockNetworkImage(true);
		// loadUrl comes last so the page loads with every setting, client and interface above
		// already in place.
		this.owner.activity.webView.loadUrl(this.owner.activity.url);
		ApiClient.log("ZhuiDebug", this.owner.activity.url);
	}
}
