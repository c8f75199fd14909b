package unnamed;

/** The kinds of actions a link in a web page names. */
public final class ActionType {
	/** "actiongroup:ID": the action group ID. */
	public static final int ACTIONGROUP = 1;

	private ActionType() {
	}
}
