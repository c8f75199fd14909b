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
}
