package cn.zhui.client3622909;

import android.webkit.WebChromeClient;

/** The app's web chrome client; it keeps the chrome client it replaces. */
public class MyWebChromeClient extends WebChromeClient {
	protected final WebChromeClient orig;

	public MyWebChromeClient(WebChromeClient orig) {
		this.orig = orig;
	}
}
