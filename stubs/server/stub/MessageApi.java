// Part of the stub back end: the signed-in user's conversations and their messages.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MessageApi {
	private MessageApi() {
	}

	static void register(StubServer stub) throws Exception {
		JSONObject data = StubServer.load("message.json");
		stub.data.put("Message", data);
		stub.addImages(data);
		// Conversations, the latest first.
		stub.register("/weshop/message/wslastmessagelist.json", query -> {
			JSONArray conversations = stub.own(data.getJSONObject("Conversations"), query);
			if (conversations == null)
				return OrderApi.refuse("请先登录");
			int size = OrderApi.number(query, "PageSize"), page = OrderApi.number(query, "Page");
			if (size < 1 || page < 1)
				return OrderApi.refuse("参数错误");
			List<JSONObject> sorted = new ArrayList<JSONObject>();
			for (JSONObject o : OrderApi.each(conversations))
				sorted.add(o);
			sorted.sort((a, b) -> time(b).compareTo(time(a)));
			JSONArray items = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) {
				JSONObject c = sorted.get(i);
				items.put(new JSONObject().put("ID", i + 1).put("UID", c.getString("UID")).put("Name", c.getString("Name"))
						.put("Avatar", c.getString("Avatar")).put("Unread", c.getInt("Unread"))
						.put("Content", last(c).getString("Content")).put("Time", last(c).getString("Time")));
			}
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Items", items)
					.put("PageCount", (sorted.size() + size - 1) / size).put("TotalCount", sorted.size());
		});
		// A conversation's messages, the newest first; reading it clears its unread count.
		stub.register("/weshop/message/wsmessagehistory.json", query -> {
			JSONArray conversations = stub.own(data.getJSONObject("Conversations"), query);
			if (conversations == null)
				return OrderApi.refuse("请先登录");
			int size = OrderApi.number(query, "PageSize"), page = OrderApi.number(query, "Page");
			JSONObject c = null;
			for (JSONObject o : OrderApi.each(conversations))
				if (o.getString("UID").equals(query.get("toUID")))
					c = o;
			if (c == null)
				return OrderApi.refuse("会话不存在");
			if (size < 1 || page < 1)
				return OrderApi.refuse("参数错误");
			c.put("Unread", 0);
			JSONArray all = c.getJSONArray("Messages"), messages = new JSONArray(), products = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
				int index = all.length() - 1 - i;
				JSONObject m = all.getJSONObject(index);
				boolean self = m.optBoolean("IsSelf");
				messages.put(new JSONObject(m.toString()).put("ID", index + 1)
						.put("Avatar", self ? "{server}/img/avatar_me.png?w=48&h=48" : c.getString("Avatar")));
				for (JSONObject p : OrderApi.each(data.getJSONArray("Products")))
					if (p.getInt("ID") == m.optInt("ProductID"))
						products.put(p);
			}
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Messages", messages)
					.put("Products", products).put("PageCount", (all.length() + size - 1) / size).put("TotalCount", all.length());
		});
	}

	private static String time(JSONObject conversation) {
		try {
			return last(conversation).getString("Time");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static JSONObject last(JSONObject conversation) throws Exception {
		JSONArray messages = conversation.getJSONArray("Messages");
		return messages.getJSONObject(messages.length() - 1);
	}
}
