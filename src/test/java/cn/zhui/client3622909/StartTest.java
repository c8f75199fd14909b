/*
 * Robolectric tests that start PhoneGap against the back end whose data AppTest holds in
 * server.data. They cover the tab strip and title, the progress bar, the advert that shows once
 * per interval, the menu bar, map-key callbacks and the double-back exit. Tests that change
 * server.data or the "login" preferences put them back in a finally block because later tests read
 * the same objects. Screens are checked through Robolectric's record of started intents, toasts
 * and dialogs, with looper idling to advance timed work.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3622909.view.CListFullView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import unnamed.BaseActivityProgressTask;
import unnamed.Md5Hasher;
import unnamed.NetworkErrorListener;

public class StartTest extends AppTest {
	/**
	 * Builds PhoneGap through onResume with intent (null means no extras) and returns once the tab
	 * strip holds exactly two tabs. Any test that changes the back-end data must still give two
	 * tabs, or this wait cannot succeed.
	 */
	private PhoneGap start(Intent intent) throws Exception {
		PhoneGap activity = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		LinearLayout tabs = activity.findViewById(R.id.tab_strip);
		waitFor(() -> tabs.getChildCount() == 2);
		return activity;
	}

	@Test
	public void homeShowsTheBackEndsPagesAndSelectsThem() throws Exception {
		PhoneGap activity = start(null);
		LinearLayout tabs = activity.findViewById(R.id.tab_strip);
		assertEquals("资讯", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Clicking a tab sets the title to that tab's name. Clicking the title later goes back to
		// the first page, whose view in page_container is a CListFullView.
		tabs.getChildAt(1).performClick();
		TextView title = activity.findViewById(R.id.title_bar_title);
		assertEquals("资讯", title.getText().toString());
		ProgressBar progress = activity.findViewById(R.id.page_progress);
		// Lets the page's load reach 100 before the title is touched again.
		waitFor(() -> progress.getProgress() == 100);
		title.performClick();
		assertEquals("首页", title.getText().toString());
		assertTrue(((FrameLayout) activity.findViewById(R.id.page_container)).getChildAt(0) instanceof CListFullView);
	}

	@Test
	public void progressStepsReachTheTotalExactly() throws Exception {
		PhoneGap activity = start(null);
		ProgressBar progress = activity.findViewById(R.id.page_progress);
		// Reset so that both runs below start from a known value.
		progress.setProgress(0);
		// 30 does not divide 100, so steps go 30, 60, 90 and must stop at exactly 100 rather than
		// 120. The run of -30 from 100 goes 70, 40, 10 and must stop at 0 rather than -20.
		new BaseActivityProgressTask(activity).execute(100, 30);
		waitFor(() -> progress.getProgress() == 100);
		new BaseActivityProgressTask(activity).execute(100, -30);
		waitFor(() -> progress.getProgress() == 0);
	}

	@Test
	public void advertShowsOnceInItsIntervalAndATouchClosesItThenTheUrlOpens() throws Exception {
		PhoneGap activity = start(new Intent().putExtra("url", "http://127.0.0.1/news"));
		// The advert counts as shown only once its image has a drawable. The image must also be
		// cached in a file named after the MD5 of its URL.
		waitFor(() -> activity.advertImage != null && activity.advertImage.getDrawable() != null);
		String image = activity.advert.imageUrl;
		assertTrue(activity.getFileStreamPath("ZHUI_ICONCACHE_" + Md5Hasher.hash(image) + ".png").exists());
		assertEquals(View.VISIBLE, activity.advertLayout.getVisibility());
		// ACTION_DOWN at (1,1) with down and event time 0. Any touch on the layout hides the
		// advert, and only then does the intent's url open.
		activity.advertLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, activity.advertLayout.getVisibility());
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("http://127.0.0.1/news", shadowOf(activity).getNextStartedActivity().getDataString());
		String shown = activity.getSharedPreferences("login", 0).getString("LastAdvPopupDate", "");
		assertFalse(shown.isEmpty());

		// A second launch comes right after the date was stored, which is inside the interval.
		// After 200 ms and a looper idle, no advert layout has been built at all.
		PhoneGap again = start(null);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(again.advertLayout);
	}

	@Test
	public void advertClickOpensItsActionAndTheAdvertHidesByItselfAfterItsTime() throws Exception {
		PhoneGap activity = start(null);
		waitFor(() -> activity.advertImage != null && activity.advertImage.getDrawable() != null);
		activity.advertImage.performClick();
		assertEquals(View.GONE, activity.advertLayout.getVisibility());
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Stores a popup date 61 minutes back, e.g. 10:59 when it is 12:00. The advert then counts
		// as out of its interval and shows again.
		String old = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 61 * 60000L));
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("LastAdvPopupDate", old).commit();
		PhoneGap second = start(null);
		waitFor(() -> second.advertImage != null && second.advertImage.getDrawable() != null);
		// Advancing the looper clock by 4 s lets the advert's timed hide run without any touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		waitFor(() -> second.advertLayout.getVisibility() == View.GONE);
	}

	@Test
	public void withoutAdvertTheHomeGoesStraightOn() throws Exception {
		JSONObject home = server.data.getJSONObject("Home");
		// Removing Advert changes the shared data for this test only. The finally block puts the
		// same object back.
		Object advert = home.remove("Advert");
		try {
			PhoneGap activity = start(new Intent().putExtra("url", "http://127.0.0.1/x"));
			waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
			assertNull(activity.advertLayout);
		} finally {
			home.put("Advert", advert);
		}
	}

	@Test
	public void aRefusedHomeSaysTheBackEndsMessage() throws Exception {
		JSONObject app = server.data.getJSONObject("App");
		app.put("AppID", "1");
		try {
			// Built directly rather than through start(), because a refused home never fills the
			// tab strip to two.
			PhoneGap activity = Robolectric.buildActivity(PhoneGap.class).setup().get();
			waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
			assertEquals("unknown app", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
					.getMessage().toString());
			assertEquals(0, ((LinearLayout) activity.findViewById(R.id.tab_strip)).getChildCount());
		} finally {
			// Restores the AppID the back end accepts so later tests start normally.
			app.put("AppID", "3622909");
		}
	}

	@Test
	public void menuBarTogglesAndItsRowsOpenWhatTheyName() throws Exception {
		PhoneGap activity = start(null);
		View toggle = activity.findViewById(R.id.menu_bar_toggle);
		ListView list = activity.findViewById(R.id.menu_bar_list);
		toggle.performClick();
		// One second of looper time lets the menu bar's timed show finish before its visibility is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, list.getVisibility());
		assertTrue(list.getAdapter().getCount() >= 6);

		// getView with a null convertView builds a detached row. performClick on it reaches only
		// the listeners the adapter set on the row itself.
		View option = list.getAdapter().getView(1, null, list);
		assertEquals("更多", ((TextView) option.findViewById(R.id.menu_item_label)).getText().toString());
		option.performClick();
		assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, list.getVisibility());

		list.getAdapter().getView(3, null, list).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		((LinearLayout) activity.findViewById(R.id.tab_strip)).getChildAt(1).performClick();
		// Row 2 keeps the page chosen in the tab strip: the title stays on tab 1's name and its
		// load still runs to 100.
		list.getAdapter().getView(2, null, list).performClick();
		assertEquals("资讯", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
		ProgressBar progress = activity.findViewById(R.id.page_progress);
		waitFor(() -> progress.getProgress() == 100);
	}

	@Test
	public void aTouchOnThePagesListClosesTheOpenMenuBar() throws Exception {
		JSONObject home = server.data.getJSONObject("Home");
		Object advert = home.remove("Advert");
		org.json.JSONArray menu = home.getJSONArray("Menu");
		// The copy is made from the JSON text, so trimming it to four rows leaves the original
		// array intact for the finally restore.
		org.json.JSONArray fixedRows = new org.json.JSONArray(menu.toString());
		while (fixedRows.length() > 4)
			fixedRows.remove(4);
		home.put("Menu", fixedRows);
		try {
			PhoneGap activity = start(null);
			ListView page = CListFullView.getListView((CListFullView) ((FrameLayout) activity.findViewById(R.id.page_container)).getChildAt(0));
			waitFor(() -> page.getChildCount() > 0);
			activity.findViewById(R.id.menu_bar_toggle).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			int[] at = new int[2];
			page.getChildAt(0).getLocationInWindow(at);
			// Sent to the decor view 5 px inside the first list row, so the touch passes down the
			// whole hierarchy as a real one would.
			activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(View.GONE, activity.findViewById(R.id.menu_bar_list).getVisibility());
		} finally {
			home.put("Menu", menu).put("Advert", advert);
		}
	}

	@Test
	public void menuRowsOfTheBackEndGetTheRuleIconElseTheRemoteOne() throws Exception {
		PhoneGap activity = start(null);
		ListView list = activity.findViewById(R.id.menu_bar_list);
		View order = list.getAdapter().getView(4, null, list);
		ImageView icon = order.findViewById(R.id.menu_item_icon);
		// A back-end row of a known kind gets its icon as a background from a resource. The
		// 128-px-wide bitmap below comes from the row's remote image instead.
		assertEquals(R.drawable.menu_order, shadowOf(icon.getBackground()).getCreatedFromResId());
		assertEquals("我的订单", ((TextView) order.findViewById(R.id.menu_item_label)).getText().toString());
		order.performClick();
		// The row hands its ActionItem to the started screen; 1700 is the type of the order row.
		assertEquals(1700, ((unnamed.ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).type);

		ImageView remote = list.getAdapter().getView(5, null, list).findViewById(R.id.menu_item_icon);
		assertNull(remote.getBackground());
		waitFor(() -> remote.getDrawable() instanceof BitmapDrawable);
		assertEquals(128, ((BitmapDrawable) remote.getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void mapKeyFailureToastsAndClearsTheFlagOnlyOnCodeZero() {
		MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
		NetworkErrorListener listener = new NetworkErrorListener();
		// Any code other than 0, here 300, leaves the flag set and shows no toast.
		listener.onGetPermissionState(300);
		assertTrue(application.mapKeyAuthorized);
		assertNull(ShadowToast.getLatestToast());
		listener.onGetPermissionState(0);
		assertFalse(application.mapKeyAuthorized);
		assertEquals(application.getString(R.string.map_key_error), ShadowToast.getTextOfLatestToast());
		// The network-state callback adds a second toast, giving a count of 2 after the map-key
		// one.
		listener.onGetNetworkState(2);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void backTwiceLeavesAndTheBusyFlagClearsAfterTwoSeconds() throws Exception {
		PhoneGap activity = start(null);
		MyApplication application = (MyApplication) activity.getApplication();
		// The first back only sets the application's busy flag. Three seconds of looper time clear
		// it, and the screen keeps running.
		activity.onBackPressed();
		assertTrue(MyApplication.isBusy(application));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(MyApplication.isBusy(application));
		assertFalse(activity.isFinishing());
		// The second of two quick backs falls inside the busy window and finishes the screen.
		activity.onBackPressed();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
