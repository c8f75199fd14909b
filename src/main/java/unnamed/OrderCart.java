/*
 * Parses the cart's receiver, address action, order identity and discount from one back end
 * object.
 */
package unnamed;

/** The order cart's own data: its receiver, the address action and the order's identity. */
public final class OrderCart {
	public boolean hasReceiver;
	public ReceiverInfo receiver;
	public ActionItem addressAction;
	public String orderIdentity;
	public double discount;

	public OrderCart(HttpResponse json) {
		// has is true even when Receiver is a JSON null, and the receiver then gets an empty
		// object.
		this.hasReceiver = json.has("Receiver");
		if (this.hasReceiver)
			this.receiver = new ReceiverInfo(json.getObject("Receiver"));
		this.addressAction = new ActionItem(json.getObject("AddressAction"));
		this.orderIdentity = json.getString("OrderIdentity");
		// Prefixing "0" turns an empty Discount into 0.0 and ".5" into 0.5, while "5.5" becomes
		// "05.5", which is still 5.5.
		this.discount = Double.parseDouble("0" + json.getString("Discount"));
	}
}
