/*
 * Parses every key for every entry type, so a profile row and a goods entry differ only in which
 * fields are shown. The class is Serializable, as PersonalCenterSection, which holds it, is. The
 * price text stays unparsed until Price.format is called.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of the personal centre or a shop's goods, and the action it opens. Type 1 is the
 * personal centre's profile row (name, phone, level, points, cover images); goods carry a price.
 */
public final class PersonalCenterEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String name;
	public String subtitle;
	public String value;
	public int count;
	public String iconUrl;
	public ArrayList<String> images;
	public Price price;
	public ActionItem actionItem;

	public PersonalCenterEntry(HttpResponse json) {
		this.type = json.getInt("Type");
		this.name = json.getString("Name");
		this.subtitle = json.getString("Subtitle");
		this.value = json.getString("Value");
		// count drives the badge in PersonalCenterAdapter, which is shown only when count is above
		// 0.
		this.count = json.getInt("Count");
		this.iconUrl = json.getString("Icon");
		this.images = json.getStrings("Images");
		this.price = new Price(json.getString("Price"));
		this.actionItem = new ActionItem(json.getObject("Action"));
	}
}
