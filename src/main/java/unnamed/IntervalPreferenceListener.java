/*
 * Handles a change of the interval list preference. It finds the position of the chosen value,
 * shows the matching label as the summary, saves the raw value under "interval" and, in http mode,
 * restarts CheckNewService. Returning true lets the preference accept the new value.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.client3622909.CheckNewService;
import cn.zhui.client3622909.LocalSettingsActivity;
import cn.zhui.client3622909.R;

public final class IntervalPreferenceListener implements
		OnPreferenceChangeListener {

	private  LocalSettingsActivity settingsActivity;
	private ListPreference intervalPreference;

	public IntervalPreferenceListener(LocalSettingsActivity settingsActivity,
			ListPreference intervalPreference) {
		
		 this.settingsActivity = settingsActivity;
		 this.intervalPreference = intervalPreference;
		
	}

	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		
			int index = 0;
			// Only the first three values are searched; when newValue equals values[1] the loop
			// stops at 1 and the summary becomes labels[1].
			while (index < 3 && !settingsActivity.values[index].equals(newValue)) {
				index++;
			}
			
			
			intervalPreference.setSummary(settingsActivity.labels[index]);
			SharedPreferences preferences = settingsActivity.getSharedPreferences(
					"cn.zhui.client3622909_preferences", Context.MODE_PRIVATE);
			Editor e = preferences.edit();
			

			e.putString("interval", (String) newValue);
			e.commit();
			// The value is committed synchronously first; stopping then starting the service
			// recreates it instead of leaving a running one untouched.
			if (settingsActivity.getString(R.string.trade_comet_mode).equals("http")) {
				settingsActivity.stopService(new Intent(settingsActivity, CheckNewService.class));
				settingsActivity.startService(new Intent(settingsActivity, CheckNewService.class));

			}
			

		
		return true;
	}
}
