/*
 * Holds one shop location, copied key by key from a reply object. Being Serializable lets it be
 * put into an Intent extra.
 */
package unnamed;

/** A shop location near the user: a row of the shops-around list and the shop detail screen. */
public final class AroundShop implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public String avatarUrl;
	public String hours;
	public String distance;
	public int discountType;
	public String discountText;
	public String description;
	public String address;
	public String phone;
	public String url;

	/**
	 * Image is stored as avatarUrl and Url as url. DiscountType is kept as a raw int beside its
	 * text, and every key is read whether or not it is present.
	 */
	public AroundShop(HttpResponse json) {
		this.id = json.getInt("ID");
		this.name = json.getString("Name");
		this.avatarUrl = json.getString("Image");
		this.hours = json.getString("Hours");
		this.distance = json.getString("Distance");
		this.discountType = json.getInt("DiscountType");
		this.discountText = json.getString("DiscountText");
		this.description = json.getString("Description");
		this.address = json.getString("Address");
		this.phone = json.getString("Phone");
		this.url = json.getString("Url");
	}
}
