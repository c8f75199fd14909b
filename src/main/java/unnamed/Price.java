package unnamed;

/** An amount of money as the back end gives it, shown as ¥0.00. */
public final class Price implements java.io.Serializable {
	private static final long serialVersionUID = 1L;

	public final double value;

	public Price(String value) {
		this.value = value.equals("") ? 0 : Double.parseDouble(value);
	}

	public String format() {
		return String.format(java.util.Locale.US, "¥%.2f", this.value);
	}
}
