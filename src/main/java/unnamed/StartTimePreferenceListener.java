/*
 * When the start time list changes, shows the value followed by yunxu_r as the summary. It commits
 * the value under "starttime" in the same file EndTimePreferenceListener writes.
 * Context.MODE_PRIVATE is the 0 passed there, and returning true accepts the change.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3622909.LocalSettingsActivity;
import cn.zhui.client3622909.R;

public final class StartTimePreferenceListener implements android.preference.Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference listPreference;

	public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference listPreference) {
		this.activity = activity;
		this.listPreference = listPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object obj) {
		this.listPreference.setSummary((String) obj + this.activity.getString(R.string.yunxu_r));
		SharedPreferences.Editor editor = this.activity.getSharedPreferences("cn.zhui.client3622909_preferences",
				Context.MODE_PRIVATE).edit();
		editor.putString("starttime", (String) obj);
		editor.commit();
		return true;
	}
}
