/*
 * Parses a conversation page: the status from StatusInfo, one LastMessage per Items element in
 * order, and the paging read from the same top-level object.
 */
package unnamed;

import java.util.ArrayList;

/** One page of the user's conversations. */
public final class LastMessageResult {
	public ActionPage status;
	public ArrayList<LastMessage> items = new ArrayList<LastMessage>();
	public Paging paging;

	public LastMessageResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse item : json.getArray("Items"))
			this.items.add(new LastMessage(item));
		this.paging = new Paging(json);
	}
}
