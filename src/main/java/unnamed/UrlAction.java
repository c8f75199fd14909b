package unnamed;

/** What a link in a web page asks: handled (the web view loads it), or an action of type with its value. */
public final class UrlAction {
	public boolean handled;
	public int type;
	public String value = "";
}
