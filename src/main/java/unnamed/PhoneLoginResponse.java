/*
 * Reads the status and the LoginString key. loginInfo holds that string exactly as it was sent.
 */
package unnamed;

/** The answer of the shop's phone login: its outcome and the login string it signs in with. */
public final class PhoneLoginResponse {
	public ActionPage statusInfo;
	public String loginInfo;

	public PhoneLoginResponse(HttpResponse json) {
		this.statusInfo = new ActionPage(json.getObject("StatusInfo"));
		this.loginInfo = json.getString("LoginString");
	}
}
