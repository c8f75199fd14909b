/*
 * Forwards WebView load progress to the activity. The 0–100 progress is multiplied by 100 to fit
 * Activity.setProgress's 0–10000 range, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3622909.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient
{
	public ViewerChromeClient(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onProgressChanged(WebView view, int progress)
	{
		this.activity.setProgress(progress * 100);
	}

	private ImageViewerActivity activity;
}
