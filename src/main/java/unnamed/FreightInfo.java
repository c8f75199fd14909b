/*
 * Parses one shop's freight state, its explanatory text and its price, read from "State", "Text"
 * and "Price".
 */
package unnamed;

/** One shop's freight: state 1 costs price (text names it); -1 and 0 can't be sent (text says why). */
public final class FreightInfo {
	public int state;
	public String text;
	public Price price;

	public FreightInfo(HttpResponse json) {
		this.state = json.getInt("State");
		this.text = json.getString("Text");
		this.price = new Price(json.getString("Price"));
	}
}
