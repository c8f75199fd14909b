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
		this.keepHistory = !json.getBoolean("NoHistory");
		this.url = json.getString("Url");
	}

	/** The items of a JSON array of actions. */
	public static ArrayList<ActionItem> list(HttpResponse json, String name) {
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (HttpResponse item : json.getArray(name))
			items.add(new ActionItem(item));
		return items;
	}

	/** The address of the list an action shows. */
	public String url = "";
}
