/*
 * Builds an AroundShop only when the answer has a Shop key; otherwise shop stays null and callers
 * must check it.
 */
package unnamed;

/** The back end's answer for one shop location: its shop, or none when it was refused. */
public final class ShopDetailResult {
	public AroundShop shop;

	public ShopDetailResult(HttpResponse json) {
		if (json.has("Shop"))
			this.shop = new AroundShop(json.getObject("Shop"));
	}
}
