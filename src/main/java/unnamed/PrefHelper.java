/*
 * Static string access to the app's default SharedPreferences, going through the application
 * context so no caller needs a Context.
 */
package unnamed;

import android.preference.PreferenceManager;

import dev.selronex.channelpro.SubProApplication;

/**
 * String settings in the default shared preferences; a missing key reads as "".
 */
public final class PrefHelper {
    public static String getString(String key) {
        // Missing keys read as "", so callers cannot tell a missing value from an empty one.
        return PreferenceManager.getDefaultSharedPreferences(SubProApplication.appContext).getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory value at once and writes to disk later, so a read right
        // after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(SubProApplication.appContext).edit().putString(key, value).apply();
    }
}
