package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3622909.HtmlModeActivity;
import cn.zhui.client3622909.MyWebChromeClient;
import cn.zhui.client3622909.R;

/**
 * Handles file upload and alert requests from the HTML page.
 */
final class HtmlChromeClient extends MyWebChromeClient
{
	HtmlChromeClient(HtmlModeInitRunnable outter, WebChromeClient client)
	{
		super(client);
		this.outer = outter;
	}

	/**
	 * These overloads match the file-chooser signatures the WebView may call. Each stores the
	 * upload callback so the activity result (request code 1) can deliver the chosen file.
	 */
	public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
	{
		this.outer.owner.activity.setUploadCallback(this.outer.owner.activity, paramValueCallback);
		Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
		localIntent1.addCategory("android.intent.category.OPENABLE");
		// These two overloads offer images only.
		localIntent1.setType("image/*");
		HtmlModeActivity localHtmlModeActivity = this.outer.owner.activity;
		String str = this.outer.owner.activity.getString(R.string.choose_image);
		Intent localIntent2 = Intent.createChooser(localIntent1, str);
		localHtmlModeActivity.startActivityForResult(localIntent2, 1);
	}

	public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
	{
		// Overwrites any callback still pending, unlike the one-argument form.
		this.outer.owner.activity.setUploadCallback(this.outer.owner.activity, paramValueCallback);
		Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
		localIntent1.addCategory("android.intent.category.OPENABLE");
		localIntent1.setType("image/*");
		HtmlModeActivity localHtmlModeActivity = this.outer.owner.activity;
		String str = this.outer.owner.activity.getString(R.string.choose_image);
		Intent localIntent2 = Intent.createChooser(localIntent1, str);
		localHtmlModeActivity.startActivityForResult(localIntent2, 1);
	}

	public final void openFileChooser(ValueCallback paramValueCallback)
	{
		// The one-argument form opens a chooser only when no upload is pending, and it accepts any
		// file type.
		if (this.outer.owner.activity.getUploadCallback(this.outer.owner.activity) == null)
		{
			this.outer.owner.activity.setUploadCallback(this.outer.owner.activity, paramValueCallback);
			Intent localIntent1 = new Intent("android.intent.action.GET_CONTENT");
			localIntent1.addCategory("android.intent.category.OPENABLE");
			localIntent1.setType("*/*");
			HtmlModeActivity localHtmlModeActivity = this.outer.owner.activity;
			String str = this.outer.owner.activity.getString(R.string.choose_file);
			Intent localIntent2 = Intent.createChooser(localIntent1, str);
			localHtmlModeActivity.startActivityForResult(localIntent2, 1);
		}
	}

	public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
	{
		String str1 = this.outer.owner.activity.getString(R.string.alert_dialog);
		String str2 = this.outer.owner.activity.getString(R.string.alert_dialog_ok);
		DialogInterface.OnClickListener local3 = new JsAlertDismissListener(this);
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.outer.owner.activity).setTitle(str1).setMessage(paramString2).setNegativeButton(str2, local3);
		localBuilder.setCancelable(false);
		localBuilder.create();
		localBuilder.show();
		// Cancelling right away lets the page script continue while the native dialog is still
		// open.
		paramJsResult.cancel();
		// Returning true stops the WebView from showing its own alert.
		return true;
	}

	private HtmlModeInitRunnable outer;
}
