/*
 * Holds one result string from a pay service and answers two questions about it. The first is
 * whether the result block contains the expected pay data. The second is whether a paid status
 * arrives without a signature.
 */
package unnamed;

/** Reads a pay service's result string, e.g. resultStatus={9000};result={...&sign="..."}. */
public final class PayResultParser {
	private final String response;

	public PayResultParser(String response) {
		this.response = response;
	}

	/**
	 * Checks the answer against the pay data the back end sent: 0 when the answer carries no
	 * result, 1 when its result is not for that pay data, 2 when it is.
	 */
	public int parse(String payInfo) {
		int start = this.response.indexOf("result={");
		int end = this.response.lastIndexOf('}');
		// Example: in resultStatus={9000};result={abc}, start is 20 and the last brace is at 31,
		// so the body is the text from 28 to 31, abc. The search for result={ does not match
		// resultStatus={, because S follows result there.
		if (start < 0 || end < start + 8)
			return 0;
		String result = this.response.substring(start + 8, end);
		// result={} passes the length check with end equal to start + 8, so an empty body is
		// caught here instead.
		if (result.equals(""))
			return 0;
		return result.contains(payInfo) ? 2 : 1;
	}

	/** 1 when a result that says paid carries no signature (unsafe), else 0. */
	public int check(int payType) {
		// Both tests are plain substring searches over the whole response, not only over its
		// result block.
		return this.response.contains("resultStatus={9000}") && !this.response.contains("sign=") ? 1 : 0;
	}
}
