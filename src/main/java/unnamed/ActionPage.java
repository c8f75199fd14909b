package unnamed;

import java.util.ArrayList;

/**
 * The back end's StatusInfo: whether a call succeeded, its message, and the actions and
 * parameter it hands on.
 */
public final class ActionPage implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	public String param = "";
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public ActionPage() {
	}

	public ActionPage(HttpResponse statusInfo) {
		this.success = statusInfo.getBoolean("Success");
		this.message = statusInfo.getString("Message");
		this.param = statusInfo.getString("Param");
		this.actions = ActionItem.list(statusInfo, "Actions");
	}
	/** Set when the back end has no further page of actions. */
	public boolean finished;
}
