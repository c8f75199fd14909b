/*
 * Exercises the order-confirmation screen of type 1600, including freight, coupons, receivers and
 * submitting. It also covers the address screens that hand that screen a receiver, the buy-now
 * quantity view, and WeShopPayActivity's pay types, including plugin download and install. Every
 * test signs in first. Screens are driven with AddressTest's open, row, started and waitForDialog
 * helpers, and totals are read as the text of order_total. Tests that change the server's Cart,
 * Order or Address data put the changed parts back, because the other tests read the same data.
 */
package cn.zhui.client3622909;

import static cn.zhui.client3622909.AddressTest.open;
import static cn.zhui.client3622909.AddressTest.row;
import static cn.zhui.client3622909.AddressTest.started;
import static cn.zhui.client3622909.AddressTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.HttpResponse;
import unnamed.ReceiverInfo;

public class OrderCartTest extends AppTest {
	static String text(BaseActivity activity, int id) {
		TextView view = activity.findViewById(id);
		// A missing view reads as "", so the waiting tests can poll before the screen has built
		// its layout.
		return view == null ? "" : view.getText().toString();
	}

	@org.junit.Before
	public void signInFirst() throws Exception {
		signIn();
	}

	/** The shopping cart as cart.json holds it: 绿茶 ×2 of 茶庄, 茶杯 ×1 of 瓷器店 (who serves 广东省 only). */
	static void fillCart() throws Exception {
		// Replaces only the rows of the user's first cart.
		server.data.getJSONObject("Cart").getJSONObject("Carts").getJSONArray("13800000001").getJSONObject(0).put("Rows",
				new JSONArray("[{ProductID:101,Quantity:2},{ProductID:102,Quantity:1}]"));
	}

