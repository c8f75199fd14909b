/*
 * Parses a conversation page: the status, one ChatMessage per Messages element and one ProductInfo
 * per Products element, each kept in the back end's order, plus the paging from the same object;
 * missing arrays leave empty lists.
 */
package unnamed;

import java.util.ArrayList;

/** One page of a conversation, newest first, and the products its messages show. */
public final class MessageHistoryResult {
	public ActionPage status;
	public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
	public ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
	public Paging paging;

	public MessageHistoryResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse message : json.getArray("Messages"))
			this.messages.add(new ChatMessage(message));
		for (HttpResponse product : json.getArray("Products"))
			this.products.add(new ProductInfo(product));
		this.paging = new Paging(json);
	}
}
