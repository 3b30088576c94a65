/*
 * Thin wrapper over the private "app_kv" SharedPreferences. Its getters fall back to "", 0 or a
 * given default, and its setters save with apply. initialize replaces the instance on every call,
 * and getInstance builds one from AppContext's context when none exists yet.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store of the app's local state, kept in one SharedPreferences file.
 */
public class KvStore {

    public static volatile KvStore instance;
    public SharedPreferences prefs;

    public KvStore(Context context) {
        prefs = context.getSharedPreferences("app_kv", Context.MODE_PRIVATE);
    }

    public static synchronized void initialize(Context context) {
        // The application context is kept, so the store never holds an activity.
        instance = new KvStore(context.getApplicationContext());
    }

    /**
     * Falls back to the app context when initialize has not run yet.
     */
    public static KvStore getInstance() {
        if (instance == null) {
            initialize(AppContext.getInstance().getContext());
        }
        return instance;
    }

    public String getString2(String key) {
        return prefs.getString(key, "");
    }

    public String getStringOrDefault(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString2(String key, String value) {
        // apply updates memory at once and writes to disk in the background. A following get sees
        // the new value, but a process killed right after may not have saved it.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt2(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt2(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public float getFloat2(String key, float def) {
        return prefs.getFloat(key, def);
    }

    public void putFloat2(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public boolean getBoolean2(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean2(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
