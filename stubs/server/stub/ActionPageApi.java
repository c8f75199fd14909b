// Part of the stub back end: action pages, their actions handed out three a page.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

final class ActionPageApi {
	private static final int PAGE_SIZE = 3;

	private ActionPageApi() {
	}

	static void register(StubServer stub) throws Exception {
		stub.data.put("ActionPage", StubServer.load("actionpage.json"));
		stub.register("/app/actionpage.json", query -> {
			JSONObject pages = stub.data.getJSONObject("ActionPage").getJSONObject("ActionPages");
			String id = query.getOrDefault("SourceID", "");
			if (!pages.has(id))
				return new JSONObject().put("StatusInfo", StubServer.status(false, "没有这个页面：" + id));
			int number;
			try {
				number = Integer.parseInt(query.getOrDefault("Page", "1"));
			} catch (NumberFormatException e) {
				number = 0;
			}
			JSONObject page = pages.getJSONObject(id);
			JSONArray all = page.getJSONArray("Actions");
			int from = (number - 1) * PAGE_SIZE;
			if (number < 1 || (from >= all.length() && number > 1))
				return new JSONObject().put("StatusInfo", StubServer.status(false, "没有第" + query.get("Page") + "页"));
			JSONArray actions = new JSONArray();
			for (int i = from; i < Math.min(all.length(), from + PAGE_SIZE); i++)
				actions.put(all.get(i));
			JSONObject status = StubServer.status(true, "").put("Param", page.getString("Param")).put("Actions", actions)
					.put("Finished", from + PAGE_SIZE >= all.length());
			JSONObject answer = new JSONObject(page.toString()).put("StatusInfo", status);
			answer.remove("Actions");
			return answer;
		});
	}
}
