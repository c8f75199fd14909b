/*
 * Keeps the back end's price text unparsed; it is parsed only when format is called.
 */
package unnamed;

/** An amount of money as the back end writes it, e.g. "8.50". */
public final class Price implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public String value;

	public Price(String value) {
		this.value = value;
	}

	/** The amount with its currency symbol, e.g. "¥8.50" (¥0.00 when none is given). */
	public String format() {
		// Locale.US keeps the dot as the decimal separator whatever the device language. Examples:
		// "8.5" gives ¥8.50, "3" gives ¥3.00, and "" gives ¥0.00. Text that is not a number throws
		// NumberFormatException.
		return "\u00a5" + String.format(java.util.Locale.US, "%.2f", this.value.equals("") ? 0 : Double.parseDouble(this.value));
	}
}
