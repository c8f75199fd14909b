/*
 * Runs on a worker thread. It builds or fetches the HTML mode reply, stores the config and the
 * splash on the activity, and waits for the splash image. Then it posts the screen setup and the
 * splash hiding to the activity's handler, so every UI step runs on the main thread.
 */
package unnamed;

import android.widget.Toast;

import org.json.JSONObject;

import cn.zhui.client3622909.HtmlModeActivity;
import cn.zhui.client3622909.R;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads the HTML mode's page settings and splash from the back end off the main thread, then
 * sets the screen up (HtmlModeInitRunnable) and hides the splash after its time.
 */
public final class HtmlModeLoader implements Runnable {
	final HtmlModeActivity activity;

	public HtmlModeLoader(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		final HtmlModeActivity a = this.activity;
		ActionItem item = (ActionItem) a.getIntent().getSerializableExtra("ActionItem");
		try {
			// An action that carries its page's address in data (a pay page) opens that page.
			HttpResponse json = item != null && !item.data.isEmpty() ? new HttpResponse(new JSONObject()
					.put("StatusInfo", new JSONObject().put("Success", true)).put("HtmlMode",
							new JSONObject().put("StartUrl", item.data).put("ShowNavigation", true)))
					: ApiClient.getHtmlMode(a, item == null ? "" : item.sourceId);
			final ActionPage status = new ActionPage(json.getObject("StatusInfo"));
			// On failure, the back end's message is shown and nothing is set up.
			if (!status.success) {
				a.handler.post(new Runnable() {
					public void run() {
						ActionLauncher.showMessage(a, status.message, null);
					}
				});
				return;
			}
			a.config = new HtmlModeActivity.Config(json.getObject("HtmlMode"));
			HttpResponse splash = json.getObject("HtmlMode").getObject("Splash");
			if (splash.has("Image")) {
				a.splashInfo = new Advert(splash);
				// The latch is set before the image task is posted, and this thread waits on it
				// for at most 20 seconds, so setup goes on even if the splash never loads.
				HtmlModeActivity.setLoadLatch(new CountDownLatch(1));
				a.handler.post(new Runnable() {
					public void run() {
						new ImageLoadTask(a, a, HtmlModeActivity.getSplashImage(a), a.splashInfo.actions)
								.execute(new String[] { a.splashInfo.imageUrl });
					}
				});
				HtmlModeActivity.getLoadLatch().await(20, TimeUnit.SECONDS);
			}
			a.handler.post(new HtmlModeInitRunnable(this));
			// The splash stays for its display time only if it loaded; otherwise it is hidden at
			// once.
			a.handler.postDelayed(HtmlModeActivity.getHideSplashRunnable(a),
					HtmlModeActivity.isSplashLoaded(a) ? a.splashInfo.displayDuration : 0L);
		} catch (Exception e) {
			ApiClient.log("ZhuiDebug", "html mode: " + e);
			a.handler.post(new Runnable() {
				public void run() {
					Toast.makeText(a, R.string.net_fail, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
