package com.melsatra.pro.model.bean

import androidx.databinding.BaseObservable

/**
 * One row of the camera info list: a label and its value, bound by activity_info_list_item.
 */
data class Info(val name: String, val value: String) : BaseObservable()
