/*
 * Parses one group from JSON: title, info, an image read only when the Image key exists, and the
 * Actions array turned into items.
 */
package unnamed;

import java.util.ArrayList;

/** A row of an action page: its title and info, its image, and the actions it opens. */
public final class ActionGroup {
	public String title;
	public String info;
	/** null when the row has no image. */
	public ImageActionData image;
	public ArrayList<ActionItem> actions;

	public ActionGroup(HttpResponse json) {
		this.title = json.getString("Title");
		this.info = json.getString("Info");
		this.image = json.has("Image") ? new ImageActionData(json.getObject("Image")) : null;
		this.actions = ActionItem.list(json, "Actions");
	}
}
