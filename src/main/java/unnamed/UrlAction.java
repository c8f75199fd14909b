/*
 * A plain holder. value starts as an empty string rather than null, so it can be read without a
 * null check.
 */
package unnamed;

/** What a link in a page asks for: handled when the web view loads it itself, else an action type and value. */
public final class UrlAction {
	public boolean handled;
	public int type;
	public String value = "";
}
