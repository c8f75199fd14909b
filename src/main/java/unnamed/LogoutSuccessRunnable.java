/*
 * Applies a successful logout on the activity's handler. It clears the in-memory login flag,
 * blanks the stored login string and username, returns result 10099 with the isFromUserInfo extra,
 * shows a toast, and finishes the activity before closing the loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3622909.MyApplication;
import cn.zhui.client3622909.OptionListActivity;
import cn.zhui.client3622909.R;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutRequestRunnable holder;

	LogoutSuccessRunnable(LogoutRequestRunnable runnable) {
		this.holder = runnable;
	}

	@Override
	public final void run() {
		MyApplication.isLoggedIn = false;
		// Mode 0 is MODE_PRIVATE; commit writes both blank values synchronously.
		holder.holder.holder.host.activity.getSharedPreferences("login", 0).edit().putString("LoginString", "")
				.putString("username", "").commit();

		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				holder.holder.holder.host.activity.fromUserInfo);

		holder.holder.holder.host.activity.setResult(10099, intent);
		Toast.makeText(
				this.holder.holder.holder.host.activity,
				this.holder.holder.holder.host.activity
						.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
		// finish only schedules the close, so the loading dialog can still be dismissed
		// afterwards.
		this.holder.holder.holder.host.activity.finish();
		OptionListActivity.getLoadingDialog(this.holder.holder.holder.host.activity)
				.dismiss();
	}
}
