package com.example.educationalpower.untlis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store over one SharedPreferences file. Reads accept a value of any saved
 * type, so a key saved as int or String can be read back with getLongData.
 */
public class SharedPreferenceUtil {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("educationalpower", Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public static void SaveData(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void SaveData(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static void SaveData(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    /** The saved value as text, or "" when the key is absent. */
    public static String getStringData(String key) {
        Object value = prefs.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The saved value as a long, or 0 when the key is absent or not a number. */
    public static long getLongData(String key) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
