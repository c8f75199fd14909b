/*
 * When the background notification checkbox changes, this starts or stops the push service chosen
 * by the method_push string resource. It then updates the checkbox summary and stores the value
 * under "bgnotification". The value "http" selects CheckNewService and "socket" selects
 * TuisongService. Any other value starts or stops neither, but the summary and the preference are
 * still written.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3622909.CheckNewService;
import cn.zhui.client3622909.LocalSettingsActivity;
import cn.zhui.client3622909.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference checkPreference;

	public BackgroundNotifyPreferenceListener(LocalSettingsActivity activity, CheckBoxPreference checkPreference) {
		this.activity = activity;
		this.checkPreference = checkPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object obj) {
		// The same preferences file name is used by the other settings listeners, so
		// "bgnotification", "starttime", "endtime" and "vibrate" all live in one store.
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3622909_preferences",
				0).edit();
		if (((Boolean) obj).booleanValue()) {
			if (this.activity.getString(R.string.method_push).equals("http")) {
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.method_push).equals("socket")) {
				this.activity.startService(new Intent(this.activity, TuisongService.class));
			}
			this.checkPreference.setSummary(this.activity.getString(R.string.pushOn));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (this.activity.getString(R.string.method_push).equals("http")) {
				this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			}
			if (this.activity.getString(R.string.method_push).equals("socket")) {
				this.activity.stopService(new Intent(this.activity, TuisongService.class));
			}
			this.checkPreference.setSummary(this.activity.getString(R.string.pushOff));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox keep its new state.
		return true;
	}
}
