package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3622909.R;
import cn.zhui.client3622909.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public SendCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		// An empty number and any length other than 11 are rejected before sending.
		if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_hint, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.phone_error, Toast.LENGTH_LONG).show();
		} else {
			new Thread(new SendCodeRequest(this)).start();
			// The 60-second countdown starts together with the request, whatever the request's
			// result. It runs on the pool: on the serial executor it would hold every other task for a minute.
			new CountdownTask(view).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { 60 });
		}
	}
}
