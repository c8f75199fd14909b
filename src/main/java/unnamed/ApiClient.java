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

	/** A10: one page (size shops) of the shops around in area (0: all) whose names hold keyword. */
	public static AroundShopList loadAroundShops(Context context, int areaId, String keyword, int page, int size)
			throws Exception {
		return new AroundShopList(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/shoploc/wslist."
				+ ServerConfig.pageExtension + "?AreaID=" + areaId + "&Keyword=" + android.net.Uri.encode(keyword)
				+ "&Page=" + page + "&PageSize=" + size + ServerConfig.getCommonParams(context)), 0, true, false));
	}

	/** A10: the areas that shops around are listed by. */
	public static java.util.ArrayList<CityItem> loadAreas(Context context) throws Exception {
		java.util.ArrayList<CityItem> areas = new java.util.ArrayList<CityItem>();
		for (HttpResponse area : HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/shoploc/wsareas."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false)
				.getArray("Areas"))
			areas.add(new CityItem(area));
		return areas;
	}

	/**
	 * What a link of a web page asks: http(s) pages are handled by the web view; "actiongroup:ID"
	 * names an action group.
	 */
	public static UrlAction resolveUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		action.handled = scheme.equals("http") || scheme.equals("https");
		if (scheme.equals("actiongroup")) {
			action.type = ActionType.ACTIONGROUP;
			action.value = url.substring(colon + 1);
		}
		return action;
	}

	/** url of an image of the back end, asked at width x height (when given). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (width <= 0 || height <= 0)
			return url;
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	/** url of a square image of the back end, asked at size x size. */
	public static String buildImageUrl(Context context, String url, int size) {
		return getImageUrl(context, url, size, size);
	}

	/** A11: a page (size comments) of the comments that url lists. */
	public static ShopCommentPage loadComments(Context context, String url, int page, int size) throws Exception {
		return new ShopCommentPage(HttpClient.request(context, url + "&Page=" + page + "&PageSize=" + size
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * A11: sends text as a comment of shop's category; exceedId (the comment answered) and
	 * floorNum are 0 for a new comment.
	 */
	public static CommentSendResult sendComment(Context context, long shopId, String text, long exceedId,
			long floorNum, long categoryId, String images, String location) throws Exception {
		return new CommentSendResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/comment/wssend."
				+ ServerConfig.pageExtension + "?ShopID=" + shopId + "&CategoryID=" + categoryId + "&Content="
				+ android.net.Uri.encode(text) + "&ExceedID=" + exceedId + "&FloorNum=" + floorNum + "&Images="
				+ android.net.Uri.encode(images) + "&Location=" + android.net.Uri.encode(location)
				+ ServerConfig.getCommonParams(context)), 0, false, true));
	}

	/** A11: deletes the user's comment id. */
	public static ActionPage deleteComment(Context context, long id) throws Exception {
		return new ActionPage(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/comment/wsdelete."
				+ ServerConfig.pageExtension + "?CommentID=" + id + ServerConfig.getCommonParams(context)), 0, false, false)
				.getObject("StatusInfo"));
	}
}
