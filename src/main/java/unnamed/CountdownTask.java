/*
 * Runs a countdown on a background thread for the login view's send-code button. The button is
 * disabled before the run, relabelled with the remaining seconds on each step, and re-enabled with
 * the start text at the end. Started with 60, it publishes 60, 59, …, 0, which is 61 updates over
 * about 61 seconds.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// params must be an Integer[] whose first element is the starting number of seconds; any
		// other array type fails the cast.
		return countdown((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.countdown_start_text);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] seconds = (Integer[]) values;
		// "#" in the text stands for the remaining seconds
		WeShopLoginView.getSendCodeButton(this.view).setText(
				WeShopLoginView.getActivity(this.view).getString(R.string.countdown_resend_text)
						.replace("#", String.valueOf(seconds[0])));
	}

	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}

	private Void countdown(Integer... params) {
		// The loop includes 0. An interrupt is only logged and the loop continues, so interrupting
		// does not end the countdown early.
		for (int i = params[0]; i >= 0; i--) {
			publishProgress(new Integer[] { i });
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
