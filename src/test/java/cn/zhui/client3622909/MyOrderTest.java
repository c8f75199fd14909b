/*
 * Exercises the order screens: the order list with its paging and its buttons, order detail,
 * logistics, and the complaint screen. The open helper signs in, launches the item from a fresh
 * main screen, and builds the activity that the launch started, so each test works against screens
 * loading from the test server. MessageTest reuses the item, open and text helpers. Tests that add
 * to the server's Order data remove it again in finally or at their end, because later tests read
 * the same groups.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.BaseListAdapter;
import unnamed.OrderGroup;

public class MyOrderTest extends AppTest {
	/**
	 * Sets actionParam, unlike ModulePageTest.item, which sets source.
	 */
	static ActionItem item(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return item;
	}

	/** The screen that ActionLauncher opens for item from the home screen, signed in. */
	static <T extends android.app.Activity> T open(ActionItem item) throws Exception {
		signIn();
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionLauncher.launch(home, item, null);
		// For these types the launch starts its screen at once, without a load, so there is
		// nothing to wait for here.
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Type 1703 opens WeShopArgueActivity, and every other type opens BaseActivity. The
		// assertion checks that the launch agrees.
		Class<? extends android.app.Activity> screen = item.type == 1703 ? WeShopArgueActivity.class : BaseActivity.class;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The cast is unchecked: a caller asking for the wrong T gets a ClassCastException where
		// it assigns the result.
		return (T) Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void ordersListGroupsAndPayIsConfirmed() throws Exception {
		BaseActivity activity = open(item(1700, ""));
		ListView list = activity.findViewById(R.id.myorder_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("茶叶小店", text(row, R.id.myorder_title));
		assertEquals("共1件商品", text(row, R.id.myorder_subtotal));
		assertEquals("¥128.00", text(row, R.id.myorder_shop));
		assertEquals("付款", text(row, R.id.myorder_second));
		// Paying asks for confirmation first. The positive button starts WeShopPayActivity with
		// the group's ID "1" as TIDs and the Cart data's PayTypes as PayTypeList.
		row.findViewById(R.id.myorder_second).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent pay = shadowOf(activity).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("1", pay.getStringExtra("TIDs"));
		assertEquals(server.data.getJSONObject("Cart").getString("PayTypes"), pay.getStringExtra("PayTypeList"));
		// The first button opens the shop chat for a result with toUID=shop1. A tap on the row
		// itself opens the detail with OID=1.
		row.findViewById(R.id.myorder_first).performClick();
		ActionItem chat = (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
		assertEquals("toUID=shop1", chat.actionParam);
		row.performClick();
		assertEquals("OID=1", started(activity).actionParam);
		activity.findViewById(R.id.myorder_home).performClick();
		assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void filterTypeListsOrdersOfThatStateOnly() throws Exception {
		// FilterType 3 and FilterType 5 each match exactly one group, which is recognised by its
		// title.
		for (String[] f : new String[][] { { "3", "茶叶小店" }, { "5", "杯子铺" } }) {
			ListView list = open(item(232, "FilterType=" + f[0])).findViewById(R.id.myorder_list);
			waitFor(() -> list.getAdapter() != null);
			assertEquals(1, list.getAdapter().getCount());
			assertEquals(f[1], ((OrderGroup) list.getAdapter().getItem(0)).title);
		}
	}

	static ActionItem started(BaseActivity activity) {
		return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() throws Exception {
		JSONArray groups = server.data.getJSONObject("Order").getJSONArray("Groups");
		// 61 copies of group 0, with IDs 100 to 160, bring the total to 63 groups. Pages of 20
		// therefore give 20, 40 and 60 rows.
		for (int i = 0; i < 61; i++)
			groups.put(new JSONObject(groups.getJSONObject(0).toString()).put("ID", 100 + i));
		groups.getJSONObject(2).put("Products", new JSONArray());
		try {
			BaseActivity activity = open(item(1700, ""));
			ListView list = activity.findViewById(R.id.myorder_list);
			waitFor(() -> list.getAdapter() != null);
			assertEquals(20, list.getAdapter().getCount());
			// an order without products gets an empty row, not another order's
			assertNull(list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list).findViewById(R.id.myorder_title));
			((BaseListAdapter) list.getAdapter()).onScroll(list, 12, 8, 20);
			waitFor(() -> list.getAdapter().getCount() == 40);
			// a page the back end refuses is asked for again by the next scroll
			RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("LoginString", "none").commit();
			((BaseListAdapter) list.getAdapter()).onScroll(list, 32, 8, 40);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage().equals("请先登录"));
			signIn();
			((BaseListAdapter) list.getAdapter()).onScroll(list, 33, 7, 40);
			waitFor(() -> list.getAdapter().getCount() == 60);
		} finally {
			// Trims the groups back to the first two.
			while (groups.length() > 2)
				groups.remove(2);
		}
	}

	@Test
	public void detailShowsProductsActionsAndSummary() throws Exception {
		BaseActivity activity = open(item(1701, "OID=2"));
		ListView list = activity.findViewById(R.id.order_detail_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// Row 1 is the gift product with its quantity. Row 2, the last row, carries the order's
		// money total.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("茶杯", text(row, R.id.product_name));
		assertEquals("赠品", text(row, R.id.product_subtitle));
		assertEquals("数量：1", text(row, R.id.product_amount));
		assertEquals("查看物流", text(row, R.id.order_first_button));
		// The second button opens a complaint for a result, keyed by the order and that product's
		// itemid.
		row.findViewById(R.id.order_second_button).performClick();
		ActionItem argue = (ActionItem) shadowOf(activity).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
		assertEquals("OID=2&itemid=22", argue.actionParam);
		assertEquals("¥15.50", text(list.getAdapter().getView(2, null, list), R.id.order_money));
	}

	@Test
	public void logisticsShowsThePackagesSteps() throws Exception {
		BaseActivity activity = open(item(1702, "OID=2"));
		LinearLayout packages = activity.findViewById(R.id.logistic_packages);
		LinearLayout steps = activity.findViewById(R.id.logistic_steps);
		// The order has two packages, and the steps of the first show initially. Tapping the
		// second package replaces them with its single step, written as time, two spaces, then
		// status.
		waitFor(() -> packages.getChildCount() == 2 && steps.getChildCount() == 2);
		packages.getChildAt(1).performClick();
		waitFor(() -> steps.getChildCount() == 1);
		assertEquals("2024-05-04 10:00  已发货", ((TextView) steps.getChildAt(0)).getText().toString());
	}

	@Test
	public void refusalsAreShown() throws Exception {
		open(item(1701, "OID=99"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("订单不存在", dialogMessage());
		open(item(1702, "OID=1"));
		// The first refusal's dialog is still the latest one, so this waits on the message text
		// rather than on a dialog appearing.
		waitFor(() -> dialogMessage().equals("订单尚未发货"));
	}

	@Test
	public void argueIsSentOnceAndEmptyTextRefused() throws Exception {
		WeShopArgueActivity activity = open(item(1703, "OID=2&itemid=21"));
		// An empty complaint is refused with a toast and nothing is sent.
		activity.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> "请填写投诉内容".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		WeShopArgueActivity.getMsgInput(activity).setText("杯子有裂纹");
		activity.findViewById(R.id.argue_submit).performClick();
		// A sent complaint finishes the screen with result 60235, and the server stores its text
		// under Argues in group 1.
		waitFor(activity::isFinishing);
		assertEquals(60235, shadowOf(activity).getResultCode());
		JSONObject group = server.data.getJSONObject("Order").getJSONArray("Groups").getJSONObject(1);
		assertEquals("杯子有裂纹", group.getJSONArray("Argues").getJSONObject(0).getString("Msg"));
		// A second complaint for the same product is refused by the server.
		activity = open(item(1703, "OID=2&itemid=21"));
		WeShopArgueActivity.getMsgInput(activity).setText("again");
		activity.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> "该商品已投诉".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// Without Products, the server fails the request. The screen shows the network-failure
		// toast and hides its progress dialog.
		Object products = group.remove("Products");
		activity.findViewById(R.id.argue_submit).performClick();
		waitFor(() -> "网络连接失败，请稍后重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		assertFalse(WeShopArgueActivity.getProgressDialog(activity).isShowing());
		group.put("Products", products);
		activity.findViewById(R.id.argue_close).performClick();
		assertTrue(activity.isFinishing());
		// Removes the stored complaint so the group is as other tests expect.
		group.remove("Argues");
	}
}
