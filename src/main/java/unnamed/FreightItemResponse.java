/*
 * Pairs a shop id with its freight, parsed from "ShopID" and the nested "Freight" object.
 */
package unnamed;

/** The freight of one shop of the cart. */
public final class FreightItemResponse {
	public int shopId;
	public FreightInfo info;

	public FreightItemResponse(HttpResponse json) {
		this.shopId = json.getInt("ShopID");
		this.info = new FreightInfo(json.getObject("Freight"));
	}
}
