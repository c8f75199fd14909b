/*
 * Robolectric tests for the WeShop user screens: phone login, user centre, personal centre, friend
 * dynamics and the album picker, plus a cart submit that shows up under the centre's order filter.
 * Each screen is opened by giving an ActionItem type to ActionLauncher, as the menu does, and then
 * building BaseActivity from the started intent. Tests read and change the shared server.data
 * section "WeShopUser", putting back each value they change, and follow each screen's next screen
 * through the intents it starts and the results it gets back.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;

public class WeShopUserTest extends AppTest {
	/**
	 * The bare activity that launched the last opened screen; its record of started intents is
	 * what open reads.
	 */
	private Activity from;

	/**
	 * The back end's WeShop user data, shared with every test, e.g. the codes sent per phone
	 * number.
	 */
	private JSONObject data() {
		return server.data.optJSONObject("WeShopUser");
	}

	/** Opens type's screen the way the menu does; returns the screen it started. */
	private BaseActivity open(int type) throws Exception {
		this.from = Robolectric.buildActivity(Activity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		ActionLauncher.launch(this.from, item, null);
		waitFor(() -> shadowOf(this.from).peekNextStartedActivity() != null);
		shadowOf(this.from).getNextStartedActivityForResult();
		// BaseActivity is built with the launched intent, so what it shows comes from that
		// intent's extras, such as the ActionItem typed above.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(this.from).getNextStartedActivity()).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void phoneLoginSendsCodeCountsDownAndSignsIn() throws Exception {
		BaseActivity a = open(1300);
		((EditText) a.findViewById(R.id.weshop_login_phone)).setText("13900000002");
		a.findViewById(R.id.weshop_login_send).performClick();
		// Waits until the back end holds a code for the number and the send button counts down in
		// seconds. The button stays disabled during the count.
		waitFor(() -> data().optJSONObject("Codes").has("13900000002") && text(a, R.id.weshop_login_send).contains("秒"));
		assertFalse(a.findViewById(R.id.weshop_login_send).isEnabled());
		((EditText) a.findViewById(R.id.weshop_login_code)).setText(data().getJSONObject("Codes").getString("13900000002"));
		a.findViewById(R.id.weshop_login_submit).performClick();
		waitFor(a::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// A successful sign-in finishes the screen and leaves the stored LoginString equal to
		// MyApplication.loginInfo.
		assertEquals(a.getSharedPreferences("login", 0).getString("LoginString", ""), MyApplication.loginInfo);
		BaseActivity centre = open(1301);
		// The new user's centre shows 0002, the last four digits of 13900000002, as the name.
		waitFor(() -> text(centre, R.id.weshop_user_name).equals("0002"));
	}

	@Test
	public void phoneLoginRefusesBadNumbersAndWrongCodes() throws Exception {
		BaseActivity a = open(1300);
		EditText phone = a.findViewById(R.id.weshop_login_phone);
		// Seven digits are refused on the device, so the toast is there right after the click
		// without any wait.
		phone.setText("1390000");
		a.findViewById(R.id.weshop_login_send).performClick();
		assertEquals(a.getString(R.string.phone_error), ShadowToast.getTextOfLatestToast());
		// Eleven digits starting with 2 pass that local check; here the refusal is the back end's
		// message, shown as an alert.
		phone.setText("23900000003");
		a.findViewById(R.id.weshop_login_send).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("手机号码不正确", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		data().getJSONObject("Codes").put("13900000003", "123456");
		phone.setText("13900000003");
		((EditText) a.findViewById(R.id.weshop_login_code)).setText("654321");
		a.findViewById(R.id.weshop_login_submit).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
	}

	@Test
	public void loginLinksOpenTheirSourcesOrSayThereIsNone() throws Exception {
		BaseActivity a = open(1300);
		// With no source id, the link only toasts. With one, it opens an HtmlModeActivity whose
		// ActionItem carries that id.
		MyApplication.firstLinkSourceId = null;
		a.findViewById(R.id.weshop_login_first_link).performClick();
		assertEquals(a.getString(R.string.common_weshop_ids_not_exist), ShadowToast.getTextOfLatestToast());
		MyApplication.secondLinkSourceId = "privacy";
		a.findViewById(R.id.weshop_login_second_link).performClick();
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(HtmlModeActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("privacy", ((ActionItem) page.getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void userCentreShowsUserCountsShortcutsAndReloadsOnReturn() throws Exception {
		signIn();
		BaseActivity a = open(1301);
		waitFor(() -> text(a, R.id.weshop_user_name).equals("小追"));
		ViewGroup filter3 = a.findViewById(R.id.weshop_user_filter3);
		// The second child of a filter cell is its count badge. The badge shows 1 for filter 3 and
		// is hidden on filter 4.
		waitFor(() -> ((TextView) filter3.getChildAt(1)).getText().toString().equals("1"));
		assertEquals(View.GONE, ((ViewGroup) a.findViewById(R.id.weshop_user_filter4)).getChildAt(1).getVisibility());
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.weshop_user_sections)).getChildCount());
		assertEquals(3, ((ViewGroup) a.findViewById(R.id.weshop_user_actions)).getChildCount());
		filter3.performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		// Filters open for result with code 60234 as type 232, with FilterType=N as the action
		// parameter.
		assertEquals(60234, started.requestCode);
		ActionItem item = (ActionItem) started.intent.getSerializableExtra("ActionItem");
		assertEquals(232, item.type);
		assertEquals("FilterType=3", item.actionParam);
		data().getJSONObject("Users").getJSONObject("13800000001").put("Name", "小追2");
		// The name is changed on the back end before the result comes back, so a reload shows 小追2.
		// The name is then put back for later tests.
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
		waitFor(() -> text(a, R.id.weshop_user_name).equals("小追2"));
		data().getJSONObject("Users").getJSONObject("13800000001").put("Name", "小追");
		((ViewGroup) a.findViewById(R.id.weshop_user_sections)).getChildAt(1).performClick();
		assertEquals(1304, ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		// the user's home page hands a result back: the centre's shortcuts load again
		((ViewGroup) a.findViewById(R.id.weshop_user_actions)).getChildAt(2).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult().requestCode == 60234);
		started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(200009, ((ActionItem) started.intent.getSerializableExtra("ActionItem")).type);
		org.json.JSONArray shortcuts = data().getJSONObject("MainSection").getJSONArray("Children");
		// A shortcut is dropped before the home page's result comes back, so the reload shows one
		// section instead of two.
		Object shortcut = shortcuts.remove(1);
		shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
		waitFor(() -> ((ViewGroup) a.findViewById(R.id.weshop_user_sections)).getChildCount() == 1);
		shortcuts.put(shortcut);
		a.findViewById(R.id.weshop_user_message).performClick();
		Intent messages = shadowOf(a).getNextStartedActivity();
		assertEquals(241, ((ActionItem) messages.getSerializableExtra("ActionItem")).type);
		assertTrue(Robolectric.buildActivity(BaseActivity.class, messages).setup().get()
				.findViewById(R.id.msg_last_list) != null);
		a.findViewById(R.id.weshop_user_option).performClick();
		Intent option = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(OptionListActivity.class.getName(), option.getComponent().getClassName());
		// Defaults to true, so false proves the centre set HideAccount itself.
		assertFalse(option.getBooleanExtra("HideAccount", true));
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, option).setup().get();
		// Row 5 of the options and the positive dialog button sign the user out, which is
		// confirmed by the 已注销 toast.
		OptionListTest.click(options, 5);
		AccountTest.clickDialog(android.app.AlertDialog.BUTTON_POSITIVE);
		AccountTest.waitForToast("已注销");
	}

	@Test
	public void cartSubmitIsCountedAndListedUnderItsFilter() throws Exception {
		signIn();
		// The cart is built straight from an ActionItem of type 1600 for one unit of product 101.
		BaseActivity cart = Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
				BaseActivity.class).putExtra("ActionItem", MyOrderTest.item(1600, "ProductID=101&Quantity=1"))).setup().get();
		waitFor(() -> OrderCartTest.text(cart, R.id.order_total).startsWith("\u00a5"));
		cart.findViewById(R.id.order_submit).performClick();
		String tid = AddressTest.started(cart).getStringExtra("TIDs").split(",")[0];
		BaseActivity a = open(1301);
		ViewGroup filter3 = a.findViewById(R.id.weshop_user_filter3);
		// After the submit, filter 3's badge goes from 1 to 2.
		waitFor(() -> ((TextView) filter3.getChildAt(1)).getText().toString().equals("2"));
		filter3.performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		BaseActivity mine = Robolectric.buildActivity(BaseActivity.class, shadowOf(a).getNextStartedActivityForResult().intent)
				.setup().get();
		ListView list = mine.findViewById(R.id.myorder_list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// The group id is compared as text because the TIDs extra is a comma-separated string.
		assertEquals(tid, "" + ((unnamed.OrderGroup) list.getAdapter().getItem(1)).id);
		ListView detail = MyOrderTest.<BaseActivity>open(MyOrderTest.item(1701, "OID=" + tid)).findViewById(R.id.order_detail_list);
		waitFor(() -> detail.getAdapter() != null && detail.getAdapter().getCount() == 2);
		server.data.getJSONObject("Order").getJSONArray("Groups").remove(2);
	}

	@Test
	public void userCentreAsksToSignInFirst() throws Exception {
		// A stored LoginString that the back end does not accept makes the centre ask for sign-in.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("LoginString", "none").commit();
		open(1301);
		waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void personalCentreListsSectionsAndOpensEntries() throws Exception {
		signIn();
		BaseActivity a = open(1302);
		ListView list = a.findViewById(R.id.weshop_personal_list);
		assertEquals(3, list.getAdapter().getCount());
		View profile = list.getAdapter().getView(0, null, list);
		// Child 3 of the profile row shows the signed-in phone number.
		assertEquals("13800000001", ((TextView) ((ViewGroup) profile).getChildAt(3)).getText().toString());
		View row = list.getAdapter().getView(1, null, list);
		((ViewGroup) row).getChildAt(0).performClick();
		assertEquals(1303, ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		// back in front after the entry's screen: the centre loads again
		org.json.JSONArray sections = data().getJSONArray("Sections");
		Object service = sections.remove(0);
		// Gaining window focus again makes the centre reload, so the removed section leaves one
		// row.
		a.getWindow().getDecorView().dispatchWindowFocusChanged(true);
		waitFor(() -> ((ListView) a.findViewById(R.id.weshop_personal_list)).getAdapter().getCount() == 1);
		sections.put(service);
	}

	@Test
	public void friendDynamicsShowTextAndPictureRows() throws Exception {
		BaseActivity a = open(1303);
		ListView list = a.findViewById(R.id.weshop_dynamic_list);
		waitFor(() -> list.getAdapter().getCount() == 2);
		ViewGroup text = (ViewGroup) list.getAdapter().getView(0, null, list);
		assertEquals("今天到了新茶。", ((TextView) text.getChildAt(4)).getText().toString());
		// In a text row, child 4 holds the post's text and child 6 holds a count.
		assertEquals("1", ((TextView) text.getChildAt(6)).getText().toString());
		ViewGroup images = (ViewGroup) list.getAdapter().getView(1, null, list);
		// In a picture row, child 5 wraps a layout with one view per picture, two here.
		assertEquals(2, ((ViewGroup) ((ViewGroup) images.getChildAt(5)).getChildAt(0)).getChildCount());
	}

	@Test
	public void albumPicksShootsAndRemovesPicturesUpToNine() throws Exception {
		BaseActivity a = open(1304);
		GridView picker = a.findViewById(R.id.weshop_album_picker);
		GridView grid = a.findViewById(R.id.weshop_album_grid);
		waitFor(() -> picker.getAdapter().getCount() == 3);
		// Picking one of the three offered pictures gives 1/9.
		picker.getAdapter().getView(0, null, picker).performClick();
		assertEquals("1/9", text(a, R.id.weshop_album_count));
		// The camera button starts the capture only with external storage mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		a.findViewById(R.id.weshop_album_camera).performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
		// The camera opens for result with code 50001. A RESULT_OK result adds the shot, giving
		// 2/9.
		assertEquals(50001, shot.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
		shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
		assertEquals("2/9", text(a, R.id.weshop_album_count));
		android.widget.ImageView shotImage = grid.getAdapter().getView(1, null, grid).findViewById(R.id.showimage);
		waitFor(() -> shotImage.getDrawable() != null);
		// Clicking a grid cell unpicks it: the count drops back to 1 and its check state turns
		// false.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals("1/9", text(a, R.id.weshop_album_count));
		assertFalse(cn.zhui.client3622909.view.WeShopAlbumView.getSelectionState(
				(cn.zhui.client3622909.view.WeShopAlbumView) ((ViewGroup) a.findViewById(R.id.page_container)).getChildAt(0))
				.checkStates.get(0));
		// Eight more shots go from 1 to 9, e.g. 1+8 gives 9/9.
		for (int i = 0; i < 8; i++) {
			a.findViewById(R.id.weshop_album_camera).performClick();
			shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		}
		assertEquals("9/9", text(a, R.id.weshop_album_count));
		// Drains the for-result record, so the null below proves the tenth click started nothing.
		while (shadowOf(a).getNextStartedActivityForResult() != null)
			;
		a.findViewById(R.id.weshop_album_camera).performClick();
		assertNull(shadowOf(a).getNextStartedActivityForResult());
	}

	@Test
	public void eachCameraShotShowsItsOwnPicture() throws Exception {
		BaseActivity a = open(1304);
		GridView grid = a.findViewById(R.id.weshop_album_grid);
		waitFor(() -> ((GridView) a.findViewById(R.id.weshop_album_picker)).getAdapter().getCount() == 3);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Each shot writes a PNG of size by size pixels, 2 and then 3, to the path in
		// EXTRA_OUTPUT. Its cell, 0 and then 1, must show a bitmap of that width, not the previous
		// shot.
		for (int size = 2; size <= 3; size++) {
			a.findViewById(R.id.weshop_album_camera).performClick();
			Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(
					((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
				Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
			ImageView cell = grid.getAdapter().getView(size - 2, null, grid).findViewById(R.id.showimage);
			waitFor(() -> cell.getDrawable() != null);
			assertEquals(size, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
		}
	}
}
