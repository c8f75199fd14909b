/*
 * Pairs a seller id with a comment that starts out empty rather than null.
 */
package unnamed;

/** The buyer's comment to one seller of the cart. */
public final class OrderComment {
	public int sellerId;
	public String comment = "";

	public OrderComment(int sellerId) {
		this.sellerId = sellerId;
	}
}
