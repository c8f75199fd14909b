/*
 * Reads ID, Name, Image and Price from JSON. The id is read as an int and widened to long.
 */
package unnamed;

/** A product that messages of a conversation show. */
public final class ProductInfo {
	public long id;
	public String name;
	public String image;
	public Price price;

	public ProductInfo(HttpResponse json) {
		this.id = json.getInt("ID");
		this.name = json.getString("Name");
		this.image = json.getString("Image");
		this.price = new Price(json.getString("Price"));
	}
}
