/*
 * Builds ActionPageActivity the way the app does: it takes the type-2100 entry of the home's Menu,
 * sets its sourceId and launches it from a throwaway host. The tests check the rendered page, how
 * a group's first action is chosen, the paged action choice dialog, and refusals both for unknown
 * pages and for pages past the end.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPage;
import unnamed.ApiClient;

/** The action page opened from the home's menu, its rows, inputs and action choice. */
public class ActionPageTest extends AppTest {
	private ActionPageActivity open(String sourceId) throws Exception {
		// Throws AssertionError when the home's Menu has no type-2100 entry.
		for (ActionItem item : ActionItem.list(ApiClient.getHome(RuntimeEnvironment.getApplication()), "Menu"))
			if (item.type == 2100) {
				item.sourceId = sourceId;
				Activity host = Robolectric.buildActivity(Activity.class).setup().get();
				ActionLauncher.launch(host, item, null);
				Intent intent = shadowOf(host).getNextStartedActivity();
				return Robolectric.buildActivity(ActionPageActivity.class, intent).setup().get();
			}
		throw new AssertionError();
	}

	private static String started(Activity a) {
		// Removes the next started intent from the queue, so each call checks a different launch.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void pageShowsGroupsInputsAndChecks() throws Exception {
		ActionPageActivity a = open("feedback");
		// The page fills in after loading, so the test waits for the actions view before checking
		// anything.
		waitFor(() -> a.findViewById(R.id.action_page_actions) != null);
		assertEquals("意见反馈", ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString());
		// the group's button opens its first action; its image opens the image dialog
		a.findViewById(R.id.action_item_button).performClick();
		assertEquals(MapCardActivity.class.getName(), started(a));
		a.findViewById(R.id.action_item_image).performClick();
		Intent image = shadowOf(a).getNextStartedActivity();
		assertEquals("front", image.getStringExtra("SourceID"));
		assertTrue(((CheckBox) a.findViewById(R.id.action_check)).isChecked());
		// the counter counts, and past 140 characters the input is cut and the counter turns red
		EditText input = a.findViewById(R.id.action_input);
		TextView counter = a.findViewById(R.id.action_input_counter);
		input.setText("hello");
		assertEquals("5/140", counter.getText().toString());
		assertEquals(a.getResources().getColor(R.color.action_input_counter), counter.getCurrentTextColor());
		// 141 characters are cut to 140, and the counter's color changes from the resource color
		// to opaque red, 0xFFFF0000.
		input.setText("x".repeat(141));
		assertEquals(140, input.getText().length());
		assertEquals(0xFFFF0000, counter.getCurrentTextColor());
	}

	@Test
	public void aGroupWhoseFirstActionIsAModulePageOpensIt() throws Exception {
		// Edits the test server's data in place, replacing the first action of the feedback page's
		// first group with a type-1000 action. The finally block restores the original, so later
		// tests see the page unchanged.
		JSONArray actions = server.data.getJSONObject("ActionPage").getJSONObject("ActionPages").getJSONObject("feedback")
				.getJSONArray("Groups").getJSONObject(0).getJSONArray("Actions");
		Object card = actions.get(0);
		actions.put(0, new JSONObject().put("Type", 1000).put("Source", "news"));
		try {
			ActionPageActivity a = open("feedback");
			waitFor(() -> a.findViewById(R.id.action_item_button) != null);
			a.findViewById(R.id.action_item_button).performClick();
			// This launch happens asynchronously, unlike the direct clicks in the other tests, so
			// the test waits for it.
			waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
			assertEquals(BaseActivity.class.getName(), started(a));
		} finally {
			actions.put(0, card);
		}
	}

	@Test
	public void actionChoiceLoadsMoreOpensAndCloses() throws Exception {
		ActionPageActivity a = open("feedback");
		waitFor(() -> a.findViewById(R.id.action_page_actions) != null);
		a.findViewById(R.id.action_page_actions).performClick();
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// The first dialog lists five entries. Item 3 loads the next set of choices into a new
		// dialog, which again has five entries with the close entry last.
		assertEquals(5, first.getListView().getCount());
		shadowOf(first).clickOnItem(3);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(5, second.getListView().getCount());
		assertEquals("关闭", second.getListView().getAdapter().getItem(4).toString());
		shadowOf(second).clickOnItem(3);
		// Item 3 of the second dialog opens main, and item 4, the close entry, finishes the page.
		assertEquals(main.class.getName(), started(a));
		shadowOf(second).clickOnItem(4);
		assertTrue(a.isFinishing());
	}

	@Test
	public void unknownPagesAndPagesPastTheEndAreRefused() throws Exception {
		open("nope");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// An unknown source id produces an alert that names it.
		assertEquals("没有这个页面：nope",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Page 3 of feedback is requested directly from ApiClient; its status reports failure with
		// a message naming the page.
		ActionPage page = new ActionPage(
				ApiClient.getActionPage(RuntimeEnvironment.getApplication(), "feedback", 3).getObject("StatusInfo"));
		assertFalse(page.success);
		assertEquals("没有第3页", page.message);
	}
}
