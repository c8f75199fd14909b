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

	/** The areas under area parentId (1: the provinces). */
	public static CityListResult getCityList(Context context, int parentId) throws Exception {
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
		String url = ServerConfig.getBaseUrl(context, "") + "/weshop/user/WsReceiverUpdate."
				+ ServerConfig.pageExtension + "?ReceiverID=" + info.id + "&Province=" + info.provinceId + "&City="
				+ info.cityId + "&District=" + info.districtId + "&postCode=" + android.net.Uri.encode(info.postCode)
				+ "&address=" + android.net.Uri.encode(info.address) + "&receiverName="
				+ android.net.Uri.encode(info.receiverName) + "&mobileNumber=" + android.net.Uri.encode(info.mobileNumber)
				+ "&IsDefault=" + info.isDefault + ServerConfig.getCommonParams(context);
		return new ActionPage(HttpClient.request(context, url, 0, true, false).getObject("StatusInfo"));
	}

	/** Shows message under title with icon in a dialog with one button that closes it. */
	public static void showDialog(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** Shows a progress dialog with message. */
	public static android.app.Dialog createProgressDialog(Context context, String title, String message,
			boolean cancelable) {
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
	}
}
