/*
 * Builds the parts of every back-end URL: a base read from the "server_url" setting with the
 * resource as fallback, and the query parameters for the app and the login. Both methods read
 * SharedPreferences on every call, so a changed setting or a new login applies from the next
 * request onward.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3622909.R;

/**
 * Where the back end is and what every call to it carries.
 */
public final class ServerConfig {
	/** The extension of the back end's pages: /path/Page.json */
	public static final String pageExtension = "json";

	/**
	 * The constructor is private, so the class is used only through its static members.
	 */
	private ServerConfig() {
	}

	/**
	 * The back end's base URL: the "server_url" setting (preferences "config"), else the
	 * server_url resource; path is appended.
	 */
	public static String getBaseUrl(Context context, String path) {
		String url = context.getSharedPreferences("config", Context.MODE_PRIVATE).getString("server_url",
				context.getString(R.string.server_url));
		// No separator is added here, so the path must supply whatever the base lacks; for
		// example, a base ending in "/" plus "api/x" gives ".../api/x".
		return url + path;
	}

	/** The query parameters every call carries: the app and the signed-in user. */
	public static String getCommonParams(Context context) {
		// Each parameter starts with "&", so this must follow a query that already has its first
		// parameter. With no saved login the result ends in "LoginString=" with an empty value.
		return "&AppID=" + context.getString(R.string.app_id) + "&LoginString="
				+ android.net.Uri.encode(context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("LoginString", ""));
	}

	/** The signed-in user's login string, as the last login answered it. */
	public static String loginString = "";
	/** The local user id; cleared on logout. */
	public static String localID = "";
}
