package helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's settings in SharedPreferences: counters, flags and the day an advert was watched.
 */
public class SessionStore {
	private static final String advertDateKey = "reklamTarihi";
	private final SharedPreferences preferences;

	public SessionStore(Context context) {
		preferences = context.getSharedPreferences("turkuler", Context.MODE_PRIVATE);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public int getInt(String key) {
		return getInt(key, 0);
	}

	public void saveInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	/**
	 * Flags are true until cleared: the app only ever turns them off.
	 */
	public boolean getBoolValue(String key) {
		return preferences.getBoolean(key, true);
	}

	public void saveBoolValue(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public void saveAdvertDate() {
		preferences.edit().putString(advertDateKey, today()).commit();
	}

	/**
	 * Adverts show on every day but the one saved by saveAdvertDate.
	 */
	public boolean advertIsShowing() {
		return !today().equals(preferences.getString(advertDateKey, ""));
	}
}
