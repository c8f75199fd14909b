/*
 * Drives the receiver-address screens inside BaseActivity against the stub server, signed in as
 * the fixture user before each test. Every screen is built by `open`, which puts an ActionItem of
 * the given type on an intent and aims that intent at BaseActivity. A screen that another screen
 * starts for a result is therefore built from the started intent, which `started` pops, so the
 * extras travel with it. Results are read back from the shadows rather than delivered by
 * Robolectric. When a caller has to see the result, the test hands it to the form's
 * `resultCallback` itself. `receivers` reads the stub's live store, so tests can check what a save
 * or a confirm changed on the server side.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.ReceiverInfo;

public class AddressTest extends AppTest {
	@org.junit.Before
	public void signInFirst() throws Exception {
		// JUnit runs AppTest's @Before methods before this one, so the server URL is already in
		// the preferences when the sign-in runs.
		signIn();
	}

	static BaseActivity open(int type, Intent intent) {
		ActionItem item = new ActionItem();
		item.type = type;
		// setClass replaces whatever component the intent named. An intent started by another
		// screen is therefore always hosted in BaseActivity, with its other extras kept.
		intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), BaseActivity.class);
		// Putting the ActionItem overwrites any ActionItem extra the incoming intent already
		// carried, so `type` decides which page the activity shows.
		return Robolectric.buildActivity(BaseActivity.class, intent.putExtra("ActionItem", item)).setup().get();
	}

	/** The intent the activity started last, once one is started. */
	static Intent started(Activity activity) throws Exception {
		// peek leaves the queued intent in place so the loop can poll it; the get on the next line
		// removes it, so the next call waits for a newer start.
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		return shadowOf(activity).getNextStartedActivityForResult().intent;
	}

	/**
	 * The list is the last child of the page container's first child, the page view. The returned
	 * row is a fresh view from `getView` with no convertView, not the one on screen, but its click
	 * listeners are still set by the adapter.
	 */
	static View row(BaseActivity activity, int position) throws Exception {
		ListView list = (ListView) ((ViewGroup) activity.pageContainer.getChildAt(0)).getChildAt(
				((ViewGroup) activity.pageContainer.getChildAt(0)).getChildCount() - 1);
		// Waits until the adapter exists and holds more than `position` entries. For example,
		// position 1 needs a count of at least 2, so a row that the load has not yet delivered is
		// never asked for.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
		return list.getAdapter().getView(position, null, list);
	}

	/** Waits until the latest dialog says message. */
	static void waitForDialog(String message) throws Exception {
		// The `"" +` turns the dialog's CharSequence message into a String, so `equals` compares
		// text, and a missing message becomes the text "null" rather than an exception.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals("" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
	}

	JSONArray receivers() throws Exception {
		// This is the same JSONArray the stub serves from, so its length and fields show at once
		// what the app's requests stored, and changes made here are seen by the server.
		return server.data.getJSONObject("Address").getJSONObject("Receivers").getJSONArray("13800000001");
	}

	@Test
	public void listPicksAndEditsAddress() throws Exception {
		ActionItem item = new ActionItem();
		item.type = 210;
		// The list is launched from `main` so the launcher runs with a real home screen. The
		// started intent is then rebuilt through `open`, which swaps its class for BaseActivity.
		main home = Robolectric.buildActivity(main.class).setup().get();
		ActionLauncher.launch(home, item, null);
		BaseActivity activity = open(210, shadowOf(home).getNextStartedActivity());
		View row = row(activity, 0);
		assertEquals("天河路1号", ((TextView) row.findViewById(R.id.address_street)).getText().toString());
		assertEquals("张三", ((TextView) row.findViewById(R.id.address_name)).getText().toString());
		// Tapping the phone field of a row starts a detail screen for a result, of type 200004,
		// instead of picking the address.
		row.findViewById(R.id.address_phone).performClick();
		Intent edit = started(activity);
		assertEquals(200004, ((ActionItem) edit.getSerializableExtra("ActionItem")).type);
		// Tapping the name picks the address: the list finishes with result code 10002 and the
		// chosen ReceiverInfo as its result.
		row.findViewById(R.id.address_name).performClick();
		assertEquals(10002, shadowOf(activity).getResultCode());
		assertEquals("张三", ((ReceiverInfo) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cityPickerWalksProvinceCityDistrict() throws Exception {
		BaseActivity form = open(211, new Intent());
		// Tapping the province field starts the picker for a result. Each level below is built
		// from the intent the level above started, so the choices made so far travel along.
		WeShopReceiverAddressAddView.provinceTextOf(form(form)).performClick();
		Intent intent = started(form);
		BaseActivity level0 = open(200005, intent);
		row(level0, 0).performClick();
		BaseActivity level1 = open(200005, started(level0));
		View chosen = row(level1, 0);
		// Row 0 of the second level is drawn with the opaque highlight colour, while the third
		// level later shows row 1 with the same colour at half alpha (0x7f).
		assertEquals(0xffffb300, ((ColorDrawable) chosen.getBackground()).getColor());
		long now = SystemClock.uptimeMillis();
		// A down event is dispatched to row 1 before the click, so the row passes through its
		// touched state first.
		row(level1, 1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		row(level1, 1).performClick();
		BaseActivity level2 = open(200005, started(level1));
		assertEquals(0x7fffb300, ((ColorDrawable) row(level2, 1).getBackground()).getColor());
		row(level2, 2).performClick();
		assertEquals(10000, shadowOf(level2).getResultCode());
		Intent result = shadowOf(level2).getResultIntent();
		ArrayList<CityItem> path = result.getParcelableArrayListExtra("preCity");
		assertEquals(3, path.size());
		// The picker's result is handed straight to the form's callback with request code 60234.
		// The form then fills the district text and sets districtId to 4 from the three-item
		// `preCity` path.
		form.resultCallback.onActivityResult(60234, 10000, result);
		assertEquals("天河区", WeShopReceiverAddressAddView.districtTextOf(form(form)).getText().toString());
		assertEquals(4, WeShopReceiverAddressAddView.receiverInfoOf(form(form)).districtId);
	}

	@Test
	public void cityPickerShowsEmptyAndErrorDialogs() throws Exception {
		// The picker is given a ready CityListResult of two cities instead of loading one, so each
		// tap hits a known case: the first city has no lower regions and the second one is
		// reported as not existing.
		Intent intent = new Intent().putExtra("cityListInfo", new CityListResult(new unnamed.HttpResponse(
				new org.json.JSONObject("{\"Cities\":[{\"ID\":12,\"Name\":\"三沙市\"},{\"ID\":99,\"Name\":\"无\"}]}"))));
		BaseActivity picker = open(200005, intent);
		row(picker, 0).performClick();
		waitForDialog("该地区没有下级地区");
		row(picker, 1).performClick();
		waitForDialog("地区不存在");
	}

	static WeShopReceiverAddressAddView form(BaseActivity activity) {
		// On the add screen, the page container's first child is the add form itself.
		return (WeShopReceiverAddressAddView) activity.pageContainer.getChildAt(0);
	}

	/**
	 * Sets the province, city and district IDs straight into the form's ReceiverInfo, skipping the
	 * picker, then types the four fields and taps save. After one call the region is set, so later
	 * saves get past the region check.
	 */
	static void fill(BaseActivity activity, String street, String name, String mobile, String postcode) {
		WeShopReceiverAddressAddView form = form(activity);
		ReceiverInfo info = WeShopReceiverAddressAddView.receiverInfoOf(form);
		info.provinceId = 2;
		info.cityId = 6;
		info.districtId = 7;
		WeShopReceiverAddressAddView.streetInputOf(form).setText(street);
		WeShopReceiverAddressAddView.nameInputOf(form).setText(name);
		WeShopReceiverAddressAddView.cellphoneInputOf(form).setText(mobile);
		WeShopReceiverAddressAddView.postcodeInputOf(form).setText(postcode);
		activity.findViewById(R.id.address_save).performClick();
	}

	@Test
	public void addAddressIsCheckedAndStored() throws Exception {
		BaseActivity activity = open(211, new Intent());
		// The checks run in order: a save with nothing set stops at the region toast before the
		// name or phone is looked at.
		activity.findViewById(R.id.address_save).performClick();
		assertEquals("请选择省、市、区", ShadowToast.getTextOfLatestToast());
		fill(activity, "科技园2号", "", "13900000002", "518000");
		assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
		// A three-digit mobile passes the name check but is refused by a dialog rather than a
		// toast.
		fill(activity, "科技园2号", "李四", "139", "518000");
		waitForDialog("手机号码格式不正确");
		// The count is taken before the valid save, so the new receiver is expected at index
		// `count`, the end of the array, and its ID must match the one returned in the result.
		int count = receivers().length();
		fill(activity, "科技园2号", "李四", "13900000002", "518000");
		waitFor(activity::isFinishing);
		assertEquals(10003, shadowOf(activity).getResultCode());
		assertEquals(count + 1, receivers().length());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(activity).getResultIntent().getSerializableExtra("ReceiverInfo");
		assertEquals(receivers().getJSONObject(count).getInt("ID"), saved.id);
	}

	@Test
	public void detailConfirmsOrModifies() throws Exception {
		// The stored default flag is cleared first, so the final assertion can only pass if the
		// confirm set it again on the server.
		receivers().getJSONObject(0).put("IsDefault", false);
		ReceiverInfo info = new ReceiverInfo(new unnamed.HttpResponse(receivers().getJSONObject(0)));
		BaseActivity activity = open(200004, new Intent().putExtra("ReceiverInfo", info));
		activity.findViewById(R.id.address_modify).performClick();
		// Modify starts the edit screen for a result, type 213, with IsModify set so that it edits
		// rather than adds.
		Intent modify = started(activity);
		assertEquals(213, ((ActionItem) modify.getSerializableExtra("ActionItem")).type);
		assertTrue(modify.getBooleanExtra("IsModify", false));
		activity.findViewById(R.id.address_confirm).performClick();
		waitFor(activity::isFinishing);
		assertEquals(10003, shadowOf(activity).getResultCode());
		assertTrue(receivers().getJSONObject(0).getBoolean("IsDefault"));
	}
}
