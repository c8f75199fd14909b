/*
 * Immutable pair of an order id and a title, handed to showOrder.
 */
package unnamed;

/** The order whose detail is to be shown. */
public final class OrderInfo {
	public final int id;
	public final String title;

	public OrderInfo(int id, String title) {
		this.id = id;
		this.title = title;
	}
}
