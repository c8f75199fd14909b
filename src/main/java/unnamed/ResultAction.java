/*
 * Declares setResultOk, which implementers call to mark their result as successful.
 */
package unnamed;

/** Sets the result that a screen hands back to the one that opened it. */
public interface ResultAction {
	void setResultOk();
}
