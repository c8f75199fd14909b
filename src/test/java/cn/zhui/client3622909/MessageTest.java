/*
 * Exercises the message screens that ActionLauncher opens for an action item, with their data read
 * from the test server's JSON. The screens covered are the latest-conversations list, one
 * conversation's history with its product preview, paging of older messages, and refusal of an
 * unknown conversation. In the first test, the history screen's result is handed back through
 * resultCallback, which shows that returning from a conversation reloads the latest list. The
 * paging test grows a conversation's server data and trims it back in finally, because every test
 * reads the same data.
 */
package cn.zhui.client3622909;

import static cn.zhui.client3622909.MyOrderTest.item;
import static cn.zhui.client3622909.MyOrderTest.open;
import static cn.zhui.client3622909.MyOrderTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ChatMessage;

public class MessageTest extends AppTest {
	@Test
	public void latestMessagesOpenAConversationAndReloadWhenItReturns() throws Exception {
		// Row 0's unread badge is later checked against this value of 2.
		server.data.getJSONObject("Message").getJSONObject("Conversations").getJSONArray("13800000001").getJSONObject(0).put("Unread", 2);
		BaseActivity activity = open(item(2000, ""));
		ListView list = activity.findViewById(R.id.msg_last_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("茶叶小店", text(row, R.id.msg_last_title));
		assertEquals("2", text(row, R.id.msg_last_unread));
		assertEquals("05-01 11:00", text(row, R.id.msg_last_time));
		// The tap starts the history screen for a result. Building that intent with setup runs its
		// load, and the load sets result code 60235.
		row.performClick();
		android.content.Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		BaseActivity history = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		ListView messages = history.findViewById(R.id.msg_history_list);
		waitFor(() -> messages.getAdapter() != null);
		assertEquals(60235, shadowOf(history).getResultCode());
		// The result is delivered by hand with request 2001 and code 60235. The reloaded list must
		// keep two rows, and row 0's unread badge must now be INVISIBLE.
		activity.resultCallback.onActivityResult(2001, 60235, null);
		waitFor(() -> list.getAdapter().getCount() == 2
				&& list.getAdapter().getView(0, null, list).findViewById(R.id.msg_last_unread).getVisibility() == View.INVISIBLE);
	}

	@Test
	public void anotherUserHasNoneOfTheseConversations() throws Exception {
		signIn("13900000021");
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, new android.content.Intent(
				org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item(2000, "")))
				.setup().get();
		// For a user with no conversations, the load ends with the loading view GONE, no adapter
		// set and no dialog, so an empty result is not treated as an error.
		waitFor(() -> activity.findViewById(R.id.msg_last_loading).getVisibility() == View.GONE);
		assertEquals(null, ((ListView) activity.findViewById(R.id.msg_last_list)).getAdapter());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void historyShowsBothWaysAndPreviewsAProduct() throws Exception {
		BaseActivity activity = open(item(2001, "toUID=shop1"));
		ListView list = activity.findViewById(R.id.msg_history_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Item 0 is the signed-in user's own message. Row 1 is the shop's reply, and tapping its
		// picture opens the preview panel inside the same activity.
		assertEquals(true, ((ChatMessage) list.getAdapter().getItem(0)).isSelf);
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("有的，请看", text(row, R.id.msg_content));
		row.findViewById(R.id.msg_picture).performClick();
		View panel = activity.findViewById(R.id.msg_preview_panel);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("龙井", text(activity.findViewById(R.id.msg_preview_panel), R.id.msg_preview_name));
		assertEquals("¥64.00", text(panel, R.id.msg_preview_price));
		activity.findViewById(R.id.msg_preview_close).performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void loadMoreAddsOlderMessagesOnTop() throws Exception {
		JSONObject conversation = server.data.getJSONObject("Message").getJSONObject("Conversations").getJSONArray("13800000001")
				.getJSONObject(1);
		JSONArray all = conversation.getJSONArray("Messages");
		// The 24 new messages follow the conversation's one existing message, making 25. Pages of
		// 10 sit under a tap row at position 0: 11 rows, then 21, then all 25 with the row gone.
		// At 21 rows, item 1 is m4, because the newest 20 run from m4 to m23. The i % 10 keeps
		// each hour a single digit after the "0".
		for (int i = 0; i < 24; i++)
			all.put(new JSONObject().put("Content", "m" + i).put("Time", "2024-04-29 0" + (i % 10) + ":00:00"));
		try {
			BaseActivity activity = open(item(2001, "toUID=shop2"));
			ListView list = activity.findViewById(R.id.msg_history_list);
			waitFor(() -> list.getAdapter() != null);
			assertEquals(11, list.getAdapter().getCount());
			// a refused page is asked for again by the next tap; while it loads its row is drawn, and a second tap starts no other load
			conversation.put("UID", "gone");
			list.getAdapter().getView(0, null, list).performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			conversation.put("UID", "shop2");
			// Two taps arrive while the retried page loads. After 300 ms and an idle main looper
			// the count must still be 21, which shows the second tap started no other load.
			list.getAdapter().getView(0, null, list).performClick();
			list.getAdapter().getView(0, null, list).performClick();
			waitFor(() -> list.getAdapter().getCount() == 21);
			Thread.sleep(300);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals(21, list.getAdapter().getCount());
			assertEquals("m4", ((ChatMessage) list.getAdapter().getItem(1)).content);
			list.getAdapter().getView(0, null, list).performClick();
			waitFor(() -> list.getAdapter().getCount() == 25);
			assertEquals("欢迎光临", ((ChatMessage) list.getAdapter().getItem(0)).content);
		} finally {
			// Puts the UID back and trims Messages to its first entry, whether or not the test
			// passed.
			conversation.put("UID", "shop2");
			while (all.length() > 1)
				all.remove(1);
		}
	}

	@Test
	public void unknownConversationIsRefused() throws Exception {
		open(item(2001, "toUID=nobody"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The refusal text comes from the server and is shown as the dialog's message.
		assertEquals("会话不存在", MyOrderTest.dialogMessage());
	}
}
