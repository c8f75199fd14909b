/*
 * Holds one action, either parsed from the back end's JSON or built empty and filled in by code.
 * It travels between screens as a serializable intent extra. The JSON constructor reads every
 * field except serverPath, zIdTail, selected, confirmed and data, which keep their defaults. list
 * builds one item for each entry of a named array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action of the back end: what a menu row, page tab, button or advert opens.
 */
public final class ActionItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public int zid;
	public int actionId;
	/**
	 * String fields default to empty rather than null, so a default-built item can go straight
	 * into concatenated queries and extras.
	 */
	public String sourceId = "";
	public String source = "";
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public boolean keepHistory = true;

	public ActionItem() {
	}

	public ActionItem(HttpResponse json) {
		this.type = json.getInt("Type");
		this.zid = json.getInt("ZID");
		this.actionId = json.getInt("ActionID");
		this.sourceId = json.getString("SourceID");
		this.source = json.getString("Source");
		this.actionParam = json.getString("ActionParam");
		this.title = json.getString("Title");
		this.iconUrl = json.getString("Icon");
		// The back end sends the opposite flag, so history is kept unless NoHistory is true.
		this.keepHistory = !json.getBoolean("NoHistory");
		this.uiControl = json.getInt("UIControl");
		this.timeout = json.getInt("TimeOut");
		this.url = json.getString("Url");
	}

	/** The items of a JSON array of actions. */
	public static ArrayList<ActionItem> list(HttpResponse json, String name) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (HttpResponse item : json.getArray(name))
			items.add(new ActionItem(item));
		return items;
	}

	/** The result code a pay screen hands back when paid. */
	public int uiControl;
	/** Seconds a call of this action may take (0: the default; negative: no retry). */
	public int timeout;
	/** A path put before the call's own path, and a tail put after its ZID. */
	public String serverPath = "";
	public String zIdTail = "";
	/** Marked among the items a screen shows as tabs. */
	public boolean selected;
	/** The user has already confirmed this action. */
	public boolean confirmed;
	/** Data a screen hands to the one it opens, e.g. a pay page's address. */
	public String data = "";
	/** The address of the list an action shows. */
	public String url = "";
}
