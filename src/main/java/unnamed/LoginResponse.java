/*
 * Reads StatusInfo and LoginString from the answer; a missing LoginString reads as an empty
 * string.
 */
package unnamed;

/** The back end's answer to a login or registration: its status and the login string. */
public final class LoginResponse {
	public ActionPage status;
	public String loginString;

	public LoginResponse(HttpResponse json) {
		this.status = new ActionPage(json.getObject("StatusInfo"));
		this.loginString = json.getString("LoginString");
	}
}
