/*
 * Builds the local settings screen in code, not from XML. Two check boxes and three lists are
 * added to one preference screen. Each is preset from the app's shared preferences file, gets a
 * summary from its stored value, and gets its own listener, which receives the activity and the
 * preference. The interval values and labels are public fields, so code holding the activity can
 * reach them.
 */
package cn.zhui.client3622909;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import java.util.Arrays;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings: background notification, its check interval, the quiet start and end
 * times, and vibrate; each is stored and shown as it was stored.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/** The interval choices (minutes) and their labels. */
	public String[] values;
	public String[] labels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Values and labels are parallel arrays: the label at index i names the value at index i,
		// as both the list and the summary below rely on.
		this.values = getResources().getStringArray(R.array.interval_values);
		this.labels = getResources().getStringArray(R.array.interval_labels);
		String[] hours = getResources().getStringArray(R.array.hours);
		// Defaults used when nothing is stored: notification and vibrate off, interval the first
		// value, quiet start the first hour, quiet end the last hour.
		SharedPreferences stored = getSharedPreferences("cn.zhui.client3622909_preferences", MODE_PRIVATE);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);

		CheckBoxPreference notify = new CheckBoxPreference(this);
		notify.setKey("bgnotification");
		notify.setTitle(R.string.bg_notification);
		screen.addPreference(notify);
		notify.setChecked(stored.getBoolean("bgnotification", false));
		notify.setSummary(notify.isChecked() ? R.string.pushOn : R.string.pushOff);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));

		ListPreference interval = list(screen, "interval", R.string.interval, this.labels, this.values,
				stored.getString("interval", this.values[0]));
		// Maps the stored value to its label. For values {"15","30"} and stored "30", indexOf
		// gives 1 and labels[1] is shown. A stored value no longer in the array gives -1, which
		// Math.max turns into 0, the first label.
		interval.setSummary(this.labels[Math.max(0, Arrays.asList(this.values).indexOf(interval.getValue()))]);
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		ListPreference start = list(screen, "starttime", R.string.start_time, hours, hours,
				stored.getString("starttime", hours[0]));
		// Start and end show the hour string itself, followed by a string resource suffix.
		start.setSummary(start.getValue() + getString(R.string.yunxu_r));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = list(screen, "endtime", R.string.end_time, hours, hours,
				stored.getString("endtime", hours[hours.length - 1]));
		end.setSummary(end.getValue() + getString(R.string.yunxu_r));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.vibrate);
		screen.addPreference(vibrate);
		vibrate.setChecked(stored.getBoolean("vibrate", false));
		vibrate.setSummary(vibrate.isChecked() ? R.string.pushOn : R.string.pushOff);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		setPreferenceScreen(screen);
	}

	/**
	 * Uses the same title for the row and its dialog. The preference is attached to the screen
	 * before setValue, and it is returned so the caller can set its summary and listener.
	 */
	private ListPreference list(PreferenceScreen screen, String key, int title, String[] entries, String[] values,
			String value) {
		ListPreference preference = new ListPreference(this);
		preference.setKey(key);
		preference.setTitle(title);
		preference.setDialogTitle(title);
		preference.setEntries(entries);
		preference.setEntryValues(values);
		screen.addPreference(preference);
		preference.setValue(value);
		return preference;
	}
}
