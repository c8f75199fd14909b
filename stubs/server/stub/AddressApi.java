// Part of the stub back end: the area tree and the user's receiver addresses (address.json).
package stub;

import static stub.StubServer.answer;
import static stub.StubServer.find;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class AddressApi {
	private AddressApi() {
	}

	static void register(StubServer stub) throws Exception {
		JSONObject data = StubServer.load("address.json");
		stub.data.put("Address", data);
		JSONArray cities = data.getJSONArray("Cities");
		stub.register("/weshop/user/WsCityList.json", query -> {
			int parent = number(query.get("ParentID"));
			if (find(cities, parent) == null)
				return answer(false, "地区不存在");
			JSONArray children = new JSONArray();
			for (int i = 0; i < cities.length(); i++)
				if (cities.getJSONObject(i).getInt("ParentID") == parent)
					children.put(cities.getJSONObject(i));
			return answer(true, "").put("Cities", children);
		});
		stub.register("/weshop/user/WsReceiverList.json", query -> {
			JSONArray receivers = stub.own(data.getJSONObject("Receivers"), query);
			if (receivers == null)
				return answer(false, "请先登录");
			JSONArray list = new JSONArray();
			for (int i = 0; i < receivers.length(); i++)
				list.put(withFullAddress(cities, receivers.getJSONObject(i)));
			return answer(true, "").put("Receivers", list);
		});
		stub.register("/weshop/user/WsReceiverAdd.json", query -> {
			JSONArray receivers = stub.own(data.getJSONObject("Receivers"), query);
			if (receivers == null)
				return answer(false, "请先登录");
			String refusal = check(cities, query);
			if (refusal != null)
				return answer(false, refusal);
			int id = 1;
			for (int i = 0; i < receivers.length(); i++)
				id = Math.max(id, receivers.getJSONObject(i).getInt("ID") + 1);
			JSONObject receiver = new JSONObject().put("ID", id);
			receivers.put(receiver);
			store(receivers, receiver, query);
			return answer(true, "").put("ReceiverID", id);
		});
		stub.register("/weshop/user/WsReceiverUpdate.json", query -> {
			JSONArray receivers = stub.own(data.getJSONObject("Receivers"), query);
			if (receivers == null)
				return answer(false, "请先登录");
			JSONObject receiver = null;
			for (int i = 0; i < receivers.length(); i++)
				if (receivers.getJSONObject(i).getInt("ID") == number(query.get("ReceiverID")))
					receiver = receivers.getJSONObject(i);
			if (receiver == null)
				return answer(false, "收货地址不存在");
			String refusal = check(cities, query);
			if (refusal != null)
				return answer(false, refusal);
			store(receivers, receiver, query);
			return answer(true, "");
		});
	}

	/** Why the address in query can't be stored, or null. */
	private static String check(JSONArray cities, Map<String, String> query) throws Exception {
		JSONObject province = find(cities, number(query.get("Province")));
		JSONObject city = find(cities, number(query.get("City")));
		JSONObject district = find(cities, number(query.get("District")));
		// Addresses are checked only against this stub's own area tree, where a province must hang
		// under area 1. Mobile numbers and post codes are checked only by their digit patterns.
		if (province == null || city == null || district == null || province.getInt("ParentID") != 1
				|| city.getInt("ParentID") != province.getInt("ID") || district.getInt("ParentID") != city.getInt("ID"))
			return "请选择正确的省、市、区";
		if (blank(query.get("address")))
			return "请填写街道地址";
		if (blank(query.get("receiverName")))
			return "请填写收货人姓名";
		if (query.get("mobileNumber") == null || !query.get("mobileNumber").matches("1\\d{10}"))
			return "手机号码格式不正确";
		if (query.get("postCode") == null || !query.get("postCode").matches("\\d{6}"))
			return "邮政编码格式不正确";
		return null;
	}

	private static void store(JSONArray receivers, JSONObject receiver, Map<String, String> query) throws Exception {
		// A receiver becomes the default when IsDefault is "true" or when it is the user's only
		// one. Making it the default first clears the flag on every other receiver.
		boolean isDefault = "true".equals(query.get("IsDefault")) || receivers.length() == 1;
		if (isDefault)
			for (int i = 0; i < receivers.length(); i++)
				receivers.getJSONObject(i).put("IsDefault", false);
		receiver.put("Province", number(query.get("Province"))).put("City", number(query.get("City")))
				.put("District", number(query.get("District"))).put("ReceiverName", query.get("receiverName"))
				.put("MobileNumber", query.get("mobileNumber")).put("PostCode", query.get("postCode"))
				.put("Address", query.get("address")).put("IsDefault", isDefault);
	}

	/** A copy of receiver with its areas' names and street joined as FullAddress. */
	static JSONObject withFullAddress(JSONArray cities, JSONObject receiver) throws Exception {
		JSONObject copy = new JSONObject(receiver.toString());
		String full = "";
		for (String level : new String[] { "Province", "City", "District" })
			full += find(cities, receiver.getInt(level)).getString("Name") + " ";
		return copy.put("FullAddress", full + receiver.getString("Address"));
	}



	private static int number(String value) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}

	private static boolean blank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
