package unnamed;

/** The answer of the shop's phone login: its outcome and the login string it signs in with. */
public final class LoginResponse2 {
	public ActionPage statusInfo;
	public String loginInfo;

	public LoginResponse2(HttpResponse json) {
		this.statusInfo = new ActionPage(json.getObject("StatusInfo"));
		this.loginInfo = json.getString("LoginString");
	}
}
