package unnamed;

/** Checks a pay app's result string, e.g. resultStatus={9000};result={...&sign="..."}. */
public final class PayResultParser {
	private String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/** 1 when a result that says paid carries no signature (unsafe), else 0. */
	public int check(int payType) {
		return this.result.contains("resultStatus={9000}") && !this.result.contains("sign=") ? 1 : 0;
	}
}
