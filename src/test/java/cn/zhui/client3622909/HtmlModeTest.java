/*
 * Tests the screens reached from the home menu in the stub's home data: the HTML mode page, the
 * image dialog with its viewer, the media player and the map card. `menu` looks up an action by
 * type in that menu and can override its sourceId. `open` launches the action from a throwaway
 * activity, checks which screen class was started and builds that screen from the intent. Touches
 * are fed in as raw MotionEvents after a fixed 480×800 layout, and alerts are read from the latest
 * shadow dialog. The last test checks that an unknown or empty sourceId ends in an error dialog.
 */
package cn.zhui.client3622909;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.net.URL;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;

/** HTML mode, image dialog and viewer, media player, map card; each opened from the home's menu. */
public class HtmlModeTest extends AppTest {
	/**
	 * Holds the launching activity of the latest `open`; each call replaces it.
	 */
	private Activity host;

	/** The home menu's action of type, with sourceId when given. */
	private ActionItem menu(int type, String sourceId) throws Exception {
		// Reads the home data through ApiClient and returns the first Menu entry of the type. A
		// non-null sourceId, even an empty one, replaces the entry's own.
		for (ActionItem item : ActionItem.list(ApiClient.getHome(RuntimeEnvironment.getApplication()), "Menu"))
			if (item.type == type) {
				if (sourceId != null)
					item.sourceId = sourceId;
				return item;
			}
		// A type missing from the menu fails the test, with the type as the message.
		throw new AssertionError(type);
	}

