/*
 * Stores strings, booleans and string lists under keys in one private SharedPreferences file. Each
 * getter reads that file and falls back to a default for a missing key. Each setter opens an
 * editor and applies one value. A list is kept as a single string: putListString joins its items
 * with LIST_SEPARATOR, and getListString splits the stored string on it again.
 */
package com.calraren.htmleditor.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small key-value store over the app's default SharedPreferences.
 */
public class TinyDB {

    // Separator of the items of a stored list.
    private static final String LIST_SEPARATOR = "‚‗‚";

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        // The file name is the one Android's default SharedPreferences use, so values written here
        // are the same ones PreferenceManager's default instance sees.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key gives an empty string, never null.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() changes the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public ArrayList<String> getListString(String key) {
        String stored = preferences.getString(key, "");
        // An unset key gives a new, empty list.
        if (stored.isEmpty()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(TextUtils.split(stored, LIST_SEPARATOR)));
    }

    public void putListString(String key, ArrayList<String> list) {
        preferences.edit().putString(key, TextUtils.join(LIST_SEPARATOR, list)).apply();
    }
}
