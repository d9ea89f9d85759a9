/*
 * Backs a Kotlin property with one key in the app's private preferences file, so reading or
 * assigning the property reads or writes that key. Long, String, Int, Boolean and Float are
 * handled; any other type throws IllegalArgumentException.
 */
package com.melsatra.pro.base.delegate

import android.content.Context
import android.content.SharedPreferences
import com.melsatra.pro.App
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// 属性代理：读写 SharedPreferences 中 name 对应的值，未写入时读到 default
class Preference<T>(private val name: String, private val default: T) : ReadWriteProperty<Any?, T> {

    // Looked up on each use (Context caches it), so it is always the running App's.
    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The getter is chosen from the default, not from the stored entry. For example, default 0
        // reads with getInt and 0L with getLong, so a key must be written with the same type as
        // its default. A null default falls to the throwing branch.
        @Suppress("UNCHECKED_CAST")
        return when (default) {
            is Long -> prefs.getLong(name, default)
            is String -> prefs.getString(name, default)
            is Int -> prefs.getInt(name, default)
            is Boolean -> prefs.getBoolean(name, default)
            is Float -> prefs.getFloat(name, default)
            else -> throw IllegalArgumentException("Preference $name: unsupported type")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The inner apply is Kotlin's scope function on the Editor; the trailing apply() is
        // Editor.apply, which takes effect in memory at once and reaches disk in the background.
        // An unsupported value throws before that call, so nothing is saved.
        prefs.edit().apply {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("Preference $name: unsupported type")
            }
        }.apply()
    }

    companion object {
        const val PREFERENCES_NAME = "preference"
    }
}
