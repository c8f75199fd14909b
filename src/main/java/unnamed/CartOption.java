/*
 * Parses one coupon choice from the back end's JSON. toString puts a check mark before the name of
 * the chosen one, for display in a list.
 */
package unnamed;

/** One choice of a shop's coupon in the order cart; status 0 is "no coupon". */
public final class CartOption {
	public int id;
	public int status;
	public String name;
	public Price price;
	public boolean checked;

	public CartOption(HttpResponse json) {
		this.id = json.getInt("ID");
		this.status = json.getInt("Status");
		this.name = json.getString("Name");
		this.price = new Price(json.getString("Amount"));
	}

	public String toString() {
		return (this.checked ? "\u2713 " : "") + this.name;
	}
}
