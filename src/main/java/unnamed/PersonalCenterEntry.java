package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of the personal centre and the action it opens. Type 1 is the profile row (name,
 * phone, level, points, cover images); other entries are plain rows.
 */
public final class PersonalCenterEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	public int type;
	public String name;
	public String subtitle;
	public String value;
	public int count;
	public String iconUrl;
	public ArrayList<String> images = new ArrayList<String>();
	public ActionItem actionItem;

	public PersonalCenterEntry(HttpResponse json) {
		this.type = json.getInt("Type");
		this.name = json.getString("Title");
		this.subtitle = json.getString("Subtitle");
		this.value = json.getString("Value");
		this.count = json.getInt("Count");
		this.iconUrl = json.getString("Icon");
		for (HttpResponse image : json.getArray("Images"))
			this.images.add(image.getString("Url"));
		this.actionItem = new ActionItem(json.getObject("Action"));
	}
}
