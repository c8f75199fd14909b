/*
 * Holds one chat message read from the back end's JSON. The empty constructor keeps the defaults,
 * id 0 and empty strings, for rows built in code.
 */
package unnamed;

/** One message of a conversation; id 0 stands for the row that loads more. */
public final class ChatMessage {
	public long id;
	public boolean isSelf;
	public String avatar = "";
	public String content = "";
	public String time = "";
	public long productId;
	/** What a tap on the sender's avatar opens. */
	public ActionItem action;

	public ChatMessage() {
	}

	public ChatMessage(HttpResponse json) {
		// Ids are read with getInt and widened to long.
		this.id = json.getInt("ID");
		this.isSelf = json.getBoolean("IsSelf");
		this.avatar = json.getString("Avatar");
		this.content = json.getString("Content");
		this.time = json.getString("Time");
		this.productId = json.getInt("ProductID");
		this.action = new ActionItem(json.getObject("Action"));
	}
}
