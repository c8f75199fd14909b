// Stand-in for the app's back end, which can't be had: a small HTTP server that keeps its data in
// memory (loaded from data.json beside this file) and does the work the app's calls ask for.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
	/**
	 * One path's work (a path ending in / serves every name below it): the query's parameters in, a JSONObject,
	 * a String (an HTML page) or bytes (a PNG image or a WAV sound) out.
	 */
	public interface Route {
		Object handle(Map<String, String> query) throws Exception;
	}

	/** Everything the back end keeps. */
	public final JSONObject data;
	private final HttpServer server;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	/** The one store of sessions: each LoginString that a login issued, with the user it names (the user centre's key). */
	private final Map<String, String> sessions = new HashMap<String, String>();

	private StubServer(int port) throws Exception {
		this.data = load("data.json");
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.server.createContext("/", this::serve);
		HomeApi.register(this);
		CouponApi.register(this);
		AccountApi.register(this);
		ModulePageApi.register(this);
		OrderApi.register(this);
		MessageApi.register(this);
		HtmlModeApi.register(this);
		ActionPageApi.register(this);
		WeShopUserApi.register(this);
		AddressApi.register(this);
		CartApi.register(this);
		AroundApi.register(this);
		ShopHomeApi.register(this);
	}

	/** A JSON file of data beside this class (on the class path, else in stubs/server/stub). */
	public static JSONObject load(String file) throws Exception {
		InputStream in = StubServer.class.getResourceAsStream(file);
		if (in == null)
			in = new java.io.FileInputStream("stubs/server/stub/" + file);
		return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
	}

	/** Adds a part's Images (name: colour) to those that /img/ draws. */
	void addImages(JSONObject part) throws Exception {
		JSONObject images = part.getJSONObject("Images");
		for (String name : images.keySet())
			this.data.getJSONObject("Images").put(name, images.get(name));
	}

	/** Starts a server on port (0: a free one). */
	public static StubServer start(int port) throws Exception {
		StubServer stub = new StubServer(port);
		stub.server.start();
		return stub;
	}

	public String url() {
		return "http://127.0.0.1:" + this.server.getAddress().getPort();
	}

	public void stop() {
		this.server.stop(0);
	}

	public void register(String path, Route route) {
		this.routes.put(path, route);
	}

	private void serve(HttpExchange exchange) throws java.io.IOException {
		byte[] body;
		int status = 200;
		String type = "application/json; charset=utf-8";
		try {
			Map<String, String> query = parse(exchange.getRequestURI().getRawQuery());
			ByteArrayOutputStream form = new ByteArrayOutputStream();
			exchange.getRequestBody().transferTo(form);
			query.putAll(parse(form.toString("UTF-8")));
			query.put("_name", exchange.getRequestURI().getPath().replaceAll(".*/", ""));
			String path = exchange.getRequestURI().getPath();
			Route route = this.routes.get(path);
			if (route == null && path.lastIndexOf('/') > 0)
				route = this.routes.get(path.substring(0, path.lastIndexOf('/') + 1));
			Object answer = route == null ? null : route.handle(query);
			if (answer == null) {
				status = 404;
				body = "{}".getBytes("UTF-8");
			} else if (answer instanceof byte[]) {
				body = (byte[]) answer;
				type = new String(body, 0, Math.min(4, body.length), "US-ASCII").equals("RIFF") ? "audio/wav" : "image/png";
			} else {
				if (answer instanceof String)
					type = "text/html; charset=utf-8";
				// Data names the server's own address as {server}.
				body = answer.toString().replace("{server}", url()).getBytes("UTF-8");
			}
		} catch (Exception e) {
			status = 500;
			body = JSONObject.quote(e.toString()).getBytes("UTF-8");
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> parse(String query) throws Exception {
		Map<String, String> map = new HashMap<String, String>();
		if (query == null)
			return map;
		for (String pair : query.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
					eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return map;
	}

	/** Issues a LoginString that names user to every part. */
	String login(String user) {
		String token = java.util.UUID.randomUUID().toString();
		this.sessions.put(token, user);
		return token;
	}

	/** Ends the session that the call's LoginString names; false when there is none. */
	boolean logout(Map<String, String> query) {
		return this.sessions.remove(query.getOrDefault("LoginString", "")) != null;
	}

	/** The user that the call's LoginString names, or null. */
	String user(Map<String, String> query) {
		return this.sessions.get(query.getOrDefault("LoginString", ""));
	}

	/** The signed-in user's list in store, keyed by user (made empty for a user new there), or null when nobody is signed in. */
	JSONArray own(JSONObject store, Map<String, String> query) throws Exception {
		String user = user(query);
		if (user != null && !store.has(user))
			store.put(user, new JSONArray());
		return user == null ? null : store.getJSONArray(user);
	}

	/** A StatusInfo member: success, or failure with the message the app shows. */
	public static JSONObject status(boolean success, String message) throws Exception {
		return new JSONObject().put("Success", success).put("Message", message);
	}

	/** An answer of one StatusInfo member. */
	public static JSONObject answer(boolean success, String message) throws Exception {
		return new JSONObject().put("StatusInfo", status(success, message));
	}

	/** The item of list whose ID is id, or null. */
	public static JSONObject find(JSONArray list, int id) throws Exception {
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).getInt("ID") == id)
				return list.getJSONObject(i);
		return null;
	}

	public static void main(String[] args) throws Exception {
		StubServer stub = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8080")));
		System.out.println("stub back end at " + stub.url());
	}
}
