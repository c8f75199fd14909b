package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.ServerConfig;

public class CouponTest extends AppTest {
	/** Opens my coupons as user, through the launcher, and waits for rows + 1 list lines or the placeholder. */
	private MyCouponActivity open(String user, int rows) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("LoginString", user).commit();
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
		waitFor(() -> rows == 0 ? placeholder.getVisibility() == View.VISIBLE
				: list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == rows + 1);
	}

	private static View row(MyCouponActivity activity, int position) {
		ListView list = MyCouponActivity.getListView(activity);
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsMyCouponsOrThePlaceholder() throws Exception {
		MyCouponActivity activity = open("amy", 3);
		assertEquals("10元代金券", text(row(activity, 1), R.id.TextView_title));
		assertEquals("满100元可用", text(row(activity, 1), R.id.coupon_remark));
		assertEquals("共2张，合计100元", text(row(activity, 2), R.id.TextView_content));
		assertEquals(View.GONE, MyCouponActivity.getPlaceholder(activity).getVisibility());
		open("ben", 0);
	}
}
