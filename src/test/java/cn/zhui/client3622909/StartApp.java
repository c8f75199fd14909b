/*
 * Launches PhoneGap under Robolectric with a back-end address saved in the "config" preferences,
 * then polls until the tab strip has children. It prints every visible, non-empty text in the
 * window's view tree, one line each.
 */
package cn.zhui.client3622909;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: starts the app from its launcher activity against the back end at -Dserver.url and
 * prints the texts its first screen shows (README: mvn -B -q test -Dtest=StartApp -Dserver.url=...).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void run() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putString("server_url", System.getProperty("server.url", "http://127.0.0.1:8080")).commit();
		PhoneGap activity = Robolectric.buildActivity(PhoneGap.class).setup().get();
		ViewGroup tabs = activity.findViewById(R.id.tab_strip);
		// At most 500 rounds of running queued main-looper tasks and sleeping 10 ms, so after
		// roughly 5 s it prints whatever is on screen.
		for (int i = 0; i < 500 && tabs.getChildCount() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		print(activity.getWindow().getDecorView(), "");
	}

	/**
	 * Depth-first walk in which an invisible view hides its whole subtree. indent is passed on
	 * unchanged, so every line prints flush left.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent);
	}
}
