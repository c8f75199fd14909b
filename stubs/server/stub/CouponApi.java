// Part of the stub back end: the signed-in user's coupons (list, redeem a key, accept or reject one sent to them), data in coupon.json.
package stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class CouponApi {
	private CouponApi() {
	}

	static void register(StubServer stub) throws Exception {
		JSONObject data = StubServer.load("coupon.json");
		stub.data.put("Coupon", data);
		stub.register("/weshop/coupon/wsusercouponlist.json", query -> {
			JSONArray mine = ownCoupons(stub, data, query);
			if (mine == null)
				return failure("请先登录");
			JSONArray coupons = new JSONArray();
			for (int i = 0; i < mine.length(); i++)
				coupons.put(coupon(data, mine.getJSONObject(i)));
			if ("-2".equals(query.get("ft")))
				return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Coupons", coupons);
			int page = Math.max(1, number(query.get("CurrentPage"), 1)), size = Math.max(1, number(query.get("PageSize"), 20));
			int pages = Math.max(1, (coupons.length() + size - 1) / size);
			JSONArray slice = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(page * size, coupons.length()); i++)
				slice.put(coupons.get(i));
			JSONObject answer = new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Coupons", slice)
					.put("PageInfo", new JSONObject().put("PageCount", pages).put("RecordCount", coupons.length()));
			// The shop's promotions follow the user's coupons, on the last page.
			return page == pages ? answer.put("Promotions", data.getJSONArray("Promotions")) : answer;
		});
		stub.register("/weshop/coupon/WsDrawCoupon.json", query -> {
			JSONArray mine = ownCoupons(stub, data, query);
			String key = query.getOrDefault("key", "").trim();
			JSONObject found = data.getJSONObject("Keys").optJSONObject(key);
			if (mine == null)
				return failure("请先登录");
			if (key.isEmpty())
				return failure("请输入优惠券号码");
			if (found == null)
				return failure("优惠券号码不存在");
			if (found.optBoolean("Used"))
				return failure("该优惠券已被领取");
			found.put("Used", true);
			int id = data.getInt("NextID");
			data.put("NextID", id + 1);
			JSONObject entry = new JSONObject().put("ID", id).put("Template", found.getString("Template"));
			mine.put(entry);
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Coupon", coupon(data, entry));
		});
		stub.register("/weshop/coupon/WsAcceptCoupon.json", query -> answerSent(stub, data, query, true));
		stub.register("/weshop/coupon/WsRejectCoupon.json", query -> answerSent(stub, data, query, false));
	}

	/** Accepts (the coupon becomes the user's) or rejects (it leaves the list) the coupon sent with logId. */
	private static JSONObject answerSent(StubServer stub, JSONObject data, Map<String, String> query, boolean accept) throws Exception {
		JSONArray mine = ownCoupons(stub, data, query);
		if (mine == null)
			return failure("请先登录");
		int logId = number(query.get("logId"), 0);
		for (int i = 0; logId > 0 && i < mine.length(); i++) {
			if (mine.getJSONObject(i).optInt("LogID") != logId)
				continue;
			if (accept)
				mine.getJSONObject(i).remove("LogID");
			else
				mine.remove(i);
			return new JSONObject().put("StatusInfo", StubServer.status(true, ""));
		}
		return failure("没有这条赠送记录");
	}

	/** The signed-in user's coupons, or null when nobody is signed in. */
	private static JSONArray ownCoupons(StubServer stub, JSONObject data, Map<String, String> query) throws Exception {
		return stub.own(data.getJSONObject("Users"), query);
	}

	/** A user's coupon as the app reads it: its template with its own ID (and LogID while not yet accepted). */
	private static JSONObject coupon(JSONObject data, JSONObject entry) throws Exception {
		JSONObject coupon = new JSONObject(data.getJSONObject("Templates").getJSONObject(entry.getString("Template")).toString());
		return coupon.put("ID", entry.getInt("ID")).put("LogID", entry.optInt("LogID"));
	}

	private static JSONObject failure(String message) throws Exception {
		return new JSONObject().put("StatusInfo", StubServer.status(false, message));
	}

	private static int number(String value, int otherwise) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return otherwise;
		}
	}
}
