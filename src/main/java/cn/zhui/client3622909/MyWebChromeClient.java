/*
 * Wraps another WebChromeClient and keeps it in a protected field for subclasses; no callbacks are
 * overridden here.
 */
package cn.zhui.client3622909;

import android.webkit.WebChromeClient;

/**
 * A web chrome client made over another one, the web view's default.
 */
public class MyWebChromeClient extends WebChromeClient {
	protected final WebChromeClient client;

	public MyWebChromeClient(WebChromeClient client) {
		this.client = client;
	}
}
