/*
 * Replaces a page script's alert with a native dialog built on the application context, showing
 * the message with one button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.MyWebChromeClient;
import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient {

	public AlertWebChromeClient(WeShopAroundDetailView view, WebChromeClient orig) {
		super(orig);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.context).setTitle(R.string.alert_dialog) 
		.setMessage(message) 
		.setNegativeButton(R.string.alert_dialog_ok, new JsAlertButtonListener(this));
		builder.setCancelable(true); 
		builder.create(); 
		builder.show(); 
		// Cancelling and returning true marks the alert as handled, so the WebView shows no alert
		// of its own and the script does not wait for the button.
		result.cancel(); 
		return true;
	}
}
