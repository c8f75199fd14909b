/*
 * The home screen. onCreate fetches the home data off the main thread, and onPostExecute hands it
 * to onHomeLoaded on the main thread. A null result or a StatusInfo entry shows a failure dialog;
 * otherwise showHome stores the two link source ids in static fields of MyApplication and builds
 * the pages and menu. The back key uses a busy flag kept on the application, with
 * ApplicationRefresher posted two seconds after the first press.
 */
package cn.zhui.client3622909;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.ApiClient;
import unnamed.ApplicationRefresher;
import unnamed.EmptyDialogClickListener;
import unnamed.HttpResponse;

/**
 * The home screen: the pages and menu actions that the back end's home lists.
 */
public class main extends BaseActivity {
	public Handler handler = new Handler();
	/**
	 * null until the fetch finishes; it stays null when the fetch failed.
	 */
	protected HttpResponse home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The network call runs in doInBackground; onPostExecute runs on the main thread, where
		// dialogs and views may be touched.
		new AsyncTask<Void, Void, HttpResponse>() {
			protected HttpResponse doInBackground(Void... params) {
				try {
					return ApiClient.getHome(main.this);
				} catch (Exception e) {
					ApiClient.log("ZhuiDebug", "home: " + e);
					return null;
				}
			}

			protected void onPostExecute(HttpResponse result) {
				onHomeLoaded(result);
			}
		}.execute();
	}

	/** Shows the home's pages and menu; without a home, or when the back end refuses, the failure is said. */
	protected void onHomeLoaded(HttpResponse result) {
		this.home = result;
		// Only the presence of the StatusInfo key is checked; its message is then shown whatever
		// the entry holds.
		if (result == null || result.has("StatusInfo"))
			new AlertDialog.Builder(this).setMessage(result == null ? getString(R.string.net_fail)
					: new ActionPage(result.getObject("StatusInfo")).message)
					.setPositiveButton(android.R.string.ok, new EmptyDialogClickListener(this)).show();
		else
			showHome();
	}

	/** Shows the home's pages and menu; the shop login's two links open the sources it names. */
	protected void showHome() {
		// These are static fields on MyApplication, overwritten each time a home is shown.
		MyApplication.firstLinkSourceId = this.home.getString("FirstLinkSourceID");
		MyApplication.secondLinkSourceId = this.home.getString("SecondLinkSourceID");
		setPages(ActionItem.list(this.home, "Pages"), ActionItem.list(this.home, "Menu"));
	}

	/** The first back press asks for a second within two seconds, which leaves the app. */
	@Override
	public void onBackPressed() {
		MyApplication application = (MyApplication) getApplication();
		// The second press clears the flag before finishing, so the next launch starts without it.
		if (MyApplication.isBusy(application)) {
			MyApplication.setBusy(application, false);
			finish();
			return;
		}
		MyApplication.setBusy(application, true);
		Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
		// The handler belongs to the main thread, so ApplicationRefresher runs there 2000ms after
		// the first press.
		this.handler.postDelayed(new ApplicationRefresher(application), 2000L);
	}
}
