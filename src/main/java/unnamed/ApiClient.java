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
	/** The HTML mode page sourceId: its start url, buttons and splash. */
	public static HttpResponse getHtmlMode(Context context, String sourceId) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/app/htmlmode." + ServerConfig.pageExtension
				+ "?SourceID=" + android.net.Uri.encode(sourceId) + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** The image of item sourceId: its url and title. */
	public static HttpResponse getImage(Context context, String sourceId) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/app/image." + ServerConfig.pageExtension
				+ "?SourceID=" + android.net.Uri.encode(sourceId) + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** The place card sourceId. */
	public static HttpResponse getMapCard(Context context, String sourceId) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/app/mapcard." + ServerConfig.pageExtension
				+ "?SourceID=" + android.net.Uri.encode(sourceId) + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** The url of image url drawn width x height (as the back end has it when either is 0). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (width <= 0 || height <= 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}
	/** Page number (from 1) of the action page sourceId. */
	public static HttpResponse getActionPage(Context context, String sourceId, int page) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/app/actionpage." + ServerConfig.pageExtension
				+ "?SourceID=" + android.net.Uri.encode(sourceId) + "&Page=" + page + ServerConfig.getCommonParams(context)),
				0, true, false);
	}
}
