/*
 * Fetches a URL with HttpURLConnection and returns the body; request decodes it as UTF-8 JSON into
 * an HttpResponse, and getBitmap decodes it as an image. Both go through read, which turns a
 * POST's query into a form body, uses one timeout for both connect and read, and rejects any
 * status but 200.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the back end over HTTP.
 */
public final class HttpClient {
	private HttpClient() {
	}

	/**
	 * Asks url and reads its JSON answer. A timeout of 0 or less takes 20 seconds; retry asks once
	 * more after a failed call; post sends the query string as a form body.
	 */
	public static HttpResponse request(Context context, String url, int timeout, boolean retry, boolean post)
			throws Exception {
		// Any failure, whether network, status or JSON, lands in the catch; with retry the call is
		// made once more, and a second failure propagates.
		try {
			return new HttpResponse(new JSONObject(new String(read(url, timeout, post), "UTF-8")));
		} catch (Exception e) {
			if (!retry)
				throw e;
			return new HttpResponse(new JSONObject(new String(read(url, timeout, post), "UTF-8")));
		}
	}

	/** The image at url, or null when it can't be had. */
	public static Bitmap getBitmap(Context context, String url) throws Exception {
		// A GET with the 20 second default; bytes that do not decode give null, while a failed
		// request throws.
		byte[] data = read(url, 0, false);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private static byte[] read(String url, int timeout, boolean post) throws Exception {
		String query = "";
		int mark = url.indexOf('?');
		if (post && mark >= 0) {
			// With post, "h/p?a=1&b=2" becomes the URL "h/p" and the body "a=1&b=2"; without a '?'
			// the body is empty.
			query = url.substring(mark + 1);
			url = url.substring(0, mark);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Seconds become milliseconds: 15 gives 15000, while 0 or -3 gives 20000.
		int millis = (timeout > 0 ? timeout : 20) * 1000;
		connection.setConnectTimeout(millis);
		connection.setReadTimeout(millis);
		try {
			if (post) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(query.getBytes("UTF-8"));
				out.close();
			}
			if (connection.getResponseCode() != 200)
				throw new Exception("HTTP " + connection.getResponseCode() + " " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				bytes.write(buffer, 0, n);
			in.close();
			return bytes.toByteArray();
		} finally {
			connection.disconnect();
		}
	}
}
