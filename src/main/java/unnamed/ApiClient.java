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

	/** url with the size to draw it at, when both are positive. */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (width <= 0 || height <= 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	private static HttpResponse weshop(Context context, String path, String params) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/" + path + "."
				+ ServerConfig.pageExtension + "?" + params + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** One page of the user's orders; param is the screen's action parameter. */
	public static MyOrderResult loadMyOrders(Context context, String param, int pageSize, int page) throws Exception {
		return new MyOrderResult(weshop(context, "order/wsmyorderlist", param + "&PageSize=" + pageSize + "&Page=" + page));
	}

	public static ShopOrderData getOrderDetail(Context context, String param) throws Exception {
		return new ShopOrderData(weshop(context, "order/wsorderdetail", param));
	}

	public static LogisticData getLogistic(Context context, String param) throws Exception {
		return new LogisticData(weshop(context, "order/wsorderlogistic", param));
	}

	public static LastMessageResult getLastMessages(Context context, int pageSize, int page) throws Exception {
		return new LastMessageResult(weshop(context, "message/wslastmessagelist", "PageSize=" + pageSize + "&Page=" + page));
	}

	public static MessageHistoryResult getMessageHistory(Context context, String userId, int pageSize, int page)
			throws Exception {
		return new MessageHistoryResult(weshop(context, "message/wsmessagehistory", "toUID="
				+ android.net.Uri.encode(userId) + "&PageSize=" + pageSize + "&Page=" + page));
	}
}
