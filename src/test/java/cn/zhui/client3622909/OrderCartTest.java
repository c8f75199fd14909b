package cn.zhui.client3622909;

import static cn.zhui.client3622909.AddressTest.open;
import static cn.zhui.client3622909.AddressTest.started;
import static cn.zhui.client3622909.AddressTest.waitForDialog;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;

public class OrderCartTest extends AppTest {
	static String text(BaseActivity activity, int id) {
		TextView view = activity.findViewById(id);
		return view == null ? "" : view.getText().toString();
	}

	@org.junit.Before
	public void signInFirst() throws Exception {
		signIn();
	}

	@Test
	public void cartWorksOutFreightCouponAndSubmits() throws Exception {
		BaseActivity cart = open(1600, new Intent().putExtra("x", 0));
		waitFor(() -> text(cart, R.id.order_total).equals("\u00a5138.00"));
		ListView list = cart.findViewById(R.id.order_list);
		list.getAdapter().getView(0, null, list).findViewById(R.id.order_coupon).performClick();
		ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.order_options);
		options.performItemClick(null, 1, 1);
		assertEquals("\u00a5133.00", text(cart, R.id.order_total));
		cart.findViewById(R.id.order_submit).performClick();
		Intent pay = started(cart);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("1001,1002", pay.getStringExtra("TIDs"));
		JSONArray orders = server.data.getJSONObject("Order").getJSONArray("Groups");
		assertEquals("103.00", orders.getJSONObject(2).getString("Amount"));
		cart.findViewById(R.id.order_submit).performClick();
		waitForDialog("购物车是空的");
	}

	@Test
	public void submitViewChoosesQuantity() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 1602;
		item.actionParam = "ProductID=101";
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class,
				new Intent(activity(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		waitFor(() -> activity.findViewById(R.id.order_quantity) != null);
		activity.findViewById(R.id.order_quantity).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.order_range_ok).performClick();
		assertEquals("数量：1", text(activity, R.id.order_quantity));
		activity.findViewById(R.id.order_submit).performClick();
		ActionItem submit = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(1600, submit.type);
		assertEquals("ProductID=101&Quantity=1", submit.actionParam);
	}

	static android.app.Application activity() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	static WeShopPayActivity payActivity(String tids) {
		return Robolectric.buildActivity(WeShopPayActivity.class, new Intent(activity(), WeShopPayActivity.class)
				.putExtra("TIDs", tids).putExtra("PayTypeList", "2:银联,5:全民付")).setup().get();
	}

	@Test
	public void payWithoutPluginOffersDownload() throws Exception {
		WeShopPayActivity pay = payActivity("1");
		ListView list = pay.findViewById(R.id.pay_list);
		list.getAdapter().getView(1, null, list).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent install = shadowOf(pay).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(4096, new java.io.File(install.getData().getPath()).length());
	}

	@Test
	public void payThroughStandInStaysUnpaid() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 1600;
		item.actionParam = "ProductID=101&Quantity=1";
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class,
				new Intent(activity(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
		waitFor(() -> text(cart, R.id.order_total).startsWith("\u00a5"));
		cart.findViewById(R.id.order_submit).performClick();
		String tids = started(cart).getStringExtra("TIDs");
		PackageInfo plugin = new PackageInfo();
		plugin.packageName = "com.hxcr.umspay";
		shadowOf(activity().getPackageManager()).installPackage(plugin);
		WeShopPayActivity pay = payActivity(tids);
		ListView list = pay.findViewById(R.id.pay_list);
		list.getAdapter().getView(1, null, list).performClick();
		Intent sdk = started(pay);
		assertEquals(tids, sdk.getStringExtra("xml").split("\\|")[1]);
		shadowOf(pay).receiveResult(sdk, android.app.Activity.RESULT_CANCELED, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
	}
}
