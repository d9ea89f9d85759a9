/*
 * Event holding a mutable, nullable list of Storage entries, which stays null unless one is passed
 * in.
 */
package com.melsatra.pro.base.bus.event

import com.melsatra.pro.model.bean.Storage

import java.util.ArrayList

class StorageEvent(
    var storages: ArrayList<Storage>? = null
)
