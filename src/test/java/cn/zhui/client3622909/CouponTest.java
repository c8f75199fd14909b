/*
 * Tests the coupon list screen as different stub users. `open` signs in as the given phone number,
 * launches action 1400 and waits until the list or the placeholder has settled. Rows are built
 * fresh from the adapter, and coupon actions are driven through their dialogs. Several tests
 * change the stub's Coupon data directly, to add coupons, templates or users or to break the key
 * store, and then reload through the UI. The server is shared by the whole class, so such changes
 * are either given to a user of their own or restored.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class CouponTest extends AppTest {
	/** Opens my coupons as the user of phone, through the launcher, and waits for that many coupons (0: the placeholder). */
	private MyCouponActivity open(String phone, int rows) throws Exception {
		signIn(phone);
		// A plain Activity is enough as the launcher's host; only the intent it starts is used.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = 1400;
		ActionLauncher.launch(home, item, null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
		waitForRows(activity, rows);
		return activity;
	}

	private static void waitForRows(MyCouponActivity activity, int rows) throws Exception {
		ListView list = MyCouponActivity.getListView(activity);
		View placeholder = MyCouponActivity.getPlaceholder(activity);
		// With `rows` 0, the placeholder must be visible. Otherwise the list must be visible with
		// one adapter entry more than `rows`. For example, 3 rows means a count of 4, positions 0
		// to 3, and the tests use positions from 1 for the rows themselves.
		waitFor(() -> rows == 0 ? placeholder.getVisibility() == View.VISIBLE
				: list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
	}

	private static View row(MyCouponActivity activity, int position) {
		ListView list = MyCouponActivity.getListView(activity);
		// Builds a new view for position with no convertView, so it shows only that item's
		// binding.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Types key into the redeem dialog, submits it and waits for the progress dialog to close. */
	private static void redeem(MyCouponActivity activity, String key) throws Exception {
		activity.findViewById(R.id.coupon_redeem).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.coupon_key)).setText(key);
		dialog.findViewById(R.id.coupon_submit).performClick();
		// Submitting closes the input dialog at once. The wait that follows covers the request,
		// which ends when the progress dialog hides.
		assertFalse(dialog.isShowing());
		waitFor(() -> !MyCouponActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void listShowsMyCouponsOrThePlaceholder() throws Exception {
		MyCouponActivity activity = open("13800000001", 3);
		assertEquals("10元代金券", text(row(activity, 1), R.id.TextView_title));
		assertEquals("满100元可用", text(row(activity, 1), R.id.coupon_remark));
		assertEquals("共2张，合计100元", text(row(activity, 2), R.id.TextView_content));
		assertEquals(View.GONE, MyCouponActivity.getPlaceholder(activity).getVisibility());
		// A user with no coupons gets the placeholder instead of the list.
		open("13900000011", 0);
	}

	@Test
	public void retryRefreshAndScrollLoadPages() throws Exception {
		MyCouponActivity activity = open("13900000012", 0);
		JSONArray mine = server.data.getJSONObject("Coupon").getJSONObject("Users").getJSONArray("13900000012");
		// The 21 coupons go straight into the stub's store for this user, so they appear only
		// after the placeholder tap reloads.
		for (int i = 0; i < 21; i++)
			mine.put(new JSONObject().put("ID", 200 + i).put("Template", "cash10"));
		MyCouponActivity.getPlaceholder(activity).performClick();
		// The first page holds 20 entries and `hasMore` stays true because a 21st coupon remains.
		waitForRows(activity, 20);
		assertTrue(MyCouponActivity.getListView(activity).hasMore);
		ListView list = MyCouponActivity.getListView(activity);
		// First visible 15 plus 6 visible equals the total of 21, so the list counts as scrolled
		// to its end and loads the next page.
		shadowOf(list).getOnScrollListener().onScroll(list, 15, 6, 21);
		waitForRows(activity, 22);
		assertFalse(MyCouponActivity.getListView(activity).hasMore);
		assertEquals("有效期：2026.01.01-2026.06.30", text(row(activity, 22), R.id.TextView_news1));
		// Removing a coupon from the store and tapping row 0 reloads from the first page, so the
		// count drops to 21 rather than keeping stale rows.
		mine.remove(0);
		row(activity, 0).performClick();
		waitForRows(activity, 21);
	}

	@Test
	public void aKnownKeyAddsItsCouponOnce() throws Exception {
		MyCouponActivity activity = open("13900000013", 0);
		redeem(activity, "NEW-CASH-10");
		Dialog drawn = ShadowDialog.getLatestDialog();
		assertEquals("10元代金券", ((TextView) drawn.findViewById(R.id.coupon_draw_title)).getText().toString());
		drawn.findViewById(R.id.coupon_draw_ok).performClick();
		assertFalse(drawn.isShowing());
		waitForRows(activity, 1);
		// The same key a second time is refused by the server, so the list does not gain a second
		// copy.
		redeem(activity, "NEW-CASH-10");
		assertEquals("该优惠券已被领取", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownUsedOrBlankKeysAreRefused() throws Exception {
		MyCouponActivity activity = open("13900000014", 0);
		redeem(activity, "NOPE");
		assertEquals("优惠券号码不存在", ShadowToast.getTextOfLatestToast());
		redeem(activity, "USED-OFF-85");
		assertEquals("该优惠券已被领取", ShadowToast.getTextOfLatestToast());
		redeem(activity, "  ");
		assertEquals("请输入优惠券号码", ShadowToast.getTextOfLatestToast());
		// An empty key adds no toast of its own: the count stays at the three toasts shown for the
		// unknown, used and blank keys.
		redeem(activity, "");
		assertEquals(3, ShadowToast.shownToastCount());
		JSONObject coupon = server.data.getJSONObject("Coupon");
		// Without the `Keys` entry the stub's redeem fails, which the app reports with the
		// network-failure text. The finally block puts the entry back, because later tests in the
		// class share the same store.
		Object keys = coupon.remove("Keys");
		try {
			redeem(activity, "NOPE");
		} finally {
			coupon.put("Keys", keys);
		}
		assertEquals(activity.getString(R.string.net_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aReusedRowShowsOnlyItsOwnItem() throws Exception {
		JSONObject coupon = server.data.getJSONObject("Coupon");
		coupon.getJSONObject("Templates").put("bare", new JSONObject().put("Type", 1).put("Title", "无面额券"));
		// Coupons with ID 0, and a bare template that has a title but no amount or remark, give
		// items whose fields are empty. This makes any text left over from a reused row visible.
		coupon.getJSONObject("Users").put("13900000015", new JSONArray("[{ID:0,Template:cash10},{ID:0,Template:bare},"
				+ "{ID:6,Template:cash10},{ID:7,Template:off85},{ID:8,Template:bare}]"));
		MyCouponActivity activity = open("13900000015", 5);
		ListView list = MyCouponActivity.getListView(activity);
		// The view built for position 1 is passed as convertView for position 2. An empty news
		// text proves the adapter cleared what the earlier item had set.
		View summary = list.getAdapter().getView(2, row(activity, 1), list);
		assertEquals("", text(summary, R.id.TextView_news));
		View detail = list.getAdapter().getView(3, row(activity, 4), list);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.TextView_news).getVisibility());
		// The same view is reused again, now for the bare coupon with ID 8, so both its news and
		// its remark must come out empty.
		detail = list.getAdapter().getView(5, detail, list);
		assertEquals("", text(detail, R.id.TextView_news));
		assertEquals("", text(detail, R.id.coupon_remark));
	}

	@Test
	public void aSentCouponIsAcceptedOrRejected() throws Exception {
		MyCouponActivity activity = open("13800000007", 2);
		row(activity, 1).findViewById(R.id.TextView_paymoney).performClick();
		// Accepting the sent coupon keeps it, and the first coupon's `logId` then becomes 0;
		// rejecting the second one removes it from the list.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> MyCouponActivity.getCoupons(activity).get(0).logId == 0);
		row(activity, 2).findViewById(R.id.TextView_paymoney).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitForRows(activity, 1);
	}

	@Test
	public void detailShowsAndUseOpensTheCouponsAction() throws Exception {
		MyCouponActivity activity = open("13800000001", 3);
		row(activity, 1).findViewById(R.id.TextView_paymoney).performClick();
		ShadowAlertDialog detail = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("10元代金券", detail.getTitle().toString());
		assertTrue(detail.getMessage().toString().contains("满100元可用"));
		row(activity, 1).findViewById(R.id.TextView_paycash).performClick();
		// `getNextStartedActivity` removes the intent it returns, so each assertion sees only the
		// start caused by the tap just before it.
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		MyCouponActivity.getListView(activity).performItemClick(row(activity, 1), 1, 1);
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		row(activity, 3).findViewById(R.id.TextView_paycash).performClick();
		// The use button on the third row starts nothing, so no intent is queued.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
