/*
 * Exercises the nearby-shops list and the shop detail screen against the "Around" data held by the
 * test server. open launches an action from a throwaway BaseActivity, waits for it to start
 * another activity, and builds that second activity from the started intent. list and waitForRows
 * read the around_list view and wait until its adapter reaches a given row count. Tests edit
 * server.data before or during a run to steer what the screen loads, and the area test restores
 * the areas and trims the shops back to twelve in its finally block so later tests see the
 * original data.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3622909.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;

public class ShopAroundTest extends AppTest {
	/** Opens the screen that the action of type and sourceId leads to. */
	private static BaseActivity open(int type, String sourceId) throws Exception {
		BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.type = type;
		item.sourceId = sourceId;
		ActionLauncher.launch(start, item, null);
		waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
		shadowOf(start).getNextStartedActivityForResult();
		// The second activity is built from the intent the launcher started, so it receives
		// whatever extras the launch put there.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	private static ListView list(BaseActivity activity) {
		return activity.findViewById(R.id.around_list);
	}

	private static void waitForRows(ListView list, int rows) throws Exception {
		// The adapter can still be null before the first load finishes; the null check keeps the
		// condition from throwing while it is polled.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
	}

	@Test
	public void listsShopsPagesOnScrollAndOpensOne() throws Exception {
		JSONObject shop = server.data.getJSONObject("Around").getJSONArray("Shops").getJSONObject(2);
		// Shop 2 gets an empty distance before the screen opens, so the first page is loaded that
		// way. The server value is put back right after the rows arrive, so the row checked below
		// depends only on what was already loaded.
		shop.put("Distance", "");
		BaseActivity activity = open(1800, "");
		ListView list = list(activity);
		waitForRows(list, 10);
		shop.put("Distance", "450米");
		// a discounted shop with no distance, drawn in a row that showed another shop
		android.view.View row = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
		// The row for position 2 reuses the view drawn for position 0. The adapter must therefore
		// reset every field on reuse: the discount mark shows and the distance stays blank instead
		// of keeping the other shop's values.
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.around_discount).getVisibility());
		assertEquals("", ((TextView) row.findViewById(R.id.around_distance)).getText().toString());
		WeShopAroundView view = (WeShopAroundView) list.getParent().getParent();
		// A first visible item of 4 plus 6 visible rows reaches the total of 10, the end of the
		// list. That makes the view fetch page 2, and the server's two remaining shops bring the
		// list to 12 rows.
		view.onScroll(list, 4, 6, 10);
		waitForRows(list, 12);
		// a list begun anew (the box cleared) pages as the first did
		EditText search = activity.findViewById(R.id.around_search);
		search.setText("西");
		search.setText("");
		// Right after the reset, the ListView's own count must match the adapter's. This means the
		// adapter notified the list of the change in the same step, not later.
		assertEquals(list.getAdapter().getCount(), list.getCount());
		waitForRows(list, 10);
		view.onScroll(list, 4, 6, 10);
		waitForRows(list, 12);
		android.view.View refresh = activity.findViewById(R.id.around_refresh);
		// The animation is cleared first, so any animation found afterwards must come from the
		// next scroll.
		refresh.clearAnimation();
		// Here 6 plus 6 reaches the total of 12 after the last page, so nothing is left to load
		// and no refresh animation may start.
		view.onScroll(list, 6, 6, 12);
		assertNull(refresh.getAnimation());
		// Position 11 is the last of the 12 rows. The detail intent it starts carries the shop as
		// a serializable extra under "AroundShopDetail".
		list.performItemClick(null, 11, 11);
		waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
		Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("西四眼镜", ((unnamed.AroundShop) detail.getSerializableExtra("AroundShopDetail")).name);
	}

	@Test
	public void aPageOfAnAreaTheBackEndRefusesLeavesTheNextToLoad() throws Exception {
		JSONObject data = server.data.getJSONObject("Around");
		org.json.JSONArray areas = data.getJSONArray("Areas"), shops = data.getJSONArray("Shops");
		// Five copies of shop 1, with IDs 20 to 24, are appended. This gives the area picked below
		// one shop beyond a first page of 10, so a second page has exactly one row to bring.
		for (int i = 0; i < 5; i++)
			shops.put(new JSONObject(shops.getJSONObject(1).toString()).put("ID", 20 + i));
		try {
			BaseActivity activity = open(1800, "");
			ListView list = list(activity);
			waitForRows(list, 10);
			// Clicking the area label opens the area dialog. The list inside its custom view is
			// then clicked at position 1 to choose an area, which reloads the list to 10 rows.
			activity.findViewById(R.id.around_area).performClick();
			((ListView) ((android.view.ViewGroup) WeShopAroundView.getAreaDialog().findViewById(android.R.id.custom)).getChildAt(0))
					.performItemClick(null, 1, 1);
			waitForRows(list, 10);
			// With Areas emptied, the server refuses the page 2 request for the chosen area, and
			// the screen shows its message in a dialog.
			data.put("Areas", new org.json.JSONArray());
			WeShopAroundView view = (WeShopAroundView) list.getParent().getParent();
			view.onScroll(list, 4, 6, 10);
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
					&& "no such area".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
			data.put("Areas", areas);
			// a page that can't be had at all says so, and leaves it to load as well
			android.content.SharedPreferences config = activity.getSharedPreferences("config", 0);
			// Nothing listens on port 1 of the loopback address. So the next page request fails at
			// the network level instead of getting a server message.
			config.edit().putString("server_url", "http://127.0.0.1:1").commit();
			// Here 5 plus 5 still reaches 10, so another page 2 request goes out. If the refused
			// page had been counted as loaded, this scroll would ask for the wrong page or none at
			// all.
			view.onScroll(list, 5, 5, 10);
			waitFor(() -> "网络连接失败，请稍后重试".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
			config.edit().putString("server_url", server.url()).commit();
			view.onScroll(list, 6, 4, 10);
			// Eleven rows show that page 2 was still fetched after both a refused request and a
			// failed connection.
			waitForRows(list, 11);
		} finally {
			// Runs even when an assertion fails. It restores the areas and drops every shop past
			// the original twelve, so the shared server data is left as other tests expect.
			data.put("Areas", areas);
			while (shops.length() > 12)
				shops.remove(12);
		}
	}

	@Test
	public void picksAnAreaAndSearchesByName() throws Exception {
		BaseActivity activity = open(1800, "");
		ListView list = list(activity);
		waitForRows(list, 10);
		activity.findViewById(R.id.around_area).performClick();
		ListView areas = (ListView) ((android.view.ViewGroup) WeShopAroundView.getAreaDialog()
				.findViewById(android.R.id.custom)).getChildAt(0);
		// Position 1 of the area list is the area whose label is checked below; it holds six
		// shops.
		areas.performItemClick(null, 1, 1);
		// Right after the area is picked, the ListView already agrees with the adapter, before the
		// reload finishes.
		assertEquals(list.getAdapter().getCount(), list.getCount());
		waitForRows(list, 6);
		assertEquals("西城区", ((TextView) activity.findViewById(R.id.around_area)).getText().toString());
		EditText search = activity.findViewById(R.id.around_search);
		search.setText("西");
		// The search runs on the IME search action and narrows the area's six rows to the two that
		// match the typed text.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(list.getAdapter().getCount(), list.getCount());
		waitForRows(list, 2);
		// Clearing the box reloads the whole area again, without any editor action.
		search.setText("");
		waitForRows(list, 6);
	}

	@Test
	public void detailShowsItsFieldsDialsAndHandlesItsPage() throws Exception {
		// Action type 281 with sourceId "3" opens the detail screen for shop 3.
		BaseActivity activity = open(281, "3");
		assertEquals("东来顺火锅", ((TextView) activity.findViewById(R.id.around_detail_name)).getText().toString());
		assertEquals("营业时间: 暂无", ((TextView) activity.findViewById(R.id.around_detail_hours)).getText().toString());
		assertEquals("折", ((TextView) activity.findViewById(R.id.around_detail_discount)).getText().toString());
		activity.findViewById(R.id.around_detail_phone).performClick();
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-60000003", dial.getDataString());
		WebView web = activity.findViewById(R.id.around_detail_web);
		// The web view loads page3.html under the server's shoploc path, where the number comes
		// from the shop id.
		assertEquals(server.url() + "/weshop/shoploc/page3.html", shadowOf(web).getLastLoadedUrl());
		// The page is fetched directly to check that the server sends UTF-8 HTML and that the page
		// names the shop.
		java.net.URLConnection page = new java.net.URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		assertEquals("text/html; charset=utf-8", page.getContentType());
		assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("<h1>东来顺火锅</h1>"));
		// Ordinary http links return false and are left to the WebView; "action:" links return
		// true and are handled by the client.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.org/a"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1009:5"));
		// JsResult needs a result receiver. A no-op lambda is enough because the test only checks
		// that the alert's text reaches a dialog.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "hello", new android.webkit.JsResult(r -> { }) {});
		assertEquals("hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Starting a download first shows a confirmation dialog. Its positive button then starts
		// an activity with the download url as data.
		shadowOf(web).getDownloadListener().onDownloadStart("http://example.org/f.zip", "", "", "", 1);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("http://example.org/f.zip", shadowOf(activity).getNextStartedActivity().getDataString());
		// Error code -2 with the description "offline" surfaces as a toast whose text ends with
		// that description.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", "x");
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("加载失败: offline", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aShopWithoutPhoneDialsNothingAndAnUnknownShopIsSaid() throws Exception {
		BaseActivity activity = open(281, "2");
		assertEquals("暂无电话", ((TextView) activity.findViewById(R.id.around_detail_phone)).getText().toString());
		activity.findViewById(R.id.around_detail_phone).performClick();
		// When a shop has no phone, the phone label shows placeholder text and clicking it starts
		// nothing.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		BaseActivity start = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// The load task is run directly for shop id 99, which the test data lacks, so the error
		// dialog is reached without going through an action.
		new unnamed.ShopDetailLoadTask(start, new ActionItem(), 0, 99, null, null, null).execute();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "没有该商家的信息".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	@Test
	public void backEndRefusesAnUnknownAreaAndABadPage() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// Area 9 is unknown and page 0 is refused because pages here start at 1. A keyword with no
		// match in area 1 gives an empty list rather than an error.
		assertEquals("no such area", ApiClient.loadAroundShops(activity, 9, "", 1, 10).status.message);
		assertEquals("bad page", ApiClient.loadAroundShops(activity, 0, "", 0, 10).status.message);
		assertEquals(0, ApiClient.loadAroundShops(activity, 1, "眼镜", 1, 10).shops.size());
	}
}
