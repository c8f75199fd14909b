/*
 * Exercises the options screen and the settings behind it. The screen has six rows: user info,
 * local settings, a share chooser, account management behind a dialog, an update check, and log in
 * or log out. The click helper taps a row through its adapter view and reports the screen that was
 * started. The local settings tests write choices through their change listeners and read them
 * back in a new screen. The last test runs CheckNewService against those settings to see when it
 * notifies of unread messages.
 */
package cn.zhui.client3622909;

import static cn.zhui.client3622909.AccountTest.clickDialog;
import static cn.zhui.client3622909.AccountTest.logIn;
import static cn.zhui.client3622909.AccountTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class OptionListTest extends AppTest {
	static OptionListActivity options() {
		return Robolectric.buildActivity(OptionListActivity.class).setup().get();
	}

	/** Clicks row position of the option list; the screen it opens, if any. */
	static String click(OptionListActivity a, int position) {
		a.listView.getAdapter().getView(position, null, a.listView).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		// The helper returns null when nothing was started. An intent without a component, such as
		// the share chooser, is reported by its action; any other by its short class name.
		return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName();
	}

	static String label(OptionListActivity a, int position) {
		return ((TextView) a.listView.getAdapter().getView(position, null, a.listView)
				.findViewById(R.id.option_item_text)).getText().toString();
	}

	@Test
	public void rowsOpenWhatTheyName() throws Exception {
		org.robolectric.android.controller.ActivityController<OptionListActivity> c = Robolectric
				.buildActivity(OptionListActivity.class).setup();
		OptionListActivity a = c.get();
		assertEquals(6, a.listView.getAdapter().getCount());
		for (int i = 0; i < 6; i++)
			assertNotNull(((ImageView) a.listView.getAdapter().getView(i, null, a.listView)
					.findViewById(R.id.option_item_icon)).getDrawable());
		assertEquals(".UserInfoActivity", click(a, 0));
		assertEquals(".LocalSettingsActivity", click(a, 1));
		assertEquals(Intent.ACTION_CHOOSER, click(a, 2));
		// Row 3 asks first, and only the positive button starts ManageAccountActivity.
		click(a, 3);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertEquals(".ManageAccountActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());
		assertEquals("登录", label(a, 5));
		assertEquals(".LoginActivity", click(a, 5));
		logIn("erin", "secret5");
		// Row 5's label follows the login state, and the pause and resume are what make the screen
		// read that state again.
		c.pause().resume();
		assertEquals("注销", label(a, 5));
		Intent hide = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("HideAccount", true);
		// HideAccount leaves out one row, giving 5.
		assertEquals(5, Robolectric.buildActivity(OptionListActivity.class, hide).setup().get().listView.getCount());
	}

	@Test
	public void updateCheckShowsTheNewestVersion() throws Exception {
		OptionListActivity a = options();
		click(a, 4);
		// The loading dialog shows during the check, so the test waits for a different latest
		// dialog, the one that shows the version found.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != OptionListActivity.getLoadingDialog(a));
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.contains("1.2.0") && message.contains("2013-09-12"));
		clickDialog(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(server.url() + "/app/client-1.2.0.apk", shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void logoutAsksCallsTheBackEndAndClearsTheLogin() throws Exception {
		logIn("erin", "secret5");
		// The login string is kept so it can be sent again after the logout has ended it.
		String stale = login().getString("LoginString", "");
		OptionListActivity a = options();
		assertEquals("注销", label(a, 5));
		click(a, 5);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		waitFor(a::isFinishing);
		// A logout finishes with result 10099 and stores empty strings. The default "x" would come
		// back if the keys had been removed instead.
		assertEquals(10099, shadowOf(a).getResultCode());
		assertEquals("", login().getString("LoginString", "x"));
		assertEquals("", login().getString("username", "x"));
		// the back end forgot that login: a second logout with it is refused
		login().edit().putString("LoginString", stale).commit();
		OptionListActivity b = options();
		click(b, 5);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		AccountTest.waitForToast("注销失败");
		// with the back end out of reach, the loading dialog closes too
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("server_url", "http://127.0.0.1:1").commit();
		click(b, 5);
		clickDialog(AlertDialog.BUTTON_POSITIVE);
		// The test waits for the loading dialog to hide even though the request failed.
		waitFor(() -> !OptionListActivity.getLoadingDialog(b).isShowing());
	}

	/** Changes setting key of a through its change listener, as a choice in the screen does. */
	static void change(LocalSettingsActivity a, String key, Object value) {
		android.preference.Preference preference = a.findPreference(key);
		// Calling the listener directly bypasses the preference's own saving. When a new screen
		// later reads the values back, that shows the listener itself stores them.
		preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	@Test
	public void localSettingsAreStoredAndReadBack() throws Exception {
		LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		// Turning bgnotification on starts CheckNewService. Turning it off later stops the service
		// and sets the summary to the closed text.
		change(a, "bgnotification", true);
		assertEquals(CheckNewService.class.getName(),
				shadowOf(a).getNextStartedService().getComponent().getClassName());
		change(a, "interval", "60");
		assertEquals("1小时", a.findPreference("interval").getSummary());
		change(a, "starttime", "22");
		change(a, "endtime", "6");
		change(a, "vibrate", true);

		LocalSettingsActivity b = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		assertTrue(((CheckBoxPreference) b.findPreference("bgnotification")).isChecked());
		assertEquals("1小时", b.findPreference("interval").getSummary());
		assertEquals("22点", b.findPreference("starttime").getSummary());
		assertEquals("6点", b.findPreference("endtime").getSummary());
		assertTrue(((CheckBoxPreference) b.findPreference("vibrate")).isChecked());
		change(b, "bgnotification", false);
		assertEquals(CheckNewService.class.getName(),
				shadowOf(b).getNextStoppedService().getComponent().getClassName());
		assertEquals("已关闭", b.findPreference("bgnotification").getSummary());
	}

	@Test
	public void checkServiceNotifiesOfUnreadMessagesOutsideTheQuietHours() throws Exception {
		signIn();
		android.content.SharedPreferences settings = RuntimeEnvironment.getApplication()
				.getSharedPreferences("cn.zhui.client3622909_preferences", 0);
		android.app.NotificationManager manager = RuntimeEnvironment.getApplication()
				.getSystemService(android.app.NotificationManager.class);
		// With a window from 0 to 24, the service gives no notification. Because there is nothing
		// to wait for, the sleep gives its check time to finish before the count is read.
		settings.edit().putString("starttime", "0").putString("endtime", "24").commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		Thread.sleep(500);
		AppTest.waitFor(() -> true);
		assertEquals(0, shadowOf(manager).size());
		// With endtime 0, the same user is notified of their 2 unread messages.
		settings.edit().putString("endtime", "0").commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		AppTest.waitFor(() -> shadowOf(manager).size() == 1);
		assertEquals("您有2条未读消息", shadowOf(manager.getActiveNotifications()[0].getNotification())
				.getContentText().toString());
	}
}
