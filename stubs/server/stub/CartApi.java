// Part of the stub back end: products, the cart, freight, orders and their payment (cart.json); submitted
// orders go to the signed-in user's orders in OrderApi's store, one per shop. Buying a product now gives
// a cart of its own, of that product alone.
package stub;

import static stub.StubServer.answer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class CartApi {
	private CartApi() {
	}

	static void register(StubServer stub) throws Exception {
		JSONObject data = StubServer.load("cart.json");
		stub.data.put("Cart", data);
		// Submitted orders go into the Order data's Groups array, so that data must already be in
		// stub.data when this runs, or getJSONObject throws.
		JSONArray orders = stub.data.getJSONObject("Order").getJSONArray("Groups");
		stub.register("/weshop/order/WsOrderSubmitInfo.json", query -> {
			// A goods' detail names its product as SkuID.
			JSONObject product = find(data.getJSONArray("Products"),
					number(query.getOrDefault("ProductID", query.get("SkuID"))));
			if (product == null)
				return answer(false, "商品不存在");
			return answer(true, "").put("Product", row(data, product, 0))
					.put("SubmitAction", new JSONObject().put("Type", 1600).put("Title", "确认订单"));
		});
		stub.register("/weshop/order/WsOrderCart.json", query -> {
			JSONArray carts = carts(stub, data, query);
			if (carts == null)
				return answer(false, "请先登录");
			JSONObject cart = carts.getJSONObject(0), shown = cart;
			if (query.containsKey("ProductID")) {
				JSONObject product = find(data.getJSONArray("Products"), number(query.get("ProductID")));
				int quantity = number(query.get("Quantity"));
				if (product == null)
					return answer(false, "商品不存在");
				if (quantity < 1 || quantity > product.getInt("Stock"))
					return answer(false, "库存不足");
				String id = "N" + carts.length();
				carts.put(shown = new JSONObject().put("CartID", id).put("OrderIdentity", "K" + id).put("Rows",
						new JSONArray().put(new JSONObject().put("ProductID", product.getInt("ID")).put("Quantity", quantity))));
			} else if (query.containsKey("CartID") && !cart.getString("CartID").equals(query.get("CartID"))) {
				return answer(false, "购物车不存在");
			}
			JSONObject answer = answer(true, "").put("CartID", shown.getString("CartID"))
					.put("OrderIdentity", shown.getString("OrderIdentity")).put("Discount", "0")
					.put("AddressAction", new JSONObject().put("Type", 210).put("Title", "管理收货地址"));
			JSONObject receiver = receiver(stub, query, 0);
			if (receiver != null)
				answer.put("Receiver", receiver);
			JSONArray shops = new JSONArray();
			for (int i = 0; i < data.getJSONArray("Shops").length(); i++) {
				JSONObject shop = data.getJSONArray("Shops").getJSONObject(i);
				JSONArray rows = rows(data, shown, shop.getInt("ID"));
				if (rows.length() > 0)
					shops.put(new JSONObject().put("ShopID", shop.getInt("ID")).put("Rows", rows)
							.put("Coupons", shop.getJSONArray("Coupons")));
			}
			return answer.put("Shops", shops);
		});
		stub.register("/weshop/order/WsOrderCartYunfeiCalculator.json", query -> {
			JSONObject receiver = receiver(stub, query, number(query.get("receiverId")));
			JSONArray carts = carts(stub, data, query);
			JSONObject chosen = carts == null ? null : find(carts, query.get("cartId"));
			if (chosen == null || receiver == null)
				return answer(false, "购物车或收货地址不存在");
			JSONArray freights = new JSONArray();
			for (int i = 0; i < data.getJSONArray("Shops").length(); i++) {
				JSONObject shop = data.getJSONArray("Shops").getJSONObject(i);
				if (rows(data, chosen, shop.getInt("ID")).length() == 0)
					continue;
				JSONObject freight = serves(shop, receiver)
						? new JSONObject().put("State", 1).put("Text", "运费：").put("Price", shop.getString("Freight"))
						: new JSONObject().put("State", 0).put("Text", "不在配送范围");
				freights.put(new JSONObject().put("ShopID", shop.getInt("ID")).put("Freight", freight));
			}
			return answer(true, "").put("Shops", freights);
		});
		stub.register("/weshop/order/WsOrderCartSubmit.json", query -> {
			JSONObject receiver = receiver(stub, query, number(query.get("ReceiverId")));
			String phone = WeShopUserApi.phone(stub, query);
			if (phone == null)
				return answer(false, "请先登录");
			JSONObject chosen = find(carts(stub, data, query), query.get("CartID"));
			if (chosen == null || chosen.getJSONArray("Rows").length() == 0)
				return answer(false, "购物车是空的");
			if (receiver == null)
				return answer(false, "请填写收货地址");
			if (!chosen.getString("OrderIdentity").equals(query.get("OrderIdentity")))
				return answer(false, "订单已提交，请勿重复提交");
			String tids = "";
			for (int i = 0; i < data.getJSONArray("Shops").length(); i++) {
				JSONObject shop = data.getJSONArray("Shops").getJSONObject(i);
				JSONArray rows = rows(data, chosen, shop.getInt("ID"));
				if (rows.length() > 0 && !serves(shop, receiver))
					return answer(false, shop.getString("Name") + "不在配送范围");
			}
			for (int i = 0; i < data.getJSONArray("Shops").length(); i++) {
				JSONObject shop = data.getJSONArray("Shops").getJSONObject(i);
				JSONArray rows = rows(data, chosen, shop.getInt("ID"));
				if (rows.length() == 0)
					continue;
				double amount = Double.parseDouble(shop.getString("Freight"));
				for (int r = 0; r < rows.length(); r++)
					amount += Double.parseDouble(rows.getJSONObject(r).getString("Price")) * rows.getJSONObject(r).getInt("Quantity");
				String couponId = query.get("counponId_" + shop.getInt("ID"));
				if (couponId != null) {
					JSONObject coupon = find(shop.getJSONArray("Coupons"), number(couponId));
					if (coupon == null)
						return answer(false, "优惠券不可用");
					amount += Double.parseDouble(coupon.getString("Amount"));
				}
				int tid = 1001;
				for (int o = 0; o < orders.length(); o++)
					tid = Math.max(tid, orders.getJSONObject(o).getInt("ID") + 1);
				JSONArray products = new JSONArray();
				for (int r = 0; r < rows.length(); r++) {
					JSONObject row = rows.getJSONObject(r);
					products.put(new JSONObject().put("ItemID", row.getInt("ID")).put("Name", row.getString("Name"))
							.put("Spec", "").put("Price", row.getString("Price")).put("Quantity", row.getInt("Quantity"))
							.put("Image", row.getString("Image")));
				}
				orders.put(new JSONObject().put("ID", tid).put("Title", shop.getString("Name")).put("State", 3)
						.put("Phone", phone).put("ToUID", "shop" + shop.getInt("ID")).put("Products", products)
						.put("ReceiverID", receiver.getInt("ID")).put("Amount", String.format("%.2f", amount))
						.put("Comment", query.getOrDefault("sellerComment_" + shop.getInt("ID"), "")));
				tids += (tids.isEmpty() ? "" : ",") + tid;
			}
			// Emptying the cart and giving it a new OrderIdentity makes a resend of the same form
			// fail with the repeat-submit answer.
			chosen.put("Rows", new JSONArray()).put("OrderIdentity", "K" + (orders.length() + 1));
			return answer(true, "").put("NeedPay", true).put("TIDs", tids).put("PayTypes", data.getString("PayTypes"));
		});
		stub.register("/weshop/order/WsOrderPay.json", query -> {
			JSONArray mine = orders(stub, query);
			if (mine == null)
				return answer(false, "订单不存在");
			for (int i = 0; i < mine.length(); i++)
				if (OrderApi.paid(mine.getJSONObject(i)))
					return answer(false, "订单已支付");
			String type = query.get("PayType");
			if (!data.getString("PayTypes").matches("(.*,)?" + type + ":.*"))
				return answer(false, "不支持该支付方式");
			String tids = query.get("TIDs");
			// Only pay data is handed out and no order is marked paid here. Type 5 gives a UMS
			// string: TIDs 1001,1002 give UMS|1001,1002|SN10011002. Any other type gives a link to
			// the /pay/ page.
			return answer(true, "").put("Data", "5".equals(type) ? "UMS|" + tids + "|SN" + tids.replace(",", "")
					: "{server}/pay/" + type + "?TIDs=" + tids);
		});
		stub.register("/weshop/order/WsOrderPayCheck.json", query -> {
			JSONArray mine = orders(stub, query);
			if (mine == null)
				return answer(false, "订单不存在");
			boolean paid = true;
			for (int i = 0; i < mine.length(); i++)
				paid &= OrderApi.paid(mine.getJSONObject(i));
			return answer(true, "").put("Paid", paid);
		});
		// The web pay page that WsOrderPay hands out: the orders it names and their sum; it takes no money.
		stub.register("/pay/", query -> {
			String page = "";
			double sum = 0;
			for (String tid : ("" + query.get("TIDs")).split(",")) {
				JSONObject order = find(orders, number(tid));
				if (order == null)
					return null;
				sum += OrderApi.amount(order);
				page += "<p>" + order.getString("Title") + " 订单" + tid + "</p>";
			}
			return "<html><body><h1>网页支付</h1>" + page + String.format(java.util.Locale.US, "<p>合计 ¥%.2f</p>", sum)
					+ "<p>本页不收款，订单仍未支付</p></body></html>";
		});
		// The pay plugin's package, downloaded by the app.
		stub.register("/umspaysh/upload/QMJF.apk", query -> new byte[data.getInt("PluginSize")]);
	}

	/** The signed-in user's orders that TIDs names, or null when one of them isn't there. */
	private static JSONArray orders(StubServer stub, Map<String, String> query) throws Exception {
		JSONArray mine = new JSONArray();
		for (String tid : ("" + query.get("TIDs")).split(",")) {
			JSONObject order = OrderApi.find(stub, query, number(tid));
			if (order == null)
				return null;
			mine.put(order);
		}
		return mine;
	}

	private static JSONArray rows(JSONObject data, JSONObject cart, int shopId) throws Exception {
		JSONArray rows = new JSONArray();
		for (int i = 0; i < cart.getJSONArray("Rows").length(); i++) {
			JSONObject line = cart.getJSONArray("Rows").getJSONObject(i);
			JSONObject product = find(data.getJSONArray("Products"), line.getInt("ProductID"));
			if (product.getInt("ShopID") == shopId)
				rows.put(row(data, product, line.getInt("Quantity")));
		}
		return rows;
	}

	private static JSONObject row(JSONObject data, JSONObject product, int quantity) throws Exception {
		return new JSONObject(product.toString()).put("Quantity", quantity)
				.put("ShopName", find(data.getJSONArray("Shops"), product.getInt("ShopID")).getString("Name"));
	}

	private static boolean serves(JSONObject shop, JSONObject receiver) throws Exception {
		for (int i = 0; i < shop.getJSONArray("Provinces").length(); i++)
			if (shop.getJSONArray("Provinces").getInt(i) == receiver.getInt("Province"))
				return true;
		return false;
	}

	/** The signed-in user's carts: the shopping cart (made empty for a user new here), then each cart of a
	 * product bought now; null when nobody is signed in. */
	private static JSONArray carts(StubServer stub, JSONObject data, Map<String, String> query) throws Exception {
		JSONArray carts = stub.own(data.getJSONObject("Carts"), query);
		if (carts != null && carts.length() == 0)
			carts.put(new JSONObject().put("CartID", "C1").put("OrderIdentity", "K1").put("Rows", new JSONArray()));
		return carts;
	}

	/** The signed-in user's receiver id (0: the default one) with its full address, or null. */
	private static JSONObject receiver(StubServer stub, Map<String, String> query, int id) throws Exception {
		JSONObject address = stub.data.getJSONObject("Address");
		JSONArray receivers = stub.own(address.getJSONObject("Receivers"), query);
		for (int i = 0; receivers != null && i < receivers.length(); i++) {
			JSONObject receiver = receivers.getJSONObject(i);
			if (id == 0 ? receiver.getBoolean("IsDefault") : receiver.getInt("ID") == id)
				return AddressApi.withFullAddress(address.getJSONArray("Cities"), receiver);
		}
		return null;
	}

	/** The cart of that CartID, or null. */
	private static JSONObject find(JSONArray carts, String id) throws Exception {
		for (int i = 0; i < carts.length(); i++)
			if (carts.getJSONObject(i).getString("CartID").equals(id))
				return carts.getJSONObject(i);
		return null;
	}

	private static JSONObject find(JSONArray list, int id) throws Exception {
		return find(list, id, "ID");
	}

	private static JSONObject find(JSONArray list, int id, String key) throws Exception {
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).getInt(key) == id)
				return list.getJSONObject(i);
		return null;
	}


	private static int number(String value) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return 0;
		}
	}
}
