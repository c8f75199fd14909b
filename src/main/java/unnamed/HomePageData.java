/*
 * Parses the personal centre's reply: the status, one section per entry of "Sections" in order,
 * and the main section when present.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The personal centre's data: its sections of entries, and the main section of shortcuts. */
public final class HomePageData implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionPage statusInfo;
	public ArrayList<PersonalCenterSection> sections = new ArrayList<PersonalCenterSection>();
	public PersonalCenterSection mainSection;

	public HomePageData(HttpResponse json) {
		this.statusInfo = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse section : json.getArray("Sections"))
			this.sections.add(new PersonalCenterSection(section));
		// mainSection stays null when the key is missing, so readers must check it.
		if (json.has("MainSection"))
			this.mainSection = new PersonalCenterSection(json.getObject("MainSection"));
	}
}
