package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3622909.ImageViewerActivity;
import cn.zhui.client3622909.R;

/**
 * Reports page load errors in the image viewer.
 */
public final class ViewerWebClient extends WebViewClient
{
	public ViewerWebClient(ImageViewerActivity paramImageViewerActivity)
	{
		this.activity = paramImageViewerActivity;
	}

	public final void onPageFinished(WebView paramWebView, String paramString)
	{
		super.onPageFinished(paramWebView, paramString);
	}

	public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
	{
		// Shows the description after a fixed prefix, as a long toast.
		String str1 = this.activity.getString(R.string.a3_load_error);
		String str2 = str1 + ": " + paramString1;
		Toast.makeText(this.activity, str2, 1).show();
	}

	private ImageViewerActivity activity;
}
