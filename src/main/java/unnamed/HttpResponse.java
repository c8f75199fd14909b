/*
 * Wraps a JSON object so reads return defaults rather than throwing or giving null; nested objects
 * and array elements are wrapped again, so chained getObject calls never meet null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A JSON object that the back end answered; a missing member reads as empty, 0 or false.
 */
public final class HttpResponse {
	private final JSONObject json;

	public HttpResponse(JSONObject json) {
		// A missing or non-object member arrives here as null from optJSONObject and becomes an
		// empty object.
		this.json = json == null ? new JSONObject() : json;
	}

	public HttpResponse getObject(String name) {
		return new HttpResponse(this.json.optJSONObject(name));
	}

	public ArrayList<HttpResponse> getArray(String name) {
		ArrayList<HttpResponse> list = new ArrayList<HttpResponse>();
		JSONArray array = this.json.optJSONArray(name);
		// A missing array gives an empty list, and an element that is not an object becomes an
		// empty response.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new HttpResponse(array.optJSONObject(i)));
		return list;
	}

	public String getString(String name) {
		// isNull covers both a missing name and a JSON null, so neither one reads as the text
		// "null".
		return this.json.isNull(name) ? "" : this.json.optString(name, "");
	}

	public int getInt(String name) {
		return this.json.optInt(name, 0);
	}

	public boolean getBoolean(String name) {
		return this.json.optBoolean(name, false);
	}

	public boolean has(String name) {
		return this.json.has(name);
	}

	/** The strings of a JSON array. */
	public ArrayList<String> getStrings(String name) {
		ArrayList<String> list = new ArrayList<String>();
		JSONArray array = this.json.optJSONArray(name);
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(array.optString(i));
		return list;
	}
}
