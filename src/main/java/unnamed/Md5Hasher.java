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
}
