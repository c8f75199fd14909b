/*
 * Holds the outcome of a back-end call, read key by key from its StatusInfo object. Result types
 * such as AddressSaveResult and AroundShopList build one from their nested StatusInfo. ApiClient
 * builds one directly from the replies to updates and deletes.
 */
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

	/**
	 * handled is worked out last, from success and the parsed actions. Success with no actions
	 * gives true; a failed call, or one that carries any action, gives false. This constructor
	 * never sets finished.
	 */
	public ActionPage(HttpResponse statusInfo) {
		this.success = statusInfo.getBoolean("Success");
		this.message = statusInfo.getString("Message");
		this.param = statusInfo.getString("Param");
		this.actions = ActionItem.list(statusInfo, "Actions");
		this.hasMore = statusInfo.getBoolean("HasMore");
		this.handled = this.success && this.actions.isEmpty();
	}

	/** Whether more actions follow than the ones given; without, a choice of them offers a reload too. */
	public boolean hasMore;
	/** A success that hands on no actions: the caller shows its own data. */
	public boolean handled;
	/** Set when the back end has no further page of actions. */
	public boolean finished;
}
