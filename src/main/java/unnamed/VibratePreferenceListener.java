/*
 * When the vibrate checkbox changes, sets its summary to the pushOn or pushOff string and commits
 * the boolean under "vibrate" in the shared settings file. Unlike the background notification
 * listener, it starts or stops no service.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3622909.LocalSettingsActivity;
import cn.zhui.client3622909.R;

public final class VibratePreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference checkPreference;

	public VibratePreferenceListener(LocalSettingsActivity activity, CheckBoxPreference checkPreference) {
		this.activity = activity;
		this.checkPreference = checkPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object obj) {
		this.checkPreference
				.setSummary(((Boolean) obj).booleanValue() ? this.activity.getString(R.string.pushOn) : this.activity
						.getString(R.string.pushOff));
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3622909_preferences",
				Context.MODE_PRIVATE).edit();
		// The new value is unboxed from the Boolean the checkbox supplies; returning true keeps
		// it.
		editor.putBoolean("vibrate", (Boolean) obj);
		editor.commit();
		return true;
	}
}
