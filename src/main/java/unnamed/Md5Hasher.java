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

	/** dip display pixels in pixels of context's screen. */
	public static int dipToPx(android.content.Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
	}
}
