/*
 * Parses a module page from the back end; because it is Serializable, it can travel whole, which
 * needs ActionPage and ActionItem to be serializable too.
 */
package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/** A module page of the back end: its HTML, or its native content (background and buttons). */
public final class ModulePage implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ActionPage result;
	public String title;
	public String html;
	public int backgroundColor;
	/** The background image's URL. */
	public String url;
	public ArrayList<ActionItem> items;
	/** Where the page's content comes from, when it names it. */
	public String orgUrl;

	public ModulePage(HttpResponse json) {
		this.result = new ActionPage(json.getObject("StatusInfo"));
		this.title = json.getString("Title");
		this.html = json.getString("Html");
		// An empty BgColor gives 0, a fully transparent colour; otherwise Color.parseColor reads a
		// value such as "#ff0000", and a value it cannot parse throws out of the constructor.
		this.backgroundColor = json.getString("BgColor").equals("") ? 0 : Color.parseColor(json.getString("BgColor"));
		this.url = json.getString("BgImage");
		this.items = ActionItem.list(json, "Items");
		this.orgUrl = json.getString("OrgURL");
	}
}
