/*
 * Tests list, grid, map, shake, content, person and weibo pages, each launched from a BaseActivity
 * with an item from ModulePageTest. `launch` resolves the started screen class and returns its
 * controller, so tests can also drive the lifecycle. `hosted` returns the page view inside the
 * screen's page container. Paging is triggered by calling scroll callbacks with end-of-list
 * numbers, refresh by a simulated pull-down, and both are awaited through the loading flags and
 * row counts.
 */
package cn.zhui.client3622909;

import static cn.zhui.client3622909.ModulePageTest.item;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3622909.component.RefreshLayout;
import cn.zhui.client3622909.view.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ThreadListAdapter;

public class ListTest extends AppTest {
	/** The activity that launching item starts, created. */
	static ActivityController<? extends BaseActivity> launch(ActionItem item) {
		// The launcher's host is a BaseActivity; only the intent it starts is used.
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.launch(home, item, null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		try {
			// The started class is looked up by name and must be a BaseActivity subclass, so one
			// helper can build whichever screen the item's type selects.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(BaseActivity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	static <T> T hosted(ActionItem item) {
		// Unchecked cast: the page container's first child is returned as whatever type the caller
		// assigns it to.
		return (T) ((FrameLayout) launch(item).get().findViewById(R.id.page_container)).getChildAt(0);
	}

	static int rows(ListView list) {
		// An adapter is only set once the first load arrives, so until then the list counts as
		// having no rows.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	/** A finger pulls view down from the top of its content: the header shows while it loads again. */
	static void pullDown(RefreshLayout view) {
		// The view is laid out at 480×800 first, so its touch handling has real sizes to work
		// with.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		// Sends a down event at y 100, then moves every 10 px up to y 300 (21 events in all) and
		// lifts at y 300: a 200 px pull from the top.
		for (int y = 0; y <= 200; y += 10)
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 240, 100 + y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 240, 300, 0));
		assertEquals(View.VISIBLE, view.header.getVisibility());
	}

	@Test
	public void fullListPagesAtItsEndAndRefreshReplaces() throws Exception {
		CListFullView view = hosted(item(1001, "news"));
		ListView list = CListFullView.getListView(view);
		waitFor(() -> rows(list) == 10 && !CListFullView.isLoading(view));
		// First visible 5 plus 5 visible reaches the total of 10, so a second page is requested
		// and the footer shows while it loads.
		view.onScroll(list, 5, 5, 10);
		assertEquals(View.VISIBLE, CListFullView.getFooterView(view).getVisibility());
		waitFor(() -> rows(list) == 12 && !CListFullView.isLoading(view));
		assertEquals(View.GONE, CListFullView.getFooterView(view).getVisibility());
		view.onScroll(list, 7, 5, 12);
		// Another end-of-list scroll after the short second page of 2 rows leaves the page number
		// at 2.
		assertEquals(2, CListFullView.getPage(view));
		pullDown(view);
		// The refresh replaces the twelve rows with a fresh first page of 10 and hides the header
		// once done.
		waitFor(() -> rows(list) == 10 && !CListFullView.isLoading(view));
		assertEquals(View.GONE, view.header.getVisibility());
	}

	@Test
	public void threadsShowInTheirAdapterAndAnEmptyListInOneRow() throws Exception {
		CListFullView forum = hosted(item(1001, "forum"));
		waitFor(() -> rows(CListFullView.getListView(forum)) == 3);
		assertTrue(CListFullView.getListView(forum).getAdapter() instanceof ThreadListAdapter);
		CListFullView empty = hosted(item(1001, "empty"));
		ListView list = CListFullView.getListView(empty);
		waitFor(() -> rows(list) == 1);
		// An empty source still yields one row, whose item map holds the placeholder text.
		assertEquals("暂无内容", ((java.util.Map) list.getAdapter().getItem(0)).get("text"));
		assertFalse(CListFullView.isLoading(empty));
	}

	@Test
	public void listLoadErrorOffersRetry() throws Exception {
		CListFullView view = hosted(item(1001, "news"));
		waitFor(() -> rows(CListFullView.getListView(view)) == 10 && !CListFullView.isLoading(view));
		// The stored server URL is pointed away from the stub, so the reload's request fails.
		view.getContext().getSharedPreferences("config", 0).edit().putString("server_url", "http://127.0.0.1:1").commit();
		CListFullView.reload(view);
		ModulePageTest.dialog();
		assertFalse(CListFullView.isLoading(view));
	}

	@Test
	public void gridPagesWithTheLoadingDialogAndReloads() throws Exception {
		CListGridImgTxtView view = hosted(item(1002, "news"));
		GridView grid = (GridView) view.getChildAt(1);
		waitFor(() -> grid.getAdapter().getCount() == 10 && !CListGridImgTxtView.isLoading(view));
		// A scroll listener on the grid view reports an end-of-list position (4 + 6 = 10 of 10).
		// This starts the next page behind the loading dialog, which closes once 12 items are
		// shown.
		new unnamed.GridScrollListener(view).onScroll(grid, 4, 6, 10);
		assertTrue(CListGridImgTxtView.getLoadingDialog(view).isShowing());
		waitFor(() -> grid.getAdapter().getCount() == 12 && !CListGridImgTxtView.getLoadingDialog(view).isShowing());
		pullDown(view);
		waitFor(() -> grid.getAdapter().getCount() == 10 && !CListGridImgTxtView.isLoading(view));
	}

	@Test
	public void locateTogglesAndSendsToSettingsWhenLocationIsOff() throws Exception {
		CListGMapView map = (CListGMapView) launch(item(1003, "")).get();
		// With both GPS and network providers off, locating sends the user to the location
		// settings.
		shadowOf(map.getSystemService(LocationManager.class)).setProviderEnabled("gps", false);
		shadowOf(map.getSystemService(LocationManager.class)).setProviderEnabled("network", false);
		CListGMapView.getLocateButton(map).performClick();
		waitFor(() -> CListGMapView.isLocating(map));
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
		// A second tap turns locating off again.
		CListGMapView.getLocateButton(map).performClick();
		waitFor(() -> !CListGMapView.isLocating(map));
	}

	@Test
	public void baiduMapKeepsItsStateAcrossPauseAndRecreate() throws Exception {
		ActivityController<? extends BaseActivity> controller = launch(item(1004, ""));
		// Without an authorised map key, the screen shows the key-error toast and the
		// application's flag stays false.
		assertEquals(controller.get().getString(R.string.map_key_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.mapKeyAuthorized);
		Bundle state = new Bundle();
		// Pause, saving state and stop, then recreate, make the map page survive a full restore
		// with its map view still set.
		controller.pause().saveInstanceState(state).stop();
		controller.recreate();
		assertNotNull(CListMapView.getMapView());
	}

	@Test
	public void shakeStartsItsListenerAndContentMenuOffersTheOriginal() throws Exception {
		CShakeView shake = (CShakeView) launch(item(1005, "shake")).get();
		assertTrue(shadowOf(shake.getSystemService(SensorManager.class))
				.hasListener(CShakeView.getShakeListener(shake)));
		ContentShowView content = (ContentShowView) launch(item(1006, "article")).get();
		// The original URL is known only after the article loads, so the options menu is built
		// after that.
		waitFor(() -> content.originalUrl.equals("http://example.com/a"));
		RoboMenu menu = new RoboMenu(content);
		content.onCreateOptionsMenu(menu);
		assertEquals(content.getString(R.string.view_original), menu.getItem(0).getTitle().toString());
	}

	@Test
	public void personAndWeiboLoadOrShowTheRefusal() throws Exception {
		ActionItem person = item(1007, "people");
		person.sourceId = "1";
		PersonDetailPageView page = hosted(person);
		waitFor(() -> PersonDetailPageView.getResult(page) != null && !PersonDetailPageView.isLoading(page));
		// After `close`, the title bar shows the name from the loaded result.
		page.close();
		assertEquals("张三", ((TextView) PersonDetailPageView.getActivity(page).findViewById(R.id.title_bar_title)).getText());
		ActionItem weibo = item(1008, "");
		weibo.sourceId = "1";
		WeiboDetailPageView detail = hosted(weibo);
		waitFor(() -> WeiboDetailPageView.getPageData(detail) != null && !WeiboDetailPageView.isLoading(detail));
		// A pull-down on the weibo page reloads it, and loading ends again.
		pullDown(detail);
		waitFor(() -> !WeiboDetailPageView.isLoading(detail));
		// The same item with sourceId 9 has no data on the stub, which is reported in a dialog.
		weibo.sourceId = "9";
		hosted(weibo);
		assertEquals("内容不存在", shadowOf(ModulePageTest.dialog()).getMessage().toString());
	}
}
