/*
 * Builds each back-end url from ServerConfig's base url, a path ending in
 * ServerConfig.pageExtension, the query values and ServerConfig.getCommonParams. It sends the url
 * through HttpClient.request and wraps the reply in a result type. The private helpers get and
 * weshop hold this pattern for the /app and /weshop paths; the other methods write it out in full.
 * The class also holds the dialog and log helpers, and resolveUrl, which turns a page link into a
 * launched action.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import cn.zhui.client3622909.view.PersonDetailPageView;
import cn.zhui.client3622909.view.WeiboDetailPageView;

/**
 * The app's calls to its back end, and its log.
 */
public final class ApiClient {
	private ApiClient() {
	}

	/**
	 * Writes at info level; logError writes at error level together with the throwable's stack
	 * trace.
	 */
	public static void log(String tag, String message) {
		Log.i(tag, message);
	}

	/** The app's home: its pages, its menu bar's actions and the startup advert. */
	public static HttpResponse getHome(Context context) throws Exception {
		// The common params are appended right after "?" with no separator added here. The same
		// holds in every request below: they always follow the last value directly.
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/app/home." + ServerConfig.pageExtension
				+ "?" + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** The areas under area parentId (1: the provinces). */
	public static CityListResult getCityList(Context context, int parentId) throws Exception {
		// This form passes an empty path to getBaseUrl and then concatenates the path onto the url
		// it returns. getHome passes the whole path and query to getBaseUrl instead.
		return new CityListResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "")
				+ "/weshop/user/WsCityList." + ServerConfig.pageExtension + "?ParentID=" + parentId
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/** The user's receiver addresses. */
	public static ReceiverAddress getReceiverAddress(Context context) throws Exception {
		return new ReceiverAddress(HttpClient.request(context, ServerConfig.getBaseUrl(context, "")
				+ "/weshop/user/WsReceiverList." + ServerConfig.pageExtension + "?"
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/** Stores the changed address info; the StatusInfo says whether the back end took it. */
	public static ActionPage updateReceiver(Context context, ReceiverInfo info) throws Exception {
		// String fields go through Uri.encode, while the numeric ids and IsDefault are
		// concatenated as they are. For example, an address "No. 5 Road" is sent as
		// No.%205%20Road.
		String url = ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverUpdate."
				+ ServerConfig.pageExtension + "?ReceiverID=" + info.id + "&Province=" + info.provinceId + "&City="
				+ info.cityId + "&District=" + info.districtId + "&postCode=" + android.net.Uri.encode(info.postCode)
				+ "&address=" + android.net.Uri.encode(info.address) + "&receiverName="
				+ android.net.Uri.encode(info.receiverName) + "&mobileNumber=" + android.net.Uri.encode(info.mobileNumber)
				+ "&IsDefault=" + info.isDefault + ServerConfig.getCommonParams(context);
		// Only the StatusInfo object of the reply is read.
		return new ActionPage(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
	}

	/** Shows message under title with icon in a dialog with one button that closes it. */
	public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** Shows and returns a spinning progress dialog. */
	public static android.app.ProgressDialog showProgressDialog(Context context, String title, String message,
			boolean cancelable) {
		// Passes indeterminate as true; cancelable decides whether the back key dismisses the
		// dialog.
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
	}

	private static HttpResponse get(Context context, String path, String params) throws Exception {
		// Lays out a /app request as path.ext?params followed by the common params. The params
		// therefore need no leading "&", but any further pairs inside them do.
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, path + "." + ServerConfig.pageExtension + "?"
				+ params + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** The module page named source; param (a query string of "&Name=value") is handed on. */
	public static ModulePage getModulePage(Context context, String source, String param) throws Exception {
		return new ModulePage(get(context, "/app/page", "Source=" + Uri.encode(source) + param));
	}

	/** Page page (pageSize rows) of the list named source, filtered by keyword. */
	public static ListPage getListPage(Context context, String source, String keyword, int page, int flag, int pageSize)
			throws Exception {
		// Only source, keyword, page and pageSize reach the url.
		return new ListPage(get(context, "/app/list", "Source=" + Uri.encode(source) + "&Keyword=" + Uri.encode(keyword)
				+ "&Page=" + page + "&PageSize=" + pageSize));
	}

	/**
	 * What a link of a page asks for: "action:TYPE:VALUE" opens an action (a group is left to the
	 * caller), "actionitems:ID" opens the page of action group ID; any other link is the web
	 * view's.
	 */
	public static UrlAction resolveUrl(Context context, String url) {
		UrlAction action = new UrlAction();
		ActionItem item = new ActionItem();
		// For "action:5:a:b" the split with limit 3 gives ["action","5","a:b"], so the type is 5
		// and the value keeps its inner colon, "a:b". For "action:5" the value becomes "". A type
		// that is not a number throws NumberFormatException.
		if (url.startsWith("action:")) {
			String[] parts = url.split(":", 3);
			action.type = Integer.parseInt(parts[1]);
			action.value = parts.length > 2 ? parts[2] : "";
			// A group link returns before anything is launched, and handled stays at its default.
			if (action.type == ActionType.ACTIONGROUP)
				return action;
			item.type = action.type;
			item.source = action.value;
		} else if (url.startsWith("actionitems:")) {
			// The whole link, "actionitems:" prefix included, is handed on as the module page's
			// source.
			item.type = ActionLauncher.TYPE_MODULE_PAGE;
			item.source = url;
		} else {
			// Nothing is launched here; handled true tells the caller the link is its own to deal
			// with.
			action.handled = true;
			return action;
		}
		// The launch happens on the calling thread before resolveUrl returns, and the returned
		// action is not marked handled.
		ActionLauncher.launch(context, item, null);
		return action;
	}

	/** The page of person personId of list source. */
	public static PersonDetailPageView.Result loadPersonPage(Context context, String personId, String source,
			String keyword, String cacheKey, int page, int flag, String order, String filter, int pageSize,
			PersonDetailPageView.PersonData data, boolean cache) throws Exception {
		// Only personId and source go into the query, and both are encoded.
		return new PersonDetailPageView.Result(get(context, "/app/person",
				"ID=" + Uri.encode(personId) + "&Source=" + Uri.encode(source)));
	}

	/** The weibo at url. */
	public static WeiboDetailPageView.Page fetchHtml(Context context, String url, String name, String keyword,
			String extra, int page, int flag, String order, String filter, int pageSize,
			WeiboDetailPageView.Request request, boolean cache) throws Exception {
		// url is encoded as the ID value, and extra is appended raw after it, so it must bring its
		// own "&".
		return new WeiboDetailPageView.Page(get(context, "/app/weibo", "ID=" + Uri.encode(url) + extra));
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

	/** One page (size shops) of the shops around in area (0: all) whose names hold keyword. */
	public static AroundShopList loadAroundShops(Context context, int areaId, String keyword, int page, int size)
			throws Exception {
		return new AroundShopList(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/shoploc/wslist."
				+ ServerConfig.pageExtension + "?AreaID=" + areaId + "&Keyword=" + android.net.Uri.encode(keyword)
				+ "&Page=" + page + "&PageSize=" + size + ServerConfig.getCommonParams(context)), 0, true, false));
	}

	/** The areas that shops around are listed by. */
	public static java.util.ArrayList<CityItem> loadAreas(Context context) throws Exception {
		java.util.ArrayList<CityItem> areas = new java.util.ArrayList<CityItem>();
		// Each element of the Areas array becomes a CityItem, in reply order; an empty array gives
		// an empty list.
		for (HttpResponse area : HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/shoploc/wsareas."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false)
				.getArray("Areas"))
			areas.add(new CityItem(area));
		return areas;
	}

	/** The url of image url drawn width x height (as the back end has it when either is 0). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		// A width or height of 0 or below returns url unchanged, so 0 by 200 asks for no size.
		if (width <= 0 || height <= 0)
			return url;
		// The separator depends on whether url already has a query. "a.jpg" with 100 by 50 becomes
		// "a.jpg?w=100&h=50", while "a.jpg?x=1" becomes "a.jpg?x=1&w=100&h=50".
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	private static HttpResponse weshop(Context context, String path, String params) throws Exception {
		// Same layout as get, under the /weshop/ prefix.
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/" + path + "."
				+ ServerConfig.pageExtension + "?" + params + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** One page of the user's orders; param is the screen's action parameter. */
	public static MyOrderResult loadMyOrders(Context context, String param, int pageSize, int page) throws Exception {
		// param comes first and is not encoded. For example, "FilterType=3" with a page size of 20
		// and page 1 gives ?FilterType=3&PageSize=20&Page=1.
		return new MyOrderResult(weshop(context, "order/wsmyorderlist", param + "&PageSize=" + pageSize + "&Page=" + page));
	}

	public static ShopOrderData getOrderDetail(Context context, String param) throws Exception {
		// param is the whole query and is passed on as given.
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
		// userId is encoded into toUID; paging follows it.
		return new MessageHistoryResult(weshop(context, "message/wsmessagehistory", "toUID="
				+ android.net.Uri.encode(userId) + "&PageSize=" + pageSize + "&Page=" + page));
	}

	/** Page number (from 1) of the action page sourceId. */
	public static HttpResponse getActionPage(Context context, String sourceId, int page) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/app/actionpage." + ServerConfig.pageExtension
				+ "?SourceID=" + android.net.Uri.encode(sourceId) + "&Page=" + page + ServerConfig.getCommonParams(context)),
				0, true, false);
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
		// Unlike loadMyOrders, param is encoded as the value of a single Param key rather than
		// used as raw query pairs.
		return new HomePageData(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/user/wspersonalcenter."
				+ ServerConfig.pageExtension + "?Param=" + android.net.Uri.encode(param) + "&PageIndex=" + pageIndex
				+ "&PageSize=" + pageSize + ServerConfig.getCommonParams(context)), 0, true, false));
	}

