/*
 * Adds nothing to ThreadItem; it parses the same Title, Author, Replies and Action fields.
 */
package unnamed;

/** A thread as a list page of the back end holds it. */
public final class ThreadData extends ThreadItem {
	public ThreadData(HttpResponse json) {
		super(json);
	}
}
