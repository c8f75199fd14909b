/*
 * Parses one comment from the back end's JSON, including its image URLs as a list of strings.
 */
package unnamed;

import java.util.ArrayList;

/** A comment: who wrote it, when and where, its text and images, and whether the user may delete it. */
public final class CommentItem {
	public long id;
	public long parentId;
	public long userId;
	public String name;
	public String avatarUrl;
	public int level;
	public String date;
	public String location;
	public String content;
	public boolean deletable;
	public ArrayList<String> images;

	public CommentItem(HttpResponse json) {
		// The three ids are read with getInt and widened to long, so they stay within the int
		// range.
		this.id = json.getInt("ID");
		this.parentId = json.getInt("ParentID");
		this.userId = json.getInt("UserID");
		this.name = json.getString("Name");
		this.avatarUrl = json.getString("Avatar");
		this.level = json.getInt("Level");
		this.date = json.getString("Date");
		this.location = json.getString("Location");
		this.content = json.getString("Content");
		this.deletable = json.getBoolean("Deletable");
		this.images = json.getStrings("Images");
	}

	/** How the comment list shows it. */
	public String toString() {
		// Only the name and the content appear; for example, "X" and "Good" give "X: Good".
		// Images, date and location are left out.
		return this.name + ": " + this.content;
	}
}
