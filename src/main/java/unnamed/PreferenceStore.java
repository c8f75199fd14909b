/*
 * Wraps a SharedPreferences handed in by the caller. Reads pass straight through and return
 * defaultValue when the key is absent. Each write opens its own editor and commits it
 * synchronously, and commit's boolean result is not checked.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file; each write is stored at once.
 */
public final class PreferenceStore {
	private final SharedPreferences preferences;

	public PreferenceStore(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public String getString(String key, String defaultValue) {
		return this.preferences.getString(key, defaultValue);
	}

	public void putString(String key, String value) {
		this.preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		this.preferences.edit().putBoolean(key, value).commit();
	}
}
