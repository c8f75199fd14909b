/*
 * Static helpers: an MD5 hex digest, a drawable id looked up by name, dip to pixel conversion, and
 * checks for a connected network and a stored login.
 */
package unnamed;

import java.security.MessageDigest;

public final class Md5Hasher {
	private Md5Hasher() {
	}

	/** The lower-case hex MD5 of text. */
	public static String hash(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		// & 0xff makes byte -1 the int 255, printed "ff"; the 16 digest bytes always give 32
		// characters.
		for (byte b : digest)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	/** The id of the drawable named name, or 0 when there is none. */
	public static int getIconId(android.content.Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** dip in pixels of context's screen. */
	public static int dipToPx(android.content.Context context, float dip) {
		// Adding 0.5 before the cast rounds positive values: 3 dip at density 1.5 is 4.5, giving
		// 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** Whether the device has a connected network. */
	public static boolean checkNetwork(android.content.Context context) {
		android.net.NetworkInfo info = ((android.net.ConnectivityManager) context
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Whether a user is signed in; when not, he is asked to. */
	public static boolean checkLogin(android.content.Context context) {
		// Signed in means the private login preferences hold a non-empty LoginString; a missing
		// one reads as empty.
		if (!context.getSharedPreferences("login", 0).getString("LoginString", "").equals(""))
			return true;
		android.widget.Toast.makeText(context, cn.zhui.client3622909.R.string.login_first,
				android.widget.Toast.LENGTH_SHORT).show();
		return false;
	}
}
