// Part of the stub back end: the HTML mode's pages, item images and place cards, by SourceID.
package stub;

import org.json.JSONObject;

import java.util.Map;

final class HtmlModeApi {
	private HtmlModeApi() {
	}

	static void register(StubServer stub) throws Exception {
		stub.data.put("HtmlMode", StubServer.load("htmlmode.json"));
		stub.register("/app/htmlmode.json", query -> find(stub, "HtmlPages", query, "HtmlMode"));
		stub.register("/app/image.json", query -> find(stub, "ItemImages", query, "Image"));
		stub.register("/app/mapcard.json", query -> find(stub, "MapCards", query, "Card"));
		// /html/NAME: a small page for each start page of HtmlPages.
		stub.register("/html/", query -> {
			JSONObject pages = stub.data.getJSONObject("HtmlMode").getJSONObject("HtmlPages");
			for (String id : pages.keySet())
				if (pages.getJSONObject(id).getString("StartUrl").endsWith("/html/" + query.get("_name")))
					return "<html><head><meta charset=\"utf-8\"><title>" + id + "</title></head><body><h1>" + id
							+ "</h1></body></html>";
			return null;
		});
	}

	/** The row SourceID of table, answered as member name; refused when SourceID is missing or unknown. */
	private static JSONObject find(StubServer stub, String table, Map<String, String> query, String name)
			throws Exception {
		String id = query.getOrDefault("SourceID", "");
		JSONObject rows = stub.data.getJSONObject("HtmlMode").getJSONObject(table);
		if (id.isEmpty())
			return new JSONObject().put("StatusInfo", StubServer.status(false, "缺少SourceID"));
		if (!rows.has(id))
			return new JSONObject().put("StatusInfo", StubServer.status(false, "没有找到：" + id));
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put(name, rows.getJSONObject(id));
	}
}
