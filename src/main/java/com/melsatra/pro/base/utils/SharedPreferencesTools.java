/*
 * Keeps one wrapper per SharedPreferences file name and reads and writes string and int values
 * through it. getInstance creates the wrapper on the first request for a name and returns that
 * same object afterwards. The one-argument overload uses a fixed default file name. Every put
 * writes through a single shared Editor and commits before returning.
 */
package com.melsatra.pro.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * shared preference sharedPreferencesTools
 *
 */
public class SharedPreferencesTools {
    private SharedPreferences.Editor mEditor;
    private SharedPreferences mSharedPreferences;
    private static final String DEFAULT_SETTING = "default_setting";

    private SharedPreferencesTools(Context context, String name) {
        this.mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.mEditor = mSharedPreferences.edit();
    }

    /**
     * Created lazily, and guarded by the class lock that the synchronized getInstance methods
     * hold.
     */
    private static HashMap<String, SharedPreferencesTools> sInstances;

    /**
     * get by name
     */
    public static synchronized SharedPreferencesTools getInstance(Context context, String name) {
        if (sInstances == null) {
            sInstances = new HashMap<String, SharedPreferencesTools>();
        }

        // A name maps to at most one wrapper, so the Context passed on the first call for a name
        // is the one that opens the file.
        if (sInstances.get(name) == null) {
            sInstances.put(name, new SharedPreferencesTools(context, name));
        }
        return sInstances.get(name);
    }


    /**
     * get default
     * @return SharedPreferencesTools
     */
    public static synchronized SharedPreferencesTools getInstance(Context context) {
        return getInstance(context, DEFAULT_SETTING);// 默认
    }


    /**
     * get String value
     */
    public String getString(String key, String default_value) {
        return mSharedPreferences.getString(key, default_value);
    }


    /**
     * get String value
     */
    public String getString(String key) {
        return mSharedPreferences.getString(key, null);
    }

    /**
     * put String value
     */
    public void putString(String key, String value) {
        this.mEditor.putString(key, value);
        // commit writes synchronously on the calling thread; its boolean result is not checked.
        this.mEditor.commit();
    }

    public void putInteger( String key, int i ) {
        this.mEditor.putInt( key, i );
        this.mEditor.commit();
    }

    public int getInteger( String key, int default_value ) {
        int i = default_value;

        // falls back to a float entry stored under the same key
        try {
            i = this.mSharedPreferences.getInt(key, default_value);
        } catch ( Exception e ) {
            // getInt throws ClassCastException when the key holds a float; the float is then
            // truncated toward zero, so 2.9f becomes 2.
            i = (int)this.mSharedPreferences.getFloat( key, default_value );
        }

        return i;
    }
}
