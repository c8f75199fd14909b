// Part of the stub back end: module pages, lists (a page at a time), person and weibo details (data in modulepage.json).
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

final class ModulePageApi {
	private ModulePageApi() {
	}

	static void register(StubServer stub) throws Exception {
		JSONObject data = StubServer.load("modulepage.json");
		stub.data.put("ModulePage", data);
		// The module page Source; a page's own StatusInfo (e.g. actions to choose from) stands.
		stub.register("/app/page.json", query -> {
			JSONObject page = data.getJSONObject("Pages").optJSONObject(query.getOrDefault("Source", ""));
			if (page == null)
				return refuse("页面不存在");
			JSONObject answer = new JSONObject(page.toString());
			if (!answer.has("StatusInfo"))
				answer.put("StatusInfo", StubServer.status(true, ""));
			return answer;
		});
		// Page Page (PageSize rows) of list Source, with the number of pages.
		stub.register("/app/list.json", query -> {
			JSONObject list = data.getJSONObject("Lists").optJSONObject(query.getOrDefault("Source", ""));
			if (list == null)
				return refuse("列表不存在");
			int page = number(query.get("Page")), size = number(query.get("PageSize"));
			if (page < 1 || size < 1)
				return refuse("参数错误");
			JSONArray items = list.getJSONArray("Items");
			if (items.length() == 0)
				return refuse("暂无内容");
			int pageCount = (items.length() + size - 1) / size;
			if (page > pageCount)
				return refuse("没有更多了");
			JSONArray rows = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(items.length(), page * size); i++)
				rows.put(items.get(i));
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("PageCount", pageCount)
					.put(list.getString("Kind"), rows);
		});
		stub.register("/app/person.json", query -> detail(data.getJSONObject("Persons"), query.get("ID"), "Page"));
		stub.register("/app/weibo.json", query -> detail(data.getJSONObject("Weibos"), query.get("ID"), "Detail"));
	}

	private static JSONObject detail(JSONObject all, String id, String name) throws Exception {
		if (id == null || !all.has(id))
			return refuse("内容不存在");
		return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put(name, all.getJSONObject(id));
	}

	private static JSONObject refuse(String message) throws Exception {
		return new JSONObject().put("StatusInfo", StubServer.status(false, message));
	}

	private static int number(String value) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
