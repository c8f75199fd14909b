/*
 * WebChromeClient for the HTML-mode screen, reaching its activity through the HtmlModeInitRunnable
 * owner chain. Each of the three openFileChooser overloads stores the WebView's ValueCallback on
 * the activity and launches a system chooser with request code 1. JavaScript alerts become a
 * native dialog that cannot be cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3622909.MyWebChromeClient;
import cn.zhui.client3622909.R;

final class HtmlChromeClient extends MyWebChromeClient
{
	HtmlChromeClient(HtmlModeInitRunnable outer, WebChromeClient client)
	{
		super(client);
		this.outer = outer;
	}

	/**
	 * The three-argument and two-argument forms behave the same and ignore acceptType and capture.
	 * They always replace any stored callback and ask for images only.
	 */
	public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
	{
		this.outer.owner.activity.setUploadCallback(this.outer.owner.activity, callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.outer.owner.activity.startActivityForResult(Intent.createChooser(intent, this.outer.owner.activity.getString(R.string.choose_image)), 1);
	}

	public final void openFileChooser(ValueCallback callback, String acceptType)
	{
		this.outer.owner.activity.setUploadCallback(this.outer.owner.activity, callback);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		this.outer.owner.activity.startActivityForResult(Intent.createChooser(intent, this.outer.owner.activity.getString(R.string.choose_image)), 1);
	}

	/**
	 * The one-argument form starts a chooser only when no callback is already stored. It accepts
	 * any MIME type and shows the file-choice title instead of the image one.
	 */
	public final void openFileChooser(ValueCallback callback)
	{
		if (this.outer.owner.activity.getUploadCallback(this.outer.owner.activity) == null)
		{
			this.outer.owner.activity.setUploadCallback(this.outer.owner.activity, callback);
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("*/*");
			this.outer.owner.activity.startActivityForResult(Intent.createChooser(intent, this.outer.owner.activity.getString(R.string.choose_file)), 1);
		}
	}

	public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		// The OK button's JsAlertDismissListener receives this client, so it can reach the
		// activity through the same chain.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.outer.owner.activity).setTitle(R.string.alert_dialog).setMessage(message).setNegativeButton(R.string.alert_dialog_ok, new JsAlertDismissListener(this));
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// The JsResult is cancelled at once, before the user taps OK, so the page's alert() call
		// returns while the dialog is still showing. Returning true tells WebView that the alert
		// was handled and keeps it from showing its own.
		result.cancel();
		return true;
	}

	private HtmlModeInitRunnable outer;
}
