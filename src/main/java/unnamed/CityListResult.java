/*
 * Parses the status and the child areas of one area. hasChildren is true exactly when that list is
 * non-empty; for example, an area with no entries under "Cities" gets false.
 */
package unnamed;

import java.util.ArrayList;

/** The back end's list of the areas under one area. */
public final class CityListResult implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public ActionPage status;
	public ArrayList cities = new ArrayList();
	public boolean hasChildren;

	public CityListResult(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		for (HttpResponse city : json.getArray("Cities"))
			this.cities.add(new CityItem(city));
		this.hasChildren = !this.cities.isEmpty();
	}
}
