/*
 * Robolectric tests of the account screens against the test back end: login, registration,
 * password and name changes, the account menu and logout. Each screen opens as the app opens it:
 * an ActionItem of a given type is passed to ActionLauncher from a throwaway host activity, and
 * the activity is built from the intent that was started. The screens answer asynchronously, so
 * the tests poll with waitFor and check toasts, finishing state, result codes and the "login"
 * preferences.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class AccountTest extends AppTest {
	/** Opens the screen of an action of type through ActionLauncher. */
	static <T extends Activity> T open(Class<T> screen, ActionItem item) {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(host, item, null);
		// getNextStartedActivity removes that intent from the queue, so each open sees only its
		// own launch.
		return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen, int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return open(screen, item);
	}

	/** Fills the screen's fields by id and clicks submit. */
	static void submit(Activity a, int button, Object... fields) {
		// fields alternates ids and texts; for example, (R.id.loginname, "x", R.id.loginpsw, "y")
		// fills two fields. An odd count throws on the missing last text.
		for (int i = 0; i < fields.length; i += 2)
			((EditText) a.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		a.findViewById(button).performClick();
	}

	static SharedPreferences login() {
		// Mode 0 is MODE_PRIVATE. ServerConfig reads the LoginString from this same preferences
		// file.
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	static void logIn(String user, String password) throws Exception {
		// Type 1200 opens LoginActivity. The helper returns once the screen is finishing, which
		// these tests take as a successful login.
		LoginActivity a = open(LoginActivity.class, 1200);
		submit(a, R.id.login_textview_login, R.id.loginname, user, R.id.loginpsw, password);
		waitFor(a::isFinishing);
	}

	static void waitForToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Clicks button which of the latest dialog. */
	static void clickDialog(int which) {
		// which is an AlertDialog.BUTTON_* constant. Idling the main looper runs whatever the
		// click posted before the test checks the result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void loginSavesTheLoginAndReturns() throws Exception {
		LoginActivity a = open(LoginActivity.class, 1200);
		submit(a, R.id.login_textview_login, R.id.loginname, "alice", R.id.loginpsw, "secret1");
		waitFor(a::isFinishing);
		// A successful login ends the screen with RESULT_OK and stores the entered name under
		// username.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("alice", login().getString("username", ""));
		// the user centre knows the user that this login names
		BaseActivity centre = open(BaseActivity.class, 1301);
		waitFor(() -> ((TextView) centre.findViewById(R.id.weshop_user_name)).getText().toString().equals("小追"));
	}

	@Test
	public void loginRefusals() throws Exception {
		LoginActivity a = open(LoginActivity.class, 1200);
		submit(a, R.id.login_textview_login, R.id.loginname, "alice", R.id.loginpsw, "wrong");
		waitForToast("密码错误");
		submit(a, R.id.login_textview_login, R.id.loginname, "nobody", R.id.loginpsw, "x");
		waitForToast("用户名不存在");
		// Clears the earlier toasts, so the check below can prove that the blank name raised no
		// new toast.
		ShadowToast.reset();
		// A blank user name is refused without any request: after the wait there is no toast and
		// the screen stays open.
		submit(a, R.id.login_textview_login, R.id.loginname, " ", R.id.loginpsw, "secret1");
		Thread.sleep(200);
		waitFor(() -> true);
		assertNull(ShadowToast.getLatestToast());
		assertFalse(a.isFinishing());
	}

	@Test
	public void registerLogsTheNewUserIn() throws Exception {
		RegActivity a = open(RegActivity.class, 1201);
		// Submits in turn a taken name, mismatched passwords and a malformed email, each refused
		// with its own toast. Only the fourth submit succeeds; it stores the new name, which can
		// then log in.
		submit(a, R.id.reg_submit, R.id.reg_username, "alice", R.id.reg_password, "p", R.id.reg_password2, "p",
				R.id.reg_email, "");
		waitForToast("用户名已存在");
		submit(a, R.id.reg_submit, R.id.reg_username, "carol", R.id.reg_password, "p1", R.id.reg_password2, "p2",
				R.id.reg_email, "");
		waitForToast("两次输入的密码不一致");
		submit(a, R.id.reg_submit, R.id.reg_username, "carol", R.id.reg_password, "p1", R.id.reg_password2, "p1",
				R.id.reg_email, "carol@");
		waitForToast("邮箱格式不正确");
		submit(a, R.id.reg_submit, R.id.reg_username, "carol", R.id.reg_password, "p1", R.id.reg_password2, "p1",
				R.id.reg_email, "carol@example.com");
		waitFor(a::isFinishing);
		assertEquals("carol", login().getString("username", ""));
		logIn("carol", "p1");
	}

	@Test
	public void changePassword() throws Exception {
		// Without a login, the first submit is refused; the same screen is then reused after
		// logging in.
		ChangePasswordActivity a = open(ChangePasswordActivity.class, 1202);
		submit(a, R.id.change_password_textview_submit, R.id.change_password_edittext_old, "secret2",
				R.id.change_password_edittext_new, "n");
		waitForToast("请先登录");
		logIn("bob", "secret2");
		submit(a, R.id.change_password_textview_submit, R.id.change_password_edittext_old, "bad",
				R.id.change_password_edittext_new, "new2");
		waitForToast("原密码错误");
		submit(a, R.id.change_password_textview_submit, R.id.change_password_edittext_old, "secret2",
				R.id.change_password_edittext_new, "new2");
		waitForToast("密码修改成功");
		// The screen finishes itself after a successful change, and only the new password is used
		// for the login that follows.
		assertTrue(a.isFinishing());
		logIn("bob", "new2");
	}

	@Test
	public void changeUsername() throws Exception {
		logIn("dave", "secret4");
		// The old name must match the logged-in name and the new name must be free. On success the
		// stored username follows the change.
		ChangeUsernameActivity a = open(ChangeUsernameActivity.class, 1203);
		submit(a, R.id.change_username_textview_submit, R.id.change_username_edittext_old, "dave",
				R.id.change_username_edittext_new, "alice");
		waitForToast("用户名已存在");
		submit(a, R.id.change_username_textview_submit, R.id.change_username_edittext_old, "x",
				R.id.change_username_edittext_new, "dave2");
		waitForToast("原用户名错误");
		submit(a, R.id.change_username_textview_submit, R.id.change_username_edittext_old, "dave",
				R.id.change_username_edittext_new, "dave2");
		waitForToast("用户名修改成功");
		assertEquals("dave2", login().getString("username", ""));
		logIn("dave2", "secret4");
	}

	@Test
	public void aNameGivenUpIsRegisteredAsAnAccountOfItsOwn() throws Exception {
		logIn("erin", "secret5");
		ChangeUsernameActivity a = open(ChangeUsernameActivity.class, 1203);
		submit(a, R.id.change_username_textview_submit, R.id.change_username_edittext_old, "erin",
				R.id.change_username_edittext_new, "erin2");
		waitForToast("用户名修改成功");
		// After the rename, the old name is free again and registers as a new account. The
		// password change then succeeds with that registration's password "p".
		RegActivity r = open(RegActivity.class, 1201);
		submit(r, R.id.reg_submit, R.id.reg_username, "erin", R.id.reg_password, "p", R.id.reg_password2, "p", R.id.reg_email, "");
		waitFor(r::isFinishing);
		ChangePasswordActivity c = open(ChangePasswordActivity.class, 1202);
		submit(c, R.id.change_password_textview_submit, R.id.change_password_edittext_old, "p",
				R.id.change_password_edittext_new, "q");
		waitForToast("密码修改成功");
	}

	@Test
	public void manageAccountsOpensNameChangeAndSwitch() {
		ManageAccountActivity a = open(ManageAccountActivity.class, 1204);
		ListView list = a.optionList;
		// The account menu has four rows: row 2 opens LoginActivity and row 0 opens
		// ChangeUsernameActivity.
		assertEquals(4, list.getAdapter().getCount());
		list.performItemClick(null, 2, 2);
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(null, 0, 0);
		assertEquals(ChangeUsernameActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void userInfoLogsOut() throws Exception {
		logIn("alice", "secret1");
		UserInfoActivity a = open(UserInfoActivity.class, 1205);
		a.findViewById(R.id.user_info_account).performClick();
		// Confirming logout finishes the screen with result code 1 and empties LoginString; the
		// default "x" makes a missing key fail too.
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		assertEquals(1, shadowOf(a).getResultCode());
		assertEquals("", login().getString("LoginString", "x"));
		UserInfoActivity b = open(UserInfoActivity.class, 1205);
		b.findViewById(R.id.user_info_account).performClick();
		// Once logged out, the same row's neutral button leads to registration.
		clickDialog(AlertDialog.BUTTON_NEUTRAL);
		Intent next = shadowOf(b).getNextStartedActivity();
		assertEquals(RegActivity.class.getName(), next.getComponent().getClassName());
	}
}
