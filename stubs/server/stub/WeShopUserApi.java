// Part of the stub back end: the shop's phone login (codes it issued; its sessions are the server's one store), the user centre,
// order counts, personal centre, friends' dynamics and album.
package stub;

import static stub.StubServer.answer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

/**
 * Serves the shop's user endpoints from JSON loaded once at registration, with new codes and users
 * added to that in-memory data. Unlike a real phone login, the send-code endpoint sends nothing to
 * the phone. It only keeps a random six-digit code under the phone in the data's Codes and answers
 * success. Login then compares the given code with that one and removes it, so each code works
 * once.
 */
final class WeShopUserApi {
	private static final Random RANDOM = new Random();

	private WeShopUserApi() {
	}

	static void register(StubServer stub) throws Exception {
		final JSONObject data = StubServer.load("weshopuser.json");
		stub.data.put("WeShopUser", data);
		stub.addImages(data);
		stub.register("/weshop/login/WsUserLoginSendPhoneCode.json", query -> {
			String phone = query.getOrDefault("phone", "");
			if (!phone.matches("1\\d{10}"))
				return answer(false, "手机号码不正确");
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			data.getJSONObject("Codes").put(phone, code);
			return answer(true, "验证码已发送");
		});
		stub.register("/weshop/login/WsUserLoginByPhone.json", query -> {
			String phone = query.getOrDefault("phone", "");
			String code = query.getOrDefault("code", "");
			JSONObject codes = data.getJSONObject("Codes");
			if (code.isEmpty())
				return answer(false, "请输入验证码");
			if (!codes.has(phone))
				return answer(false, "请先获取验证码");
			if (!codes.getString(phone).equals(code))
				return answer(false, "验证码错误");
			codes.remove(phone);
			return answer(true, "登录成功").put("LoginString", stub.login(person(stub, phone, phone.substring(7))));
		});
		stub.register("/weshop/user/wsuserinfo.json", query -> {
			String phone = phone(stub, query);
			if (phone == null)
				return answer(false, "请先登录");
			JSONObject user = data.getJSONObject("Users").getJSONObject(phone);
			return answer(true, "").put("User", user).put("HideAccount", user.getString("HideAccount"))
					.put("Actions", data.getJSONArray("Actions"))
					.put("Center", new JSONObject().put("MainSection", data.getJSONObject("MainSection")));
		});
		stub.register("/weshop/order/wsordernumber.json", query -> {
			String phone = phone(stub, query);
			if (phone == null)
				return answer(false, "请先登录");
			JSONObject answer = answer(true, "");
			JSONArray orders = stub.data.getJSONObject("Order").getJSONArray("Groups");
			for (int state : new int[] { 3, 4, 5, 8, 6 }) {
				int count = 0;
				for (int i = 0; i < orders.length(); i++)
					if (orders.getJSONObject(i).getString("Phone").equals(phone)
							&& orders.getJSONObject(i).getInt("State") == state)
						count++;
				answer.put("Count" + state, count);
			}
			return answer;
		});
		stub.register("/weshop/user/wspersonalcenter.json", query -> {
			// "&hpUid=ID" in Param asks for that user's home page instead of the signed-in user's.
			java.util.regex.Matcher uid = java.util.regex.Pattern.compile("(?:^|&)hpUid=([^&]*)")
					.matcher(query.getOrDefault("Param", ""));
			boolean other = uid.find();
			String phone = other ? byId(data, uid.group(1)) : phone(stub, query);
			if (phone == null)
				return answer(false, other ? "用户不存在" : "请先登录");
			JSONObject user = data.getJSONObject("Users").getJSONObject(phone);
			JSONObject profile = new JSONObject().put("Type", 1).put("Name", user.getString("Name"))
					.put("Subtitle", other ? "" : phone).put("Value", user.getString("Level")).put("Count", user.getInt("Points"))
					.put("Icon", user.getString("Avatar"))
					.put("Action", new JSONObject().put("Type", 1301).put("Title", user.getString("Name")));
			JSONArray sections = new JSONArray().put(new JSONObject().put("Title", "我")
					.put("Entries", new JSONArray().put(profile)));
			JSONArray more = other ? new JSONArray() : data.getJSONArray("Sections");
			for (int i = 0; i < more.length(); i++)
				sections.put(more.get(i));
			return answer(true, "").put("Sections", sections);
		});
		stub.register("/weshop/friend/wsfrienddynamic.json",
				query -> answer(true, "").put("Dynamics", data.getJSONArray("Dynamics")));
		stub.register("/weshop/album/wsalbumlist.json",
				query -> answer(true, "").put("Pictures", data.getJSONArray("Pictures")));
	}

	/** The phone of the user whose ID is id, or null. */
	private static String byId(JSONObject data, String id) throws Exception {
		JSONObject users = data.getJSONObject("Users");
		for (String phone : users.keySet())
			if (String.valueOf(users.getJSONObject(phone).optInt("ID", -1)).equals(id))
				return phone;
		return null;
	}

	/** The user whose ID is id (a goods comment's writer), or null. */
	static JSONObject user(StubServer stub, int id) throws Exception {
		JSONObject data = stub.data.getJSONObject("WeShopUser");
		String phone = byId(data, String.valueOf(id));
		return phone == null ? null : data.getJSONObject("Users").getJSONObject(phone);
	}

	/** The signed-in user's phone (the key of the user centre's user), or null. */
	static String phone(StubServer stub, Map<String, String> query) throws Exception {
		return stub.user(query);
	}

	/** The key of the user centre's user, who is made with the next ID and name when new. */
	static String person(StubServer stub, String key, String name) throws Exception {
		JSONObject users = stub.data.getJSONObject("WeShopUser").getJSONObject("Users");
		int id = 1;
		for (String other : users.keySet())
			id = Math.max(id, users.getJSONObject(other).optInt("ID") + 1);
		if (!users.has(key))
			users.put(key, new JSONObject(stub.data.getJSONObject("WeShopUser").getJSONObject("NewUser").toString())
					.put("ID", id).put("Name", name));
		return key;
	}

}
