package unnamed;

import java.security.MessageDigest;

public final class Md5Hasher {
	private Md5Hasher() {
	}

	/** The lower-case hex MD5 of text. */
	public static String hash(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	/** Whether the device has a connected network. */
	public static boolean checkNetwork(android.content.Context context) {
		android.net.NetworkInfo info = ((android.net.ConnectivityManager) context
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** dip in pixels on this screen. */
	public static int dipToPx(android.content.Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/** Whether a user is signed in; when not, he is asked to. */
	public static boolean checkLogin(android.content.Context context) {
		if (!context.getSharedPreferences("login", 0).getString("LoginString", "").equals(""))
			return true;
		android.widget.Toast.makeText(context, cn.zhui.client3622909.R.string.login_first,
				android.widget.Toast.LENGTH_SHORT).show();
		return false;
	}
}
