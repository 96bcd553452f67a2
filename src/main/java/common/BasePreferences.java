/*
 * Reads and writes booleans and strings in the app's private "base_preferences" file. The
 * SharedPreferences is fetched from Application on every call, so Application.onCreate must have
 * run first. Writes use apply, which updates the values in memory at once and saves them to disk
 * in the background.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrefen.openlauncher.Application;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class BasePreferences {

    private static final BasePreferences INSTANCE = new BasePreferences();

    public static BasePreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        return Application.getInstance().getSharedPreferences("base_preferences", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Gives null for an absent key; AppState treats that as no language chosen.
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public boolean isPremium() {
        // Premium is the "pre_version" flag, which is false until it is stored.
        return getBoolean("pre_version", false);
    }
}
