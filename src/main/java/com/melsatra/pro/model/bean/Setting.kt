package com.melsatra.pro.model.bean

import androidx.databinding.BaseObservable

/**
 * One row of the app settings list: a label and its value, bound by
 * activity_app_settings_list_item. The value changes in place (the cache size after clearing).
 */
data class Setting(val name: String, var value: String) : BaseObservable()
