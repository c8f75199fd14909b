// Part of the stub back end: the app's home (pages, menu, startup advert) and the images and media it names.
package stub;

import org.json.JSONObject;

final class HomeApi {
	private HomeApi() {
	}

	static void register(StubServer stub) {
		stub.register("/app/home.json", query -> {
			if (!stub.data.getJSONObject("App").getString("AppID").equals(query.get("AppID")))
				return new JSONObject().put("StatusInfo", StubServer.status(false, "unknown app"));
			return stub.data.getJSONObject("Home");
		});
		// /img/NAME.png?w=W&h=H draws image NAME in its colour of data's Images, W x H (32 x 32 by default).
		stub.register("/img/", query -> {
			String name = query.get("_name").replace(".png", "");
			JSONObject images = stub.data.getJSONObject("Images");
			return images.has(name) ? Png.solid(size(query.get("w")), size(query.get("h")),
					Integer.parseInt(images.getString(name), 16)) : null;
		});
		// /media/NAME: a second's tone (a plain WAV) for each medium the home's menu names.
		stub.register("/media/", query -> {
			org.json.JSONArray menu = stub.data.getJSONObject("Home").getJSONArray("Menu");
			for (int i = 0; i < menu.length(); i++)
				if (menu.getJSONObject(i).optString("Source").endsWith("/media/" + query.get("_name")))
					return Wav.tone(1000, 440);
			return null;
		});
	}

	private static int size(String value) {
		return value == null ? 32 : Math.max(1, Math.min(1024, Integer.parseInt(value)));
	}
}
