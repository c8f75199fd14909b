/*
 * Drives the payment list screen through three helpers: paylist builds an action item for an order
 * id and opens the screen through AccountTest.open, pay clicks a row of the list that sits first
 * in the page container, and dialogMessage reads the text of the latest alert dialog. The tests
 * check the unpaid result and the install prompt. When the pay plugin is missing, they also check
 * a full round trip through billing.PayPluginActivity. Finally, they check that the back end
 * refuses paid and unknown orders.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;

public class PaylistTest extends AppTest {
	/**
	 * Every field except sourceId is fixed. sourceId carries the order id that the back end looks
	 * up, for example "P1001", "P1002" or "P9999".
	 */
	static PaylistActivity paylist(String order) {
		ActionItem item = new ActionItem();
		item.type = 1206;
		item.actionId = 300;
		item.sourceId = order;
		item.uiControl = 1;
		return AccountTest.open(PaylistActivity.class, item);
	}

	static void pay(PaylistActivity a, int position) {
		ListView list = (ListView) a.pageContainer.getChildAt(0);
		// The row view is built fresh with a null convertView and clicked directly. So only a
		// listener the adapter attached to the row reacts; the ListView's item-click path is not
		// involved.
		list.getAdapter().getView(position, null, list).performClick();
	}

	static String dialogMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Returns null both before any dialog exists and when the latest dialog has no message.
		// This lets waitFor conditions compare against a constant with equals without a null
		// check.
		return dialog == null || shadowOf(dialog).getMessage() == null ? null : shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void billingAnswersUnpaidAndTheResultShows() throws Exception {
		PaylistActivity a = paylist("P1001");
		assertEquals(2, a.payItems.size());
		pay(a, 0);
		waitFor(() -> "支付未完成".equals(dialogMessage()));
		AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The order id in the response starts with the requested order and a dash. This shows the
		// pay request carried the sourceId through to the back end.
		assertTrue(PaylistActivity.getPayResponse(a).orderId.startsWith("P1001-"));
	}

	@Test
	public void payPluginMissingAsksToInstallThenAnswersUnpaidAndTheListCloses() throws Exception {
		PaylistActivity a = paylist("P1001");
		pay(a, 1);
		waitFor(() -> a.getString(R.string.alpay_hint_install).equals(dialogMessage()));
		AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
		// The second tap comes after the install prompt has been confirmed. This time the test
		// expects an activity to be started for a result instead of the prompt.
		pay(a, 1);
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		android.content.Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
		// The plugin activity is really built from the intent the list started. Its result code
		// and intent are handed back through receiveResult, the path the list's onActivityResult
		// listens on.
		billing.PayPluginActivity plugin = Robolectric.buildActivity(billing.PayPluginActivity.class, started).setup().get();
		shadowOf(a).receiveResult(started, shadowOf(plugin).getResultCode(), shadowOf(plugin).getResultIntent());
		assertEquals(a.getString(R.string.pay_not_paid), dialogMessage());
		AccountTest.clickDialog(AlertDialog.BUTTON_POSITIVE);
		assertTrue(a.isFinishing());
		// Confirming the unpaid dialog finishes the list with result code 1.
		assertEquals(1, shadowOf(a).getResultCode());
	}

	@Test
	public void backEndRefusesPaidAndUnknownOrders() throws Exception {
		PaylistActivity a = paylist("P1002");
		pay(a, 0);
		waitFor(() -> PaylistActivity.getPayResponse(a) != null);
		assertEquals("订单已支付", PaylistActivity.getPayResponse(a).status.message);
		PaylistActivity b = paylist("P9999");
		pay(b, 0);
		waitFor(() -> PaylistActivity.getPayResponse(b) != null);
		assertEquals("订单不存在", PaylistActivity.getPayResponse(b).status.message);
	}
}
