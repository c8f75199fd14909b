/*
 * Holds action type codes as constants; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Types of the actions that a page's links name. */
public final class ActionType {
	/** A group of actions: its value is the group's id. */
	public static final int ACTIONGROUP = 1009;

	private ActionType() {
	}
}
