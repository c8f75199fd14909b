package unnamed;

/** An area (province, city or district) of the back end. */
public final class CityItem {
	public int id;
	public String name;

	public CityItem(HttpResponse json) {
		this.id = json.getInt("ID");
		this.name = json.getString("Name");
	}
}
