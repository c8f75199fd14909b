package unnamed;

/**
 * Checks the billing service's answer against the pay data the back end sent: 0 when the answer
 * carries no result, 1 when its result is not for that pay data, 2 when it is.
 */
final class PayResultParser {
	private final String response;

	PayResultParser(String response) {
		this.response = response;
	}

	int parse(String payInfo) {
		int start = this.response.indexOf("result={");
		int end = this.response.lastIndexOf('}');
		if (start < 0 || end < start + 8)
			return 0;
		String result = this.response.substring(start + 8, end);
		if (result.equals(""))
			return 0;
		return result.contains(payInfo) ? 2 : 1;
	}
}
