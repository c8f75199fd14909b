/*
 * Holds one conversation summary, filled either field by field after the empty constructor or from
 * a back end object.
 */
package unnamed;

/** One conversation: the other user, the last message and how many are unread. */
public final class LastMessage {
	public long id;
	public String userId;
	public String name;
	public String avatar;
	public String content;
	public String time;
	public int unreadCount;

	public LastMessage() {
	}

	public LastMessage(HttpResponse json) {
		// Members missing from the object read as 0 or as an empty string; ID is read as an int
		// and widened to long.
		this.id = json.getInt("ID");
		this.userId = json.getString("UID");
		this.name = json.getString("Name");
		this.avatar = json.getString("Avatar");
		this.content = json.getString("Content");
		this.time = json.getString("Time");
		this.unreadCount = json.getInt("Unread");
	}
}
