package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3622909.ImageViewerActivity;

/**
 * Forwards page load progress to the activity's progress bar.
 */
public final class ViewerChromeClient extends WebChromeClient
{
	public ViewerChromeClient(ImageViewerActivity paramImageViewerActivity)
	{
		this.activity = paramImageViewerActivity;
	}

	public final void onProgressChanged(WebView paramWebView, int paramInt)
	{
		// Activity progress runs from 0 to 10000. Example: page progress 45 becomes 4500.
		this.activity.setProgress(paramInt * 100);
	}

	private ImageViewerActivity activity;
}
