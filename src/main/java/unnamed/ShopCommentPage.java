/*
 * Parses a comments answer in order: StatusInfo into an ActionPage, the Shop object's ID and
 * LocalID, then each Comments element into a CommentItem.
 */
package unnamed;

import java.util.ArrayList;

/** A page of a shop's comments: the call's status, the shop's ids and the comments. */
public final class ShopCommentPage {
	public static final class Shop {
		public long id;
		public long localId;
	}

	public ActionPage status;
	public Shop shop = new Shop();
	public ArrayList<CommentItem> comments = new ArrayList<CommentItem>();

	public ShopCommentPage(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.shop.id = json.getObject("Shop").getInt("ID");
		this.shop.localId = json.getObject("Shop").getInt("LocalID");
		// Comments keep the back end's array order; an empty array leaves the list empty rather
		// than null.
		for (HttpResponse item : json.getArray("Comments"))
			this.comments.add(new CommentItem(item));
	}
}
