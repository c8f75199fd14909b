/*
 * Reads Title, Author and Replies as plain values and wraps the Action object in an ActionItem.
 */
package unnamed;

/** A row of a thread list. */
public class ThreadItem {
	public String title;
	public String author;
	public int replies;
	public ActionItem action;

	public ThreadItem(HttpResponse json) {
		this.title = json.getString("Title");
		this.author = json.getString("Author");
		this.replies = json.getInt("Replies");
		this.action = new ActionItem(json.getObject("Action"));
	}
}
