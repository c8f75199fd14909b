/*
 * WebViewClient for the image viewer that keeps the default page-finished handling and shows a
 * long toast when a page fails to load.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3622909.ImageViewerActivity;
import cn.zhui.client3622909.R;

public final class ViewerWebClient extends WebViewClient
{
	public ViewerWebClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
	}

	/**
	 * The toast joins the localized load-error text with the WebView's description. The error code
	 * and failing URL are not shown.
	 */
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		Toast.makeText(this.activity, this.activity.getString(R.string.load_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	private ImageViewerActivity activity;
}
