// Part of the stub back end: users (login, registration, password and name changes, logout), the
// app's versions and the pay data of orders, kept in memory from account.json.
package stub;

import static stub.StubServer.answer;

import org.json.JSONArray;
import org.json.JSONObject;


final class AccountApi {
	private AccountApi() {
	}

	static void register(StubServer stub) throws Exception {
		JSONObject data = StubServer.load("account.json");
		stub.data.put("Account", data);
		JSONArray users = data.getJSONArray("Users");
		stub.register("/passport/UserLogin.json", q -> {
			JSONObject user = find(users, "UserName", q.get("u"));
			if (user == null)
				return answer(false, "用户名不存在");
			// Passwords are kept in the loaded account data and compared as plain text, both here
			// and when a password is changed.
			if (!user.getString("PassWord").equals(q.get("p")))
				return answer(false, "密码错误");
			return answer(true, "登录成功").put("LoginString", login(stub, user));
		});
		stub.register("/passport/UserReg.json", q -> {
			String name = q.getOrDefault("u", "").trim(), password = q.getOrDefault("p", "");
			if (name.isEmpty() || password.isEmpty())
				return answer(false, "请填写用户名和密码");
			if (!password.equals(q.get("p2")))
				return answer(false, "两次输入的密码不一致");
			if (find(users, "UserName", name) != null)
				return answer(false, "用户名已存在");
			String email = q.getOrDefault("email", "");
			if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
				return answer(false, "邮箱格式不正确");
			JSONObject user = new JSONObject().put("UserName", name).put("PassWord", password).put("Email", email);
			users.put(user);
			return answer(true, "注册成功").put("LoginString", login(stub, user));
		});
		stub.register("/passport/UserPswEdit.json", q -> {
			JSONObject user = find(users, "Phone", stub.user(q));
			if (user == null)
				return answer(false, "请先登录");
			if (!user.getString("PassWord").equals(q.get("OldPassWord")))
				return answer(false, "原密码错误");
			if (q.getOrDefault("NewPassWord", "").isEmpty())
				return answer(false, "新密码不能为空");
			user.put("PassWord", q.get("NewPassWord"));
			return answer(true, "密码修改成功");
		});
		stub.register("/passport/UserNameEdit.json", q -> {
			JSONObject user = find(users, "Phone", stub.user(q));
			if (user == null)
				return answer(false, "请先登录");
			if (!user.getString("UserName").equals(q.get("OldUserName")))
				return answer(false, "原用户名错误");
			String name = q.getOrDefault("NewUserName", "");
			if (name.isEmpty())
				return answer(false, "新用户名不能为空");
			if (find(users, "UserName", name) != null)
				return answer(false, "用户名已存在");
			user.put("UserName", name);
			return answer(true, "用户名修改成功");
		});
		stub.register("/weshop/login/WsUserLogout.json", q -> {
			if (!stub.logout(q))
				return answer(false, "尚未登录");
			return answer(true, "已注销");
		});
		stub.register("/utility/Update.json", q -> {
			if (!stub.data.getJSONObject("App").getString("AppID").equals(q.get("AppID")))
				return answer(false, "unknown app");
			JSONArray updates = data.getJSONArray("Updates");
			JSONObject newest = updates.getJSONObject(0);
			for (int i = 1; i < updates.length(); i++)
				if (updates.getJSONObject(i).getString("ReleaseDate").compareTo(newest.getString("ReleaseDate")) > 0)
					newest = updates.getJSONObject(i);
			// The newest's download is for an app below it; one that sends no Version counts as 0.
			boolean newer = compare(newest.getString("Version"), q.getOrDefault("Version", "")) > 0;
			return answer(true, "").put("Version", newest.getString("Version"))
					.put("ReleaseDate", newest.getString("ReleaseDate")).put("DownloadUrl", newer ? newest.getString("DownloadUrl") : "");
		});
		stub.register("/pay/PayGet.json", q -> {
			JSONObject order = find(data.getJSONArray("Orders"), "SourceID", q.get("SourceID"));
			if (order == null)
				return answer(false, "订单不存在");
			if (order.getBoolean("Paid"))
				return answer(false, "订单已支付");
			if (!("," + order.getJSONArray("PayTypes").join(",") + ",").contains("," + q.get("PayType") + ","))
				return answer(false, "不支持的支付方式");
			JSONArray pays = order.has("Pays") ? order.getJSONArray("Pays") : new JSONArray();
			// This handler never sets Paid, so an order can be asked for pay data again and again.
			// Each call adds its PayType to Pays, and the OrderID counts these calls: a second
			// call on order A gives A-2.
			order.put("Pays", pays.put(q.get("PayType")));
			String id = order.getString("SourceID") + "-" + pays.length();
			return answer(true, "").put("OrderID", id)
					.put("PayInfo", "out_trade_no=\"" + id + "\"&total_fee=\"" + order.getString("Fee") + "\"");
		});
	}


	private static JSONObject find(JSONArray list, String key, String value) throws Exception {
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).optString(key).equals(value))
				return list.getJSONObject(i);
		return null;
	}

	/** Dotted versions a and b compared part by part, a missing part as 0: below, at or above 0. */
	private static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = part(x, i) - part(y, i);
			if (d != 0)
				return d;
		}
		return 0;
	}

	private static int part(String[] parts, int i) {
		return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
	}

	/**
	 * Signs user in as the user centre's user of his Phone; one without is made a user of his own under
	 * his name, keyed by his account's place, which no phone and no other account can take.
	 */
	private static String login(StubServer stub, JSONObject user) throws Exception {
		if (!user.has("Phone")) {
			JSONArray users = stub.data.getJSONObject("Account").getJSONArray("Users");
			int place = 0;
			while (users.get(place) != user)
				place++;
			user.put("Phone", WeShopUserApi.person(stub, "account" + place, user.getString("UserName")));
		}
		return stub.login(user.getString("Phone"));
	}
}
