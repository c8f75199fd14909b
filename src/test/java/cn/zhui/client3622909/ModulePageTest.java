/*
 * Exercises module pages. An action item of type 1000 is passed to ActionLauncher, which loads the
 * page from the test server and then starts a screen holding a ModulePageView. That view shows
 * either native buttons over a background or a WebView. The open, page and dialog helpers build
 * the started screen, reach the view in page_container, and wait for the first showing AlertDialog
 * that is not a LoadingDialog. Failing loads are produced by pointing server_url in the config
 * preferences at an unreachable port, and the load-error test points it back before a retry.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.zhui.client3622909.component.LayoutRelative;
import cn.zhui.client3622909.view.ModulePageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageWebViewClient;

public class ModulePageTest extends AppTest {
	/**
	 * Sets source, unlike MyOrderTest.item, which sets actionParam.
	 */
	static ActionItem item(int type, String source) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.source = source;
		return item;
	}

	/** Launches a module page of source and opens the screen it starts. */
	static BaseActivity open(String source) throws Exception {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionLauncher.launch(home, item(1000, source), null);
		// The launch loads the page before it starts the screen, so the test waits until a start
		// is pending before taking it.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static ModulePageView page(BaseActivity activity) {
		return (ModulePageView) ((FrameLayout) activity.findViewById(R.id.page_container)).getChildAt(0);
	}

	static AlertDialog dialog() throws Exception {
		// A LoadingDialog shows first while a load runs, so it is skipped until the answer dialog
		// is the latest one showing.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void nativePageShowsBackgroundAndButtonsThatOpenTheirActions() throws Exception {
		BaseActivity activity = open("news");
		ViewGroup content = ModulePageView.getContentView(page(activity));
		assertEquals(View.GONE, ModulePageView.getWebView(page(activity)).getVisibility());
		assertEquals(2, content.getChildCount());
		((Button) content.getChildAt(0)).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("news", ((ActionItem) next.getSerializableExtra("ActionItem")).source);
	}

	@Test
	public void homePageOpensItsModulePageInline() throws Exception {
		main home = Robolectric.buildActivity(main.class).setup().get();
		FrameLayout container = home.findViewById(R.id.page_container);
		// The home data gives two pages. Selecting page 1 puts its LayoutRelative in the
		// container, and the module page arrives later as that box's only child.
		waitFor(() -> home.pages.size() == 2);
		home.selectPage(1, false);
		LayoutRelative box = (LayoutRelative) container.getChildAt(0);
		waitFor(() -> box.getChildCount() == 1);
		assertEquals(2, ModulePageView.getContentView((ModulePageView) box.getChildAt(0)).getChildCount());
	}

	@Test
	public void htmlPageShowsItsWebViewAndRoutesLinks() throws Exception {
		BaseActivity activity = open("about");
		ModulePageView view = page(activity);
		assertEquals(View.VISIBLE, ModulePageView.getWebView(view).getVisibility());
		ModulePageWebViewClient client = new ModulePageWebViewClient(view);
		// An ordinary http link is left to the WebView (false). A link with the actionitems scheme
		// is taken over (true) and launched with the whole link as the action item's source.
		assertFalse(client.shouldOverrideUrlLoading(ModulePageView.getWebView(view), "http://a/b"));
		assertTrue(client.shouldOverrideUrlLoading(ModulePageView.getWebView(view), "actionitems:1"));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("actionitems:1", ((ActionItem) shadowOf(activity).getNextStartedActivity()
				.getSerializableExtra("ActionItem")).source);
	}

	@Test
	public void downloadAsksFirst() throws Exception {
		BaseActivity activity = open("about");
		// The listener only asks first. The positive button then starts an intent whose data is
		// the download URL.
		new ModulePageDownloadListener(page(activity)).onDownloadStart("http://a/f.apk", "", "", "", 1);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("http://a/f.apk", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void refusedOrFailedPageSaysSo() throws Exception {
		BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// An unknown source shows the server's refusal text and starts no screen. After server_url
		// is made unreachable, a known source ends in the generic load-failure message instead.
		ActionLauncher.launch(home, item(1000, "nope"), null);
		assertEquals("页面不存在", shadowOf(dialog()).getMessage().toString());
		assertNull(shadowOf(home).getNextStartedActivity());
		home.getSharedPreferences("config", 0).edit().putString("server_url", "http://127.0.0.1:1").commit();
		ActionLauncher.launch(home, item(1000, "news"), null);
		assertEquals("加载失败，请稍后重试", shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void actionsToChooseOfferTheirTitlesAndAReload() throws Exception {
		BaseActivity activity = open("choice");
		// The dialog lists the actions' titles followed by a retry entry, so index 2 is the retry
		// and index 1 is the second action.
		CharSequence[] items = shadowOf(dialog()).getItems();
		assertEquals("论坛", items[1].toString());
		assertEquals(activity.getString(R.string.alert_dialog_retry), items[2].toString());
		shadowOf(dialog()).clickOnItem(1);
		assertEquals("forum", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).source);
	}

	@Test
	public void loadErrorOffersRetryAndExitAndPullReloads() throws Exception {
		BaseActivity activity = open("news");
		ModulePageView view = page(activity);
		// The pull fails against the unreachable URL. The URL is restored before the retry button
		// is pressed, so the retried load succeeds and hides the pull header.
		activity.getSharedPreferences("config", 0).edit().putString("server_url", "http://127.0.0.1:1").commit();
		view.pull();
		AlertDialog error = dialog();
		activity.getSharedPreferences("config", 0).edit().putString("server_url", server.url()).commit();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> !ModulePageView.isLoading(view) && !ModulePageView.getProgressDialog(view).isShowing());
		assertEquals(View.GONE, view.header.getVisibility());
		// Closing the view hides the header even though the pull has just started a load.
		view.pull();
		view.close();
		assertEquals(View.GONE, view.header.getVisibility());
		// With the progress dialog dismissed and the URL broken again mid-load, the load still has
		// to end.
		ModulePageView.getProgressDialog(view).dismiss();
		view.pull();
		activity.getSharedPreferences("config", 0).edit().putString("server_url", "http://127.0.0.1:1").commit();
		waitFor(() -> !ModulePageView.isLoading(view));
	}
}
