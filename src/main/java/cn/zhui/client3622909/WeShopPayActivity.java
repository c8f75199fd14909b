/*
 * Reads the order ids and the PayTypeList pairs from the intent and shows a pay-later button above
 * a list of pay types. A pay channel comes back in one of two ways: through onActivityResult, or
 * through onResume after setPayLaunched has flagged a page opened in another screen. Both ways end
 * in askPaid, whose confirm listener is given the result code. Download state for the pay plugin
 * lives in public fields and in accessor-backed fields. Progress and errors go as messages to
 * UpdateHandler on the main looper, and installApk hands the finished file to the system
 * installer.
 */
package cn.zhui.client3622909;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.DismissClickListener;
import unnamed.PluginDownloadClickListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayConfirmDialogListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResponse;
import unnamed.UpdateHandler;
import unnamed.WeShopPayResultHandler;

/**
 * Pays submitted orders (extras "TIDs", "TID" and "PayTypeList", "type:name" pairs): the pay types
 * listed; after a pay channel returns, the back end is asked whether the orders are paid.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Holds one entry per well-formed pair, in PayTypeList order; the list's adapter receives this
	 * activity.
	 */
	public ArrayList<PayItem> payItems = new ArrayList<PayItem>();
	/**
	 * These download fields are public so the download code can update them; downloadDir is set to
	 * the app's cache directory in onCreate.
	 */
	public int totalSize;
	public int downloadedSize;
	public String downloadDir;
	/**
	 * This is 0 when the TID extra is missing.
	 */
	private long orderId;
	private String orderIds;
	private PayResponse payResponse;
	private PayItem payInfo;
	private Dialog progressDialog;
	private ProgressDialog downloadDialog;
	/**
	 * Set through setPayLaunched; onResume clears it before asking, so the paid question comes
	 * once per return.
	 */
	private boolean payLaunched;
	private boolean pluginReady;
	/**
	 * All three handlers are built while the activity is constructed on the main thread.
	 * updateHandler names the main looper explicitly, so its messages run there whichever thread
	 * sends them.
	 */
	private Handler handler = new Handler();
	private Handler payResultHandler = new WeShopPayResultHandler(this);
	private Handler updateHandler = new UpdateHandler(this, Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.orderIds = getIntent().getStringExtra("TIDs");
		this.orderId = getIntent().getLongExtra("TID", 0);
		this.downloadDir = getCacheDir().getPath();
		// A missing extra becomes the string "null", which has no colon, so no pay items are
		// added. Example: "1:A,3:B" gives PayItem A of type 1 and PayItem B of type 3, and payInfo
		// becomes A.
		for (String pair : ("" + getIntent().getStringExtra("PayTypeList")).split(",")) {
			// Pieces without a colon are skipped, including the empty one left by a trailing
			// comma.
			if (!pair.contains(":"))
				continue;
			// The type is split at the first colon only, so "2:a:b" gives type 2 with the name
			// "a:b"; a type that is not a number throws NumberFormatException out of onCreate.
			int type = Integer.parseInt(pair.substring(0, pair.indexOf(':')));
			this.payItems.add(new PayItem(this, pair.substring(pair.indexOf(':') + 1), type));
			// When several pairs have type 1 the last one wins; when there are none, payInfo stays
			// null.
			if (type == 1)
				this.payInfo = this.payItems.get(this.payItems.size() - 1);
		}
		// The layout is built in code: the pay-later button sits on top and the pay list fills the
		// rest of the column.
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button later = new Button(this);
		later.setId(R.id.pay_later);
		later.setText(R.string.pay_later);
		later.setOnClickListener(new PayConfirmDialogListener(this));
		root.addView(later);
		ListView list = new ListView(this);
		list.setId(R.id.pay_list);
		list.setAdapter(new PayItemAdapter(this, this));
		root.addView(list);
		setContentView(root);
	}

	/** A pay channel came back: ask whether the orders are paid. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode and data are not read; only resultCode is passed on to the check listener.
		askPaid(resultCode);
	}

	/** Where the billing service's result string goes. */
	public static Handler getPayResultHandler(WeShopPayActivity activity) {
		return activity.payResultHandler;
	}

	/** Back from a pay page opened in another screen. */
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before asking, so a second onResume without a new launch asks
		// nothing.
		if (this.payLaunched) {
			this.payLaunched = false;
			askPaid(0);
		}
	}

	/**
	 * Both return paths end here. Confirm hands resultCode (0 when coming from onResume) to
	 * PayCheckDialogListener; the No button has a null listener, so it only closes the dialog.
	 */
	private void askPaid(int resultCode) {
		new AlertDialog.Builder(this).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog).setMessage(R.string.pay_check_ask)
				.setPositiveButton(R.string.pay_check_done, new PayCheckDialogListener(this, resultCode))
				.setNegativeButton(R.string.label_warn_no, null).show();
	}

	/** Offers the pay plugin's download. */
	public void promptPluginInstall() {
		new AlertDialog.Builder(this).setIcon(R.drawable.icon_alert).setTitle(R.string.alert_dialog).setMessage(R.string.pay_plugin_install)
				.setPositiveButton(R.string.pay_plugin_download, new PluginDownloadClickListener(this))
				.setNegativeButton(R.string.pay_cancel, new DismissClickListener(this)).show();
	}

	/**
	 * Does nothing until setProgressDialog has stored a dialog.
	 */
	public void hideProgress() {
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
	}

	/** Whether the app package is installed. */
	public static boolean checkPlugin(WeShopPayActivity activity, android.content.Context context, String packageName) {
		// getPackageInfo throws when the package is absent; any exception at all is taken to mean
		// that it is not installed.
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Opens the file with ACTION_VIEW and the APK MIME type so the system installer takes it.
	 */
	public static void installApk(WeShopPayActivity activity, String path) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive"));
	}

	/**
	 * An empty message whose code is what, handled by UpdateHandler on the main looper.
	 */
	public static void sendDownloadMessage(WeShopPayActivity activity, int what) {
		activity.updateHandler.sendEmptyMessage(what);
	}

	/** The download failed: UpdateHandler's -1 shows error in the download dialog. */
	public static void sendDownloadError(WeShopPayActivity activity, String error) {
		// obtainMessage(-1) takes a message from the pool already aimed at updateHandler; the
		// error text travels in its data bundle under the key "error".
		android.os.Message message = activity.updateHandler.obtainMessage(-1);
		message.getData().putString("error", error);
		activity.updateHandler.sendMessage(message);
	}

	public static void setPluginState(WeShopPayActivity activity, boolean ready) {
		activity.pluginReady = ready;
	}

	public static boolean isPluginReady(WeShopPayActivity activity) {
		return activity.pluginReady;
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity activity) {
		return activity.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity activity, ProgressDialog dialog) {
		activity.downloadDialog = dialog;
	}

	public static void setProgressDialog(WeShopPayActivity activity, Dialog dialog) {
		activity.progressDialog = dialog;
	}

	public static PayResponse getPayResponse(WeShopPayActivity activity) {
		return activity.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity activity, PayResponse response) {
		activity.payResponse = response;
	}

	/** The Alipay pay type, whose results the pay result handler reads. */
	public static PayItem getPayInfo(WeShopPayActivity activity) {
		return activity.payInfo;
	}

	public static void setPayLaunched(WeShopPayActivity activity, boolean launched) {
		activity.payLaunched = launched;
	}

	public static long getOrderId(WeShopPayActivity activity) {
		return activity.orderId;
	}

	public static String getOrderIds(WeShopPayActivity activity) {
		return activity.orderIds;
	}

	public static Handler getHandler(WeShopPayActivity activity) {
		return activity.handler;
	}

	/**
	 * Read from the intent on each call; null when toUID is absent.
	 */
	public static String getToUid(WeShopPayActivity activity) {
		return activity.getIntent().getStringExtra("toUID");
	}

	/**
	 * Read from the intent on each call; 0 when RequestCode is absent.
	 */
	public static int getRequestCode(WeShopPayActivity activity) {
		return activity.getIntent().getIntExtra("RequestCode", 0);
	}
}
