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

	public static void logError(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	/** The signed-in user's info, actions and personal-centre shortcuts. */
	public static UserInfoResult getUserInfo(Context context) throws Exception {
		return new UserInfoResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/wsuserinfo."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false));
	}

	/** The personal centre's sections named by param, page pageIndex of pageSize entries. */
	public static HomePageData getHomePage(Context context, String param, int pageIndex, int pageSize) throws Exception {
		return new HomePageData(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/wspersonalcenter."
				+ ServerConfig.pageExtension + "?Param=" + android.net.Uri.encode(param) + "&PageIndex=" + pageIndex
				+ "&PageSize=" + pageSize + ServerConfig.getCommonParams(context)), 0, true, false));
	}

	/** url of an image asked for at size x size pixels. */
	public static String buildImageUrl(Context context, String url, int size) {
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + size + "&h=" + size;
	}

	/** The friends' dynamics (A5). */
	public static HttpResponse getFriendDynamics(Context context) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/friend/wsfrienddynamic."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** The pictures of the user's album (A5). */
	public static HttpResponse getAlbum(Context context) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/album/wsalbumlist."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false);
	}
}