	/** url of an image asked for at size x size pixels. */
	public static String buildImageUrl(Context context, String url, int size) {
		// No check on size is made, so 0 gives w=0&h=0; getImageUrl returns the url unchanged in
		// that case.
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + size + "&h=" + size;
	}

	/** The friends' dynamics. */
	public static HttpResponse getFriendDynamics(Context context) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/friend/wsfrienddynamic."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** The pictures of the user's album. */
	public static HttpResponse getAlbum(Context context) throws Exception {
		return HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/album/wsalbumlist."
				+ ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(context)), 0, true, false);
	}

	/** A page (size comments) of the comments that url lists. */
	public static ShopCommentPage loadComments(Context context, String url, int page, int size) throws Exception {
		// url is used as given rather than built from getBaseUrl, and "&Page" is appended to it
		// directly. It must therefore already hold a query, as in ...?ShopID=3, which becomes
		// ...?ShopID=3&Page=2&PageSize=20.
		return new ShopCommentPage(HttpClient.request(context, url + "&Page=" + page + "&PageSize=" + size
				+ ServerConfig.getCommonParams(context), 0, true, false));
	}

	/**
	 * Sends text as a comment of shop's category; exceedId (the comment answered) and
	 * floorNum are 0 for a new comment.
	 */
	public static CommentSendResult sendComment(Context context, long shopId, String text, long exceedId,
			long floorNum, long categoryId, String images, String location) throws Exception {
		// Numbers are sent raw and text, images and location are encoded. The last two flags
		// passed to HttpClient.request are false and true, unlike the reads, which pass true and
		// false.
		return new CommentSendResult(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/comment/wssend."
				+ ServerConfig.pageExtension + "?ShopID=" + shopId + "&CategoryID=" + categoryId + "&Content="
				+ android.net.Uri.encode(text) + "&ExceedID=" + exceedId + "&FloorNum=" + floorNum + "&Images="
				+ android.net.Uri.encode(images) + "&Location=" + android.net.Uri.encode(location)
				+ ServerConfig.getCommonParams(context)), 0, false, true));
	}

	/** Deletes the user's comment id. */
	public static ActionPage deleteComment(Context context, long id) throws Exception {
		// Passes false and false as the last two flags, and reads only the StatusInfo object of
		// the reply.
		return new ActionPage(HttpClient.request(context, ServerConfig.getBaseUrl(context, "/weshop/comment/wsdelete."
				+ ServerConfig.pageExtension + "?CommentID=" + id + ServerConfig.getCommonParams(context)), 0, false, false)
				.getObject("StatusInfo"));
	}
}
