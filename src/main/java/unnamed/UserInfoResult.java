/*
 * Parses StatusInfo, the User object's Name, Avatar and Progress, the top-level HideAccount flag,
 * the Actions list, and an optional Center object.
 */
package unnamed;

import java.util.ArrayList;

/** The signed-in user of the user centre: name, avatar, level progress, actions and shortcuts. */
public final class UserInfoResult {
	public ActionPage status;
	public String name;
	public String avatarUrl;
	public int progress;
	/** "1" or "0": whether the option list hides the account row. */
	public String hideAccount;
	public ArrayList<ActionItem> actions;
	public HomePageData centerData;

	public UserInfoResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		HttpResponse user = json.getObject("User");
		this.name = user.getString("Name");
		this.avatarUrl = user.getString("Avatar");
		this.progress = user.getInt("Progress");
		this.hideAccount = json.getString("HideAccount");
		this.actions = ActionItem.list(json, "Actions");
		// Center is optional: without the key, centerData is null, and callers must check it
		// before use.
		this.centerData = json.has("Center") ? new HomePageData(json.getObject("Center")) : null;
	}
}