	private <T extends Activity> T open(Class<T> screen, ActionItem item) {
		this.host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(this.host, item, null);
		Intent intent = shadowOf(this.host).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static void touch(View view, int action, float y) {
		// The event has zero times and x, so only the action and the y position matter to the view
		// under test.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
	}

	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void htmlModeLoadsItsPageSplashAndButtons() throws Exception {
		HtmlModeActivity a = open(HtmlModeActivity.class, menu(1100, null));
		waitFor(() -> a.webView != null);
		assertEquals(server.url() + "/html/about.html", shadowOf(a.webView).getLastLoadedUrl());
		// The page is fetched again directly, to check that the stub serves it as UTF-8 HTML.
		assertEquals("text/html; charset=utf-8", new URL(shadowOf(a.webView).getLastLoadedUrl()).openConnection().getContentType());
		assertNotNull(shadowOf(a.webView).getJavascriptInterface("zhuievent"));
		// the splash's icon opens its first action
		assertTrue(HtmlModeActivity.isSplashLoaded(a));
		HtmlModeActivity.getSplashImage(a).performClick();
		assertEquals(MapCardActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.GONE, HtmlModeActivity.getSplashView(a).getVisibility());
		// dragging the back or the collapse button moves both buttons; a tap on collapse leaves the expand button
		View back = HtmlModeActivity.getBackButton(a), collapse = HtmlModeActivity.getCollapseButton(a);
		View root = a.findViewById(android.R.id.content);
		// Measure and layout at 480×800 give the buttons real positions, without which `getTop`
		// and the drag offsets below would mean nothing.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		int top = back.getTop();
		touch(back, MotionEvent.ACTION_DOWN, 100);
		touch(back, MotionEvent.ACTION_MOVE, 80);
		touch(back, MotionEvent.ACTION_UP, 80);
		// A drag from y 100 to 80 moves the back button up by 20, and the collapse button moves
		// with it.
		assertEquals(top - 20, back.getTop());
		assertEquals(top - 20, collapse.getTop());
		touch(collapse, MotionEvent.ACTION_DOWN, 80);
		touch(collapse, MotionEvent.ACTION_MOVE, 100);
		touch(collapse, MotionEvent.ACTION_UP, 100);
		// Dragging collapse down by the same 20 puts both back at the original top.
		assertEquals(top, back.getTop());
		assertEquals(View.VISIBLE, back.getVisibility());
		// Down and up at one spot is a tap rather than a drag: collapse hides the back button and
		// shows the expand button instead.
		touch(collapse, MotionEvent.ACTION_DOWN, 0);
		touch(collapse, MotionEvent.ACTION_UP, 0);
		assertEquals(View.VISIBLE, HtmlModeActivity.getExpandButton(a).getVisibility());
		assertEquals(View.GONE, back.getVisibility());
		touch(a.webView, MotionEvent.ACTION_DOWN, 0);
		assertEquals(View.VISIBLE, back.getVisibility());
		// a tap on back with no history asks to exit; cancel keeps the screen
		touch(back, MotionEvent.ACTION_DOWN, 0);
		touch(back, MotionEvent.ACTION_UP, 0);
		assertEquals(a.getString(R.string.exit_ask), dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Only one dialog has been shown so far, so the cancel closed the exit question without
		// opening another.
		assertEquals(1, ShadowAlertDialog.getShownDialogs().size());
		HtmlModeActivity.getQuitIcon(a).performClick();
		assertEquals(a.getString(R.string.exit_ask), dialogMessage());
		// a script's alert shows and closes
		shadowOf(a.webView).getWebChromeClient().onJsAlert(a.webView, "", "hello", new JsResult(r -> {}));
		assertEquals("hello", dialogMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void imageDialogOpensTheViewerWhichSavesAndGoesHome() throws Exception {
		ImageViewDialogActivity dialog = open(ImageViewDialogActivity.class, menu(1101, null));
		TextView title = dialog.findViewById(R.id.image_dialog_title);
		// The dialog's title arrives after the source loads, so the test waits for it before
		// tapping open.
		waitFor(() -> title.getText().toString().equals("店面"));
		dialog.findViewById(R.id.image_dialog_open).performClick();
		assertTrue(dialog.isFinishing());
		Intent intent = shadowOf(dialog).getNextStartedActivity();
		assertEquals("front", intent.getStringExtra("SourceID"));
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		// The viewer asks the stub for the image with width 200 and height 100, and the same URL
		// is loaded into its web view.
		String url = server.url() + "/img/advert.png?w=200&h=100";
		waitFor(() -> url.equals(ImageViewerActivity.getImageUrl(viewer)));
		assertEquals(url, shadowOf((android.webkit.WebView) viewer.findViewById(R.id.viewer_web)).getLastLoadedUrl());
		viewer.findViewById(R.id.viewer_button).performClick();
		assertEquals(View.GONE, viewer.toolbar.getVisibility());
		touch(viewer.findViewById(R.id.viewer_title), MotionEvent.ACTION_DOWN, 0);
		assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
		// Toolbar item 1 saves the image; the toast that follows reports a file name ending in
		// .png.
		viewer.toolbar.getAdapter().getView(1, null, viewer.toolbar).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith(".png"));
		viewer.toolbar.getAdapter().getView(0, null, viewer.toolbar).performClick();
		assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysPausesAndSeeks() throws Exception {
		ActionItem item = menu(1102, null);
		// The media info must be registered before the player opens the source: 60000 ms long with
		// no preparation delay, so playback starts on the next looper run.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.source), new ShadowMediaPlayer.MediaInfo(60000, 0));
		MediaPlayerActivity a = open(MediaPlayerActivity.class, item);
		assertEquals("audio/wav", new URL(item.source).openConnection().getContentType());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(MediaPlayerActivity.getPlayer(a).isPlaying());
		assertEquals(View.VISIBLE, MediaPlayerActivity.getTimeText(a).getVisibility());
		SeekBar seek = (SeekBar) MediaPlayerActivity.getProgressBar(a);
		// A user change to 50 seeks halfway through the 60000 ms track, which gives the time text
		// "00:30 / 01:00".
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		waitFor(() -> MediaPlayerActivity.getTimeText(a).getText().toString().equals("00:30 / 01:00"));
		MediaPlayerActivity.getPlayButton(a).performClick();
		assertTrue(!MediaPlayerActivity.getPlayer(a).isPlaying());
		assertEquals(R.drawable.icon_play, shadowOf(MediaPlayerActivity.getPlayButton(a).getDrawable()).getCreatedFromResId());
		MediaPlayerActivity.getPlayButton(a).performClick();
		assertTrue(MediaPlayerActivity.getPlayer(a).isPlaying());
		a.findViewById(R.id.media_close).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void mapCardShowsThePlaceDialsAndShowsTheWay() throws Exception {
		MapCardActivity a = open(MapCardActivity.class, menu(1103, null));
		waitFor(() -> MapCardActivity.getCard(a) != null && a.findViewById(R.id.map_title) != null
				&& ((TextView) a.findViewById(R.id.map_title)).getText().length() > 0);
		assertEquals("中山路 1 号", ((TextView) a.findViewById(R.id.map_fulladdress)).getText().toString());
		assertEquals("本店", ((TextView) a.findViewById(R.id.title_bar_title)).getText().toString());
		MapCardActivity.getDialButton(a).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial intent carries the card's phone number as a tel: URI, and the route intent
		// carries the full address as a geo query.
		assertEquals("tel:02012345678", dial.getDataString());
		a.findViewById(R.id.map_routeline).performClick();
		Intent route = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, route.getAction());
		assertEquals("geo:0,0?q=" + android.net.Uri.encode("中山路 1 号"), route.getDataString());
	}

	@Test
	public void unknownOrMissingSourcesAreRefused() throws Exception {
		open(ImageViewDialogActivity.class, menu(1101, "nope"));
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("没有找到：nope", dialogMessage());
		open(MapCardActivity.class, menu(1103, "nope"));
		// The latest message already matches after the first refusal, so the wait also needs a
		// second dialog to be sure the map card showed its own.
		waitFor(() -> dialogMessage().equals("没有找到：nope") && ShadowAlertDialog.getShownDialogs().size() == 2);
		// An empty sourceId is passed on unchanged by `menu`, and HTML mode reports it as missing.
		open(HtmlModeActivity.class, menu(1100, ""));
		waitFor(() -> dialogMessage().equals("缺少SourceID"));
	}
}
