// Part of the stub back end: the shops around (areas, a page of shops by area and name), a shop location's detail
// and its page (the HTML that its Url names, made from its data).
package stub;

import static stub.StubServer.find;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class AroundApi {
	private AroundApi() {
	}

	static void register(StubServer stub) throws Exception {
		stub.data.put("Around", StubServer.load("around.json"));
		stub.register("/weshop/shoploc/wsareas.json", query -> new JSONObject()
				.put("StatusInfo", StubServer.status(true, "")).put("Areas", around(stub).getJSONArray("Areas")));
		stub.register("/weshop/shoploc/wslist.json", query -> {
			int area = number(query, "AreaID"), page = number(query, "Page"), size = number(query, "PageSize");
			if (page < 1 || size < 1)
				return refuse("bad page");
			if (area != 0 && find(around(stub).getJSONArray("Areas"), area) == null)
				return refuse("no such area");
			String keyword = query.getOrDefault("Keyword", "");
			JSONArray found = new JSONArray();
			JSONArray all = around(stub).getJSONArray("Shops");
			for (int i = 0; i < all.length(); i++) {
				JSONObject shop = all.getJSONObject(i);
				if ((area == 0 || shop.getInt("AreaID") == area) && shop.getString("Name").contains(keyword))
					found.put(shop);
			}
			JSONArray shops = new JSONArray();
			int minId = 0;
			for (int i = (page - 1) * size; i < Math.min(found.length(), page * size); i++) {
				shops.put(found.get(i));
				minId = minId == 0 ? found.getJSONObject(i).getInt("ID") : Math.min(minId, found.getJSONObject(i).getInt("ID"));
			}
			return new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Shops", shops).put("MinID", minId)
					.put("Paging", new JSONObject().put("NextPage", page + 1).put("Total", (found.length() + size - 1) / size));
		});
		stub.register("/weshop/shoploc/wslocdetails.json", query -> {
			JSONObject shop = find(around(stub).getJSONArray("Shops"), number(query, "locId"));
			return shop == null ? refuse("no such shop")
					: new JSONObject().put("StatusInfo", StubServer.status(true, "")).put("Shop", shop);
		});
		stub.register("/weshop/shoploc/", query -> {
			JSONArray all = around(stub).getJSONArray("Shops");
			for (int i = 0; i < all.length(); i++) {
				JSONObject shop = all.getJSONObject(i);
				// A shop's page is built here from its own data (Name, Description, Address and
				// Hours) rather than fetched. A name that no shop's Url ends with gives null.
				if (shop.getString("Url").endsWith("/weshop/shoploc/" + query.get("_name")))
					return "<html><head><meta charset=\"utf-8\"><title>" + shop.getString("Name") + "</title></head><body><h1>"
							+ shop.getString("Name") + "</h1><p>" + shop.getString("Description") + "</p><p>" + shop.getString("Address")
							+ "</p><p>" + shop.getString("Hours") + "</p></body></html>";
			}
			return null;
		});
	}

	private static JSONObject around(StubServer stub) throws Exception {
		return stub.data.getJSONObject("Around");
	}

	private static JSONObject refuse(String message) throws Exception {
		return new JSONObject().put("StatusInfo", StubServer.status(false, message));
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
