// Part of the stub back end: the user's orders, an order's detail and logistics, and complaints on orders.
// The one store of orders ("Groups": one per shop, its State the user centre counts); the cart's submit adds to it.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class OrderApi {
	private OrderApi() {
	}

	static void register(StubServer stub) throws Exception {
		JSONObject data = StubServer.load("order.json");
		stub.data.put("Order", data);
		stub.addImages(data);
		stub.register("/weshop/order/wsmyorderlist.json", query -> {
			int size = number(query, "PageSize"), page = number(query, "Page"), state = number(query, "FilterType");
			if (size < 1 || page < 1)
				return refuse("参数错误");
			String phone = WeShopUserApi.phone(stub, query);
			if (phone == null)
				return refuse("请先登录");
			JSONArray groups = new JSONArray();
			for (JSONObject o : each(data.getJSONArray("Groups")))
				if (o.getString("Phone").equals(phone) && (state == 0 || o.getInt("State") == state))
					groups.put(o);
			JSONArray orders = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(groups.length(), page * size); i++)
				orders.put(listed(groups.getJSONObject(i), stub.data.getJSONObject("Cart").getString("PayTypes")));
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Orders", orders)
					.put("PageCount", (groups.length() + size - 1) / size).put("TotalCount", groups.length());
		});
		stub.register("/weshop/order/wsorderdetail.json", query -> {
			JSONObject group = find(stub, query);
			if (group == null)
				return refuse("订单不存在");
			JSONArray products = new JSONArray();
			int count = 0;
			for (JSONObject o : each(group.getJSONArray("Products"))) {
				JSONObject product = new JSONObject(o.toString()).put("Detail", "").put("OID", group.getInt("ID"));
				JSONArray actions = new JSONArray();
				if (paid(group))
					actions.put(action(1702, "查看物流", "OID=" + group.getInt("ID")));
				boolean argued = argue(group, product.getInt("ItemID")) != null;
				actions.put(action(1703, argued ? "已投诉" : "投诉", "OID=" + group.getInt("ID") + "&itemid=" + product.getInt("ItemID")));
				products.put(product.put("Actions", actions));
				count += product.getInt("Quantity");
			}
			String money = String.format(java.util.Locale.US, "¥%.2f", amount(group));
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Products", products.put(new JSONObject()))
					.put("Summary", new JSONObject().put("Item", group.getString("Title")).put("Amount", "共" + count + "件").put("Money", money))
					.put("Totals", new JSONObject().put("Title", paid(group) ? "实付款" : "应付款").put("Money", money));
		});
		stub.register("/weshop/order/wsorderlogistic.json", query -> {
			JSONObject group = find(stub, query);
			if (group == null)
				return refuse("订单不存在");
			if (!group.has("Packages"))
				return refuse("订单尚未发货");
			JSONArray packages = group.getJSONArray("Packages");
			int chosen = query.containsKey("Package") ? number(query, "Package") : 1;
			if (chosen < 1 || chosen > packages.length())
				return refuse("包裹不存在");
			JSONArray actions = new JSONArray();
			for (int i = 0; i < packages.length(); i++)
				actions.put(action(1702, packages.getJSONObject(i).getString("Title"), "OID=" + group.getInt("ID") + "&Package=" + (i + 1)));
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Packages", actions)
					.put("Steps", packages.getJSONObject(chosen - 1).getJSONArray("Steps"));
		});
		stub.register("/weshop/order/WsOrderArgue.json", query -> {
			JSONObject group = find(stub, query);
			String msg = query.getOrDefault("msg", "").trim();
			if (group == null)
				return refuse("订单不存在");
			if (msg.isEmpty())
				return refuse("请填写投诉内容");
			int item = number(query, "itemid");
			boolean found = false;
			for (JSONObject o : each(group.getJSONArray("Products")))
				found |= o.getInt("ItemID") == item;
			if (!found)
				return refuse("商品不存在");
			if (argue(group, item) != null)
				return refuse("该商品已投诉");
			if (!group.has("Argues"))
				group.put("Argues", new JSONArray());
			group.getJSONArray("Argues").put(new JSONObject().put("ItemID", item).put("Msg", msg));
			return new JSONObject().put("StatusInfo", StubServer.status(true, "投诉已提交"));
		});
	}

	/** A group as the order list shows it: contact the shop, and pay (by one of payTypes) or see the logistics. */
	private static JSONObject listed(JSONObject group, String payTypes) throws Exception {
		int id = group.getInt("ID");
		JSONArray products = new JSONArray();
		for (JSONObject p : each(group.getJSONArray("Products"))) {
			products.put(new JSONObject().put("ItemID", p.getInt("ItemID")).put("OID", id).put("Image", p.getString("Image"))
					.put("Description", p.getString("Name") + " " + p.getString("Spec") + " ×" + p.getInt("Quantity")));
		}
		JSONArray actions = new JSONArray().put(action(2001, "联系卖家", "toUID=" + group.getString("ToUID")));
		actions.put(paid(group) ? action(1702, "查看物流", "OID=" + id) : action(1603, "付款", "OID=" + id + "&PayTypes=" + payTypes));
		return new JSONObject().put("ID", id).put("Title", group.getString("Title")).put("ToUID", group.getString("ToUID"))
				.put("PriceText", paid(group) ? "已付款" : "待付款")
				.put("Amount", String.format(java.util.Locale.US, "%.2f", amount(group))).put("Products", products).put("Actions", actions);
	}

	/** Whether group is past state 3, unpaid. */
	static boolean paid(JSONObject group) throws Exception {
		return group.getInt("State") != 3;
	}

	/** What the order costs: the Amount the cart's submit worked out, else its products' sum. */
	static double amount(JSONObject group) throws Exception {
		if (group.has("Amount"))
			return Double.parseDouble(group.getString("Amount"));
		double sum = 0;
		for (JSONObject o : each(group.getJSONArray("Products")))
			sum += Double.parseDouble(o.getString("Price")) * o.getInt("Quantity");
		return sum;
	}

	private static JSONObject argue(JSONObject group, int item) throws Exception {
		for (JSONObject o : each(group.optJSONArray("Argues") == null ? new JSONArray() : group.getJSONArray("Argues")))
			if (o.getInt("ItemID") == item)
				return o;
		return null;
	}

	/** The signed-in user's order of that id, or null. */
	static JSONObject find(StubServer stub, Map<String, String> query, int id) throws Exception {
		for (JSONObject o : each(stub.data.getJSONObject("Order").getJSONArray("Groups")))
			if (o.getInt("ID") == id && o.getString("Phone").equals(WeShopUserApi.phone(stub, query)))
				return o;
		return null;
	}

	private static JSONObject find(StubServer stub, Map<String, String> query) throws Exception {
		return find(stub, query, number(query, "OID"));
	}

	/** The objects of array, for a loop. */
	static java.util.List<JSONObject> each(JSONArray array) throws Exception {
		java.util.List<JSONObject> list = new java.util.ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++)
			list.add(array.getJSONObject(i));
		return list;
	}

	static JSONObject action(int type, String title, String param) throws Exception {
		return new JSONObject().put("Type", type).put("Title", title).put("ActionParam", param);
	}

	static int number(Map<String, String> query, String name) {
		try {
			return Integer.parseInt(query.getOrDefault(name, ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static JSONObject refuse(String message) throws Exception {
		return new JSONObject().put("StatusInfo", StubServer.status(false, message));
	}
}