	/** Chooses the first shop's coupon option. */
	static void coupon(BaseActivity cart, int option) {
		ListView list = cart.findViewById(R.id.order_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.order_coupon).performClick();
		ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.order_options);
		// Position and id are both the option's index in the dialog's list.
		options.performItemClick(null, option, option);
	}

	@Test
	public void cartWorksOutFreightCouponAndSubmits() throws Exception {
		BaseActivity cart = open(1600, new Intent().putExtra("x", 0));
		waitFor(() -> text(cart, R.id.order_total).equals("\u00a5138.00"));
		// Option 1 takes 5.00 off: the total falls from 138.00 to 133.00.
		coupon(cart, 1);
		assertEquals("\u00a5133.00", text(cart, R.id.order_total));
		cart.findViewById(R.id.order_submit).performClick();
		Intent pay = started(cart);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Submitting makes one order per shop, so the two shops give two IDs. The first new group
		// follows the two existing ones at index 2 and holds 103.00 of the 133.00.
		assertEquals("1001,1002", pay.getStringExtra("TIDs"));
		JSONArray orders = server.data.getJSONObject("Order").getJSONArray("Groups");
		assertEquals("103.00", orders.getJSONObject(2).getString("Amount"));
		// The submit emptied the cart, so a second submit is refused.
		cart.findViewById(R.id.order_submit).performClick();
		waitForDialog("购物车是空的");
	}

	/** The receiver the address list hands the cart, as a tap on its row's name does: receiver i of the back end. */
	static void receiver(BaseActivity cart, int i) throws Exception {
		// Delivers request 60234 with result 10002 by hand, carrying a ReceiverInfo built from
		// receiver i's JSON.
		cart.resultCallback.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(
				new HttpResponse(server.data.getJSONObject("Address").getJSONObject("Receivers").getJSONArray("13800000001").getJSONObject(i)))));
	}

	@Test
	public void receiverChangeReplacesFreightAndResubmitSendsWhatIsShown() throws Exception {
		fillCart();
		JSONArray orders = server.data.getJSONObject("Order").getJSONArray("Groups");
		int count = orders.length();
		try {
			BaseActivity cart = open(1600, new Intent());
			waitFor(() -> text(cart, R.id.order_total).equals("\u00a5138.00"));
			coupon(cart, 1);
			receiver(cart, 1);
			// Receiver 1 brings 10.00 less freight, so the total goes from 133.00 to 123.00. That
			// receiver lies outside one shop's delivery area, so the submit is refused.
			waitFor(() -> text(cart, R.id.order_total).equals("\u00a5123.00"));
			cart.findViewById(R.id.order_submit).performClick();
			waitForDialog("瓷器店不在配送范围");
			coupon(cart, 0);
			receiver(cart, 0);
			// With coupon 0 and receiver 0 the total is 138.00 again. The first new order holds
			// 108.00, which is the earlier 103.00 without the 5.00 coupon.
			waitFor(() -> text(cart, R.id.order_total).equals("\u00a5138.00"));
			cart.findViewById(R.id.order_submit).performClick();
			started(cart);
			assertEquals("108.00", orders.getJSONObject(count).getString("Amount"));
		} finally {
			fillCart();
			while (orders.length() > count)
				orders.remove(count);
		}
	}

	@Test
	public void addressScreensSetTheReceiver() throws Exception {
		fillCart();
		BaseActivity cart = open(1600, new Intent());
		waitFor(() -> text(cart, R.id.order_total).equals("\u00a5138.00"));
		// The address row sits beside the order list as the second child of the list's parent.
		View manage = ((ViewGroup) cart.findViewById(R.id.order_list).getParent()).getChildAt(1);
		manage.performClick();
		Intent toList = started(cart);
		BaseActivity list = open(210, toList);
		row(list, 1).findViewById(R.id.address_name).performClick();
		// The list's result is passed back by hand, and receiver 1 drops the total to 128.00.
		shadowOf(cart).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		waitFor(() -> text(cart, R.id.order_total).equals("\u00a5128.00"));
		manage.performClick();
		list = open(210, toList = started(cart));
		row(list, 0).findViewById(R.id.address_phone).performClick();
		Intent toDetail = started(list);
		BaseActivity detail = open(200004, toDetail);
		detail.findViewById(R.id.address_confirm).performClick();
		waitFor(detail::isFinishing);
		// The detail's result makes the address list finish too, and the list's own result then
		// restores receiver 0 and the 138.00 total.
		shadowOf(list).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		assertTrue(list.isFinishing());
		shadowOf(cart).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		waitFor(() -> text(cart, R.id.order_total).equals("\u00a5138.00"));
	}

	@Test
	public void submitViewChoosesQuantity() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 230;
		item.actionParam = "SkuID=101&BuyCount=3";
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
				new Intent(application(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		waitFor(() -> activity.findViewById(R.id.order_quantity) != null);
		// BuyCount sets the quantity shown. Confirming the range dialog without a change keeps 3,
		// and submitting passes ProductID and Quantity to a type 1600 screen.
		assertEquals("数量：3", text(activity, R.id.order_quantity));
		activity.findViewById(R.id.order_quantity).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.order_range_ok).performClick();
		activity.findViewById(R.id.order_submit).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		ActionItem submit = (ActionItem) next.getSerializableExtra("ActionItem");
		assertEquals(1600, submit.type);
		assertEquals("ProductID=101&Quantity=3", submit.actionParam);
		// buying now orders that product alone, whatever the shopping cart holds
		fillCart();
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		waitFor(() -> text(cart, R.id.order_total).equals("\u00a5158.00"));
	}

	static android.app.Application application() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	static WeShopPayActivity payActivity(String tids) throws Exception {
		return Robolectric.buildActivity(WeShopPayActivity.class, new Intent(application(), WeShopPayActivity.class)
				.putExtra("TIDs", tids).putExtra("PayTypeList", server.data.getJSONObject("Cart").getString("PayTypes")))
				.setup().get();
	}

	@Test
	public void payWithoutPluginOffersDownload() throws Exception {
		WeShopPayActivity pay = payActivity("1");
		ListView list = pay.findViewById(R.id.pay_list);
		// Without PluginSize the plugin download fails, and the download dialog shows the net_fail
		// text. The value is put back in finally.
		Object size = server.data.getJSONObject("Cart").remove("PluginSize");
		try {
			list.getAdapter().getView(3, null, list).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
			waitFor(() -> pay.getString(R.string.net_fail).equals("" + shadowOf(WeShopPayActivity.getDownloadDialog(pay)).getMessage()));
		} finally {
			server.data.getJSONObject("Cart").put("PluginSize", size);
		}
		assertEquals(null, shadowOf(pay).getNextStartedActivity());
		WeShopPayActivity.getDownloadDialog(pay).onBackPressed();
		assertFalse(WeShopPayActivity.getDownloadDialog(pay).isShowing());
		// A second attempt downloads a 4096-byte file and starts an ACTION_VIEW intent on its
		// path. Back then closes the download dialog.
		list.getAdapter().getView(3, null, list).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(4096, new java.io.File(install.getData().getPath()).length());
		WeShopPayActivity.getDownloadDialog(pay).onBackPressed();
		assertFalse(WeShopPayActivity.getDownloadDialog(pay).isShowing());
	}

	@Test
	public void aRefusedPayClosesItsProgressAndSaysSo() throws Exception {
		WeShopPayActivity pay = payActivity("999");
		ListView list = pay.findViewById(R.id.pay_list);
		// TIDs 999 are refused. The pay_error toast shows and the progress dialog is closed.
		list.getAdapter().getView(2, null, list).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> pay.getString(R.string.pay_error).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(progress.isShowing());
	}

	@Test
	public void payThroughStandInStaysUnpaid() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 1600;
		item.actionParam = "ProductID=101&Quantity=1";
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class,
				new Intent(application(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		waitFor(() -> text(cart, R.id.order_total).startsWith("\u00a5"));
		cart.findViewById(R.id.order_submit).performClick();
		String tids = started(cart).getStringExtra("TIDs");
		// With a package of that name installed, pay type 3 starts the plugin's screen at once.
		// The second '|' field of its xml extra is the TIDs.
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.hxcr.umspay";
		shadowOf(application().getPackageManager()).installPackage(plugin);
		WeShopPayActivity pay = payActivity(tids);
		ListView list = pay.findViewById(R.id.pay_list);
		list.getAdapter().getView(3, null, list).performClick();
		Intent sdk = started(pay);
		assertEquals(tids, sdk.getStringExtra("xml").split("\\|")[1]);
		// A cancelled result leads to a confirm dialog, and its positive button asks the server,
		// which answers that the order is still unpaid.
		shadowOf(pay).receiveResult(sdk, android.app.Activity.RESULT_CANCELED, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void unionPayInstallsItsOwnPlugin() throws Exception {
		WeShopPayActivity pay = payActivity("1");
		ListView list = pay.findViewById(R.id.pay_list);
		list.getAdapter().getView(1, null, list).performClick();
		waitForDialog(pay.getString(R.string.pay_unionpay_install));
		// Confirming the install dialog and idling the main looper leaves that dialog closed.
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// installed: paying again opens the plugin's screen
		list.getAdapter().getView(1, null, list).performClick();
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		assertEquals("billing.PayPluginActivity", shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void billingAnswersUnpaidAndWebPayOpensItsPage() throws Exception {
		WeShopPayActivity pay = payActivity("1");
		ListView list = pay.findViewById(R.id.pay_list);
		// Pay type 0 answers with a not-completed dialog. Pay type 2 opens HtmlModeActivity on the
		// server's /pay/3 page for the TIDs.
		list.getAdapter().getView(0, null, list).performClick();
		waitForDialog("支付未完成");
		list.getAdapter().getView(2, null, list).performClick();
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		HtmlModeActivity page = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(pay).getNextStartedActivity())
				.setup().get();
		waitFor(() -> page.webView != null);
		assertEquals(server.url() + "/pay/3?TIDs=1", shadowOf(page.webView).getLastLoadedUrl());
	}
}
