/*
 * Singleton over the default SharedPreferences that stores ints under keys built as category + "_"
 * + key. The default-category methods use the category "default". The preferences are fetched from
 * the application instance on first use.
 */
package com.ralravio.image.recovery.d;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.ralravio.image.recovery.RecoveryApp;

public class Prefs {
    private static final String DEFAULT_CATEGORY = "default";
    private SharedPreferences preferences;

    private static class SingletonHolder {
        /**
         * The holder class delays creation until getInstance, and class initialization keeps it to
         * one instance.
         */
        private static Prefs instance = new Prefs();
    }

    private void ensurePreferences() {
        if (this.preferences != null) {
            return;
        }
        // Needs RecoveryApp.getInstance to be available when the first read or write happens.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(RecoveryApp.getInstance());
    }

    private Prefs() {
    }

    public static Prefs getInstance() {
        return SingletonHolder.instance;
    }

    private boolean isLegacySdk() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
    }

    public int getDefaultInt(String key, int defaultValue) {
        ensurePreferences();
        return getInt(DEFAULT_CATEGORY, key, defaultValue);
    }

    public int getInt(String category, String key, int defaultValue) {
        ensurePreferences();
        // For example, getDefaultInt("x", 0) reads "default_x" and returns 0 when it is absent.
        return this.preferences.getInt(category + "_" + key, defaultValue);
    }

    public void putDefaultInt(String key, int value) {
        ensurePreferences();
        putInt(DEFAULT_CATEGORY, key, value);
    }

    public void putInt(String category, String key, int value) {
        ensurePreferences();
        storeInt(category, key, value, false);
    }

    public void storeInt(String category, String key, int value, boolean forceSync) {
        // A null category or key makes the write a silent no-op.
        if (category != null && key != null) {
            ensurePreferences();
            // commit writes synchronously and blocks, while apply queues the write and returns at
            // once.
            if (forceSync || isLegacySdk()) {
                this.preferences.edit().putInt(category + "_" + key, value).commit();
            } else {
                this.preferences.edit().putInt(category + "_" + key, value).apply();
            }
        }
    }
}
