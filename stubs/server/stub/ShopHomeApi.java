// Part of the stub back end: the shop home, goods detail and the comments of a shop's goods
// (list, send, delete); the user is the user centre's user whose session the LoginString names.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ShopHomeApi {
	private ShopHomeApi() {
	}

	static void register(StubServer stub) throws Exception {
		stub.data.put("ShopHome", StubServer.load("shophome.json"));
		stub.register("/weshop/shop/wsindex.json", query -> {
			if (find(data(stub), "Shops", number(query, "ShopID")) == null)
				return refuse("no such shop");
			JSONArray goods = new JSONArray();
			JSONArray all = data(stub).getJSONArray("Goods");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("ShopID") == number(query, "ShopID"))
					goods.put(new JSONObject(all.getJSONObject(i).toString()).put("Action", new JSONObject().put("Type", 1901)
							.put("Title", all.getJSONObject(i).getString("Name"))
							.put("ActionParam", "&GoodsID=" + all.getJSONObject(i).getInt("ID"))));
			return ok().put("Goods", goods);
		});
		stub.register("/weshop/goods/wsdetail.json", query -> {
			JSONObject goods = find(data(stub), "Goods", number(query, "GoodsID"));
			if (goods == null)
				return refuse("no such goods");
			return ok().put("Goods", goods).put("Comments",
					comments(stub, query, goods.getInt("ShopID"), goods.getInt("ID"), false));
		});
		stub.register("/weshop/comment/wslist.json", query -> {
			JSONObject shop = find(data(stub), "Shops", number(query, "ShopID"));
			if (shop == null)
				return refuse("no such shop");
			boolean self = "1".equals(query.get("self"));
			if (self && user(stub, query) == 0)
				return refuse("请先登录");
			JSONArray comments = comments(stub, query, shop.getInt("ID"), number(query, "CategoryID"), self);
			int page = Math.max(1, number(query, "Page")), size = Math.max(1, number(query, "PageSize"));
			JSONArray paged = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(comments.length(), page * size); i++)
				paged.put(comments.get(i));
			return ok().put("Shop", shop).put("Comments", paged);
		});
		stub.register("/weshop/comment/wssend.json", query -> {
			int user = user(stub, query);
			if (user == 0)
				return refuse("请先登录");
			if (query.getOrDefault("Content", "").trim().isEmpty())
				return refuse("评论内容不能为空");
			if (find(data(stub), "Shops", number(query, "ShopID")) == null)
				return refuse("no such shop");
			JSONArray all = data(stub).getJSONArray("Comments");
			int id = all.length() == 0 ? 1 : all.getJSONObject(all.length() - 1).getInt("ID") + 1;
			JSONObject comment = new JSONObject().put("ID", id).put("ShopID", number(query, "ShopID"))
					.put("CategoryID", number(query, "CategoryID")).put("UserID", user)
					.put("ParentID", Math.max(0, number(query, "ExceedID"))).put("Date", java.time.LocalDate.now().toString())
					.put("Location", query.getOrDefault("Location", "")).put("Content", query.get("Content"))
					.put("Images", new JSONArray());
			all.put(comment);
			return ok().put("Comment", shown(stub, comment, user));
		});
		stub.register("/weshop/comment/wsdelete.json", query -> {
			int user = user(stub, query);
			if (user == 0)
				return refuse("请先登录");
			JSONArray all = data(stub).getJSONArray("Comments");
			for (int i = 0; i < all.length(); i++)
				if (all.getJSONObject(i).getInt("ID") == number(query, "CommentID")) {
					if (all.getJSONObject(i).getInt("UserID") != user)
						return refuse("只能删除自己的评论");
					all.remove(i);
					return ok();
				}
			return refuse("no such comment");
		});
	}

	/** The comments of shop's category (0: all), newest first; self: only the user's. */
	private static JSONArray comments(StubServer stub, Map<String, String> query, int shop, int category, boolean self)
			throws Exception {
		int user = user(stub, query);
		JSONArray all = data(stub).getJSONArray("Comments"), found = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject c = all.getJSONObject(i);
			if (c.getInt("ShopID") == shop && (category <= 0 || c.getInt("CategoryID") == category)
					&& (!self || c.getInt("UserID") == user))
				found.put(shown(stub, c, user));
		}
		return found;
	}

	/** A comment as the app gets it: with its writer's name (the user centre's user of that ID), level and avatar,
	 * and whether user may delete it. */
	private static JSONObject shown(StubServer stub, JSONObject comment, int user) throws Exception {
		JSONObject writer = data(stub).getJSONObject("Users").optJSONObject(String.valueOf(comment.getInt("UserID")));
		return new JSONObject(comment.toString()).put("Name", WeShopUserApi.user(stub, comment.getInt("UserID")).getString("Name"))
				.put("Level", writer == null ? 1 : writer.getInt("Level"))
				.put("Avatar", "{server}/img/icon_custom.png").put("Deletable", comment.getInt("UserID") == user);
	}

	/** The signed-in user's id, 0 when none. */
	private static int user(StubServer stub, Map<String, String> query) throws Exception {
		String user = stub.user(query);
		return user == null ? 0 : stub.data.getJSONObject("WeShopUser").getJSONObject("Users").getJSONObject(user).getInt("ID");
	}

	private static JSONObject data(StubServer stub) throws Exception {
		return stub.data.getJSONObject("ShopHome");
	}

	private static JSONObject ok() throws Exception {
		return new JSONObject().put("StatusInfo", StubServer.status(true, ""));
	}

	private static JSONObject refuse(String message) throws Exception {
		return new JSONObject().put("StatusInfo", StubServer.status(false, message));
	}

	private static JSONObject find(JSONObject data, String list, int id) throws Exception {
		JSONArray items = data.getJSONArray(list);
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).getInt("ID") == id)
				return items.getJSONObject(i);
		return null;
	}

	/** A whole-number parameter; -1 when missing or not a number. */
	private static int number(Map<String, String> query, String name) {
		try {
			return Integer.parseInt(query.get(name));
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
