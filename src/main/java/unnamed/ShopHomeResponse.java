/*
 * Parses a shop home answer: StatusInfo into an ActionPage, and each Goods element into a
 * PersonalCenterEntry in array order. Serializing an instance also requires ActionPage and
 * PersonalCenterEntry to be serializable.
 */
package unnamed;

import java.util.ArrayList;

/** A shop's home: the call's status and the shop's goods. */
public final class ShopHomeResponse implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ActionPage status;
	public ArrayList<PersonalCenterEntry> goods = new ArrayList<PersonalCenterEntry>();

	public ShopHomeResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse item : json.getArray("Goods"))
			this.goods.add(new PersonalCenterEntry(item));
	}
}
