/*
 * Builds a tree of sections from JSON. Each entry becomes a PersonalCenterEntry, and each child
 * object becomes another section parsed the same way. The entries and children lists start empty
 * and are only added to, so they are never null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A section of the personal centre: its entries, its child sections, and the group a shortcut opens. */
public final class PersonalCenterSection implements Serializable {
	private static final long serialVersionUID = 1L;

	public String title;
	public ArrayList<PersonalCenterEntry> entries = new ArrayList<PersonalCenterEntry>();
	public ArrayList<PersonalCenterSection> children = new ArrayList<PersonalCenterSection>();
	public PersonalCenterSection group;

	public PersonalCenterSection(HttpResponse json) {
		this.title = json.getString("Title");
		for (HttpResponse entry : json.getArray("Entries"))
			this.entries.add(new PersonalCenterEntry(entry));
		for (HttpResponse child : json.getArray("Children"))
			this.children.add(new PersonalCenterSection(child));
		// Without a Group key, the section is its own group. A Group object is parsed as a full
		// section, whose own group likewise falls back to itself.
		this.group = json.has("Group") ? new PersonalCenterSection(json.getObject("Group")) : this;
	}
}
