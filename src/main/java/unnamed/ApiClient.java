package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The app's calls to its back end, and its log.
 */
public final class ApiClient {
	private ApiClient() {
	}

	public static void log(String tag, String message) {
		Log.i(tag, message);
	}

	/** The app's home: its pages, its menu bar's actions and the startup advert. */
	public static HttpResponse getHome(Context context) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/app/home." + ServerConfig.pageExtension
				+ "?" + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** Shows message under title with icon in a dialog with one button that closes it. */
	public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** Shows and returns a spinning progress dialog. */
	public static android.app.ProgressDialog showProgressDialog(Context context, String title, String message,
			boolean cancelable) {
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
	}
}
