/*
 * Covers the shop home, goods detail, comment list and personal page screens against the server's
 * "ShopHome" data. open launches an ActionItem from a throwaway BaseActivity and builds the
 * activity it started. item puts the same string into both actionParam and url, so one helper
 * serves both a "&ShopID=1" parameter and a full comment-list url. message reads the latest
 * alert's text. Tests switch between phone numbers with signIn to check login gates and comment
 * ownership, and they change server.data to drive refreshes and deletions.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3622909.view.WeShopCommentListView;
import cn.zhui.client3622909.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class ShopHomeTest extends AppTest {
	private static BaseActivity open(ActionItem item) throws Exception {
		BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.launch(start, item, null);
		waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	private static ActionItem item(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		item.url = param;
		return item;
	}

	private static String message() {
		// Throws a NullPointerException if no alert has been shown yet. That is why the waitFor
		// conditions check for a null dialog before calling it.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void shopHomeShowsGoodsTwoToARowOpensOneAndRefreshes() throws Exception {
		BaseActivity activity = open(item(1900, "&ShopID=1"));
		ListView goods = activity.findViewById(R.id.shop_home_goods);
		// Three goods are laid out two to a row, which gives 2 rows. The second row holds only a
		// left item, so its right half is INVISIBLE: still taking space, unlike GONE.
		assertEquals(2, goods.getAdapter().getCount());
		View row = goods.getAdapter().getView(1, null, goods);
		assertEquals("焦圈", ((TextView) row.findViewById(R.id.goods_left_name)).getText().toString());
		// A price is shown with the currency sign and two decimals.
		assertEquals("¥3.50", ((TextView) row.findViewById(R.id.goods_left_price)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.goods_right_layout).getVisibility());
		row.findViewById(R.id.goods_left_layout).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		// Clicking the left half opens the goods detail with that item's id as "&GoodsID=3".
		assertEquals("&GoodsID=3", ((ActionItem) detail.getSerializableExtra("ActionItem")).actionParam);
		JSONArray data = server.data.getJSONObject("ShopHome").getJSONArray("Goods");
		// A fourth item, copied from the first with ID 9, fills the right half of row 1 after the
		// refresh. The row count stays 2 because four goods still need two rows.
		data.put(new JSONObject(data.getJSONObject(0).toString()).put("ID", 9).put("Name", "卤煮"));
		activity.findViewById(R.id.shop_home_refresh).performClick();
		waitFor(() -> goods.getAdapter().getCount() == 2 && ((TextView) goods.getAdapter().getView(1, null, goods)
				.findViewById(R.id.goods_right_name)).getText().toString().equals("卤煮"));
		// Index 3 is the added item; removing it restores the three goods that the other tests
		// expect.
		data.remove(3);
		// Shop 5 is not in the server data, so the launch ends in an error dialog.
		ActionLauncher.launch(activity, item(1900, "&ShopID=5"), null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals("no such shop"));
	}

	@Test
	public void goodsDetailShowsImagesTabsDescriptionAndCommentsAndSendsAReply() throws Exception {
		// The price is stored as "18.5" before opening, and the assertion below shows the detail
		// formats it as "¥18.50".
		server.data.getJSONObject("ShopHome").getJSONArray("Goods").getJSONObject(0).put("Price", "18.5");
		BaseActivity activity = open(item(1901, "&GoodsID=1"));
		TextView name = activity.findViewById(R.id.detail_name);
		waitFor(() -> name.getText().toString().equals("炸酱面"));
		assertEquals("¥18.50", ((TextView) activity.findViewById(R.id.detail_price)).getText().toString());
		assertEquals(2, ((Gallery) activity.findViewById(R.id.detail_images)).getAdapter().getCount());
		// The comments tab hides the info pane and the info tab shows it again.
		activity.findViewById(R.id.detail_tab_comments).performClick();
		assertEquals(View.GONE, activity.findViewById(R.id.detail_info_pane).getVisibility());
		activity.findViewById(R.id.detail_tab_info).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_info_pane).getVisibility());
		WeShopDetailPageView page = (WeShopDetailPageView) name.getParent().getParent();
		// The first tap on the expand header opens the expand section. The test waits until the
		// page no longer reports itself as collapsed before tapping again.
		activity.findViewById(R.id.detail_expand_header).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_expand).getVisibility());
		waitFor(() -> !WeShopDetailPageView.isCollapsed(page));
		// With no user signed in, the second tap only shows the login toast.
		activity.findViewById(R.id.detail_expand_header).performClick();
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		signIn("13800000007");
		activity.findViewById(R.id.detail_expand_header).performClick();
		Intent buy = shadowOf(activity).getNextStartedActivity();
		// After signing in, the same tap starts action type 230. The order screen is then built
		// from that intent.
		assertEquals(230, ((ActionItem) buy.getSerializableExtra("ActionItem")).type);
		BaseActivity submit = Robolectric.buildActivity(BaseActivity.class, buy).setup().get();
		waitFor(() -> submit.findViewById(R.id.order_quantity) != null);
		android.view.ViewGroup row = (android.view.ViewGroup) submit.findViewById(R.id.order_quantity).getParent();
		assertEquals("炸酱面  ¥18.00", ((TextView) row.getChildAt(0)).getText().toString());
		ListView comments = activity.findViewById(R.id.detail_comment_list);
		// The fixture comment being checked sits at the last adapter position, while a newly sent
		// comment appears at position 0.
		View first = comments.getAdapter().getView(comments.getAdapter().getCount() - 1, null, comments);
		assertEquals("老李", ((TextView) first.findViewById(R.id.commentName)).getText().toString());
		// Reply prefills the input with "@" plus the commenter's name and a colon. It also records
		// reply id 1, which becomes the ParentID saved on the server.
		first.findViewById(R.id.commentReplyBtn).performClick();
		assertEquals("@老李:", WeShopDetailPageView.getCommentInput(page).getText().toString());
		assertEquals(1, WeShopDetailPageView.getReplyId(page));
		EditText input = WeShopDetailPageView.getCommentInput(page);
		input.append("同感");
		int before = comments.getAdapter().getCount();
		// Sending through the IME send action must add exactly one row and clear the input.
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitFor(() -> comments.getAdapter().getCount() == before + 1 && input.length() == 0);
		assertEquals("小王: @老李:同感", comments.getAdapter().getItem(0).toString());
		JSONArray data = server.data.getJSONObject("ShopHome").getJSONArray("Comments");
		assertEquals(1, data.getJSONObject(data.length() - 1).getInt("ParentID"));
		// Sending again with the now empty input is refused with an error dialog.
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals("评论内容不能为空"));
	}

	@Test
	public void onlyMineSaysSoWhenTheUserHasNone() throws Exception {
		// signIn with no number signs in a user who has no comments. So "only mine" shows the
		// empty toast, and its progress dialog must be closed afterwards.
		signIn();
		BaseActivity activity = open(item(1902, server.url() + "/weshop/comment/wslist.json?Kind=shop&ShopID=1&CategoryID=0"));
		ListView list = activity.findViewById(R.id.comment_list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		activity.findViewById(R.id.comment_self).performClick();
		waitFor(() -> "暂无评论".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeShopCommentListView.getProgressDialog((WeShopCommentListView) list.getParent().getParent()).isShowing());
	}

	@Test
	public void backClosesTheLoadingOfARefusedOnlyMineAndTheRefusalIsSaid() throws Exception {
		// No user is signed in here. The "only mine" request is refused, and the refusal must
		// still be shown after back has closed the loading dialog.
		BaseActivity activity = open(item(1902, server.url() + "/weshop/comment/wslist.json?Kind=shop&ShopID=1&CategoryID=0"));
		ListView list = activity.findViewById(R.id.comment_list);
		waitFor(() -> list.getAdapter().getCount() > 0);
		activity.findViewById(R.id.comment_self).performClick();
		android.app.Dialog loading = WeShopCommentListView.getProgressDialog((WeShopCommentListView) list.getParent().getParent());
		assertTrue(loading.isShowing());
		loading.onBackPressed();
		assertFalse(loading.isShowing());
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals("请先登录"));
	}

	@Test
	public void commentersAvatarOpensHisHomePageAndUnknownUsersAreRefused() throws Exception {
		BaseActivity activity = open(item(1901, "&GoodsID=1"));
		ListView comments = activity.findViewById(R.id.detail_comment_list);
		waitFor(() -> comments.getAdapter().getCount() > 0);
		// The avatar of the comment at the last position opens that commenter's personal page.
		// Child 2 of the page's first row holds the name.
		comments.getAdapter().getView(comments.getAdapter().getCount() - 1, null, comments).findViewById(R.id.commentAvatar).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		ListView list = home.findViewById(R.id.weshop_personal_list);
		assertEquals("老李", ((TextView) ((android.view.ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(2)).getText().toString());
		// Action type 200009 with hpUid 99 asks for a user the server does not have, so it ends in
		// an error dialog.
		ActionLauncher.launch(activity, item(200009, "&hpUid=99"), null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals("用户不存在"));
	}

	@Test
	public void deletesOnlyOnesOwnComment() throws Exception {
		signIn("13800000007");
		BaseActivity activity = open(item(1901, "&GoodsID=1"));
		ListView comments = activity.findViewById(R.id.detail_comment_list);
		waitFor(() -> comments.getAdapter().getCount() == 2);
		View own = comments.getAdapter().getView(0, null, comments);
		// For the signed-in author, their own comment at position 0 shows the delete button, while
		// the other comment's button is GONE.
		assertEquals(View.VISIBLE, own.findViewById(R.id.commentDelete).getVisibility());
		assertEquals(View.GONE, comments.getAdapter().getView(1, null, comments).findViewById(R.id.commentDelete)
				.getVisibility());
		activity.findViewById(R.id.detail_tab_comments).performClick();
		// Idling the main looper for 100 ms lets work posted by the tab switch run before the user
		// is changed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		signIn("13800000008");
		// The row was drawn for the previous user, so its delete button is still visible. The
		// click is refused with a dialog anyway, which shows ownership is checked when the click
		// happens, not only when the row is drawn.
		own.findViewById(R.id.commentDelete).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals("只能删除自己的评论"));
		JSONArray data = server.data.getJSONObject("ShopHome").getJSONArray("Comments");
		int before = data.length();
		signIn("13800000007");
		own.findViewById(R.id.commentDelete).performClick();
		// With the author signed in again, one server entry and one row go away, leaving a single
		// row.
		waitFor(() -> data.length() == before - 1 && comments.getAdapter().getCount() == 1);
	}

	@Test
	public void commentListLoadsSendsFiltersAndRefreshes() throws Exception {
		// The sent comment below is shown as "0009: 不错", so the displayed name here is the last
		// four digits of "13900000009".
		signIn("13900000009");
		JSONArray data = server.data.getJSONObject("ShopHome").getJSONArray("Comments");
		int all = data.length();
		BaseActivity activity = open(item(1902, server.url() + "/weshop/comment/wslist.json?Kind=shop&ShopID=1&CategoryID=0"));
		ListView list = activity.findViewById(R.id.comment_list);
		waitFor(() -> list.getAdapter().getCount() == all);
		EditText edit = activity.findViewById(R.id.comment_edit);
		edit.setText("不错");
		activity.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == all + 1 && edit.getText().length() == 0);
		assertEquals("0009: 不错", list.getAdapter().getItem(0).toString());
		// After sending, this user owns exactly one comment: the one just added.
		int mine = 1;
		activity.findViewById(R.id.comment_self).performClick();
		// The loop below polls isSelfOnly at most 500 times at 10 ms each, about five seconds, and
		// goes on without failing if the flag never turns on. The count checks after it catch that
		// case.
		WeShopCommentListView view = (WeShopCommentListView) list.getParent().getParent();
		// the list learns of the loaded comments on its own thread, never before
		for (int i = 0; i < 500 && !WeShopCommentListView.isSelfOnly(view); i++)
			Thread.sleep(10);
		// An extra 100 ms after the flag turns on lets the adapter change reach the ListView
		// before the two counts are compared.
		Thread.sleep(100);
		assertEquals(list.getAdapter().getCount(), list.getCount());
		waitFor(() -> list.getAdapter().getCount() == mine);
		activity.findViewById(R.id.comment_refresh).performClick();
		waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
		// Refreshing while in "only mine" mode keeps the filter, so the list still holds only this
		// user's one comment.
		assertEquals(mine, list.getAdapter().getCount());
		activity.findViewById(R.id.comment_send).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message().equals("评论内容不能为空"));
		// The activity's result callback is called directly with 0 and 222. The reload it triggers
		// must also keep the "only mine" filter.
		activity.resultCallback.onActivityResult(0, 222, null);
		waitFor(() -> !WeShopCommentListView.getProgressDialog(view).isShowing());
		assertEquals(mine, list.getAdapter().getCount());
	}
}
