/*
 * Delegate backed by one nullable field, where null means "not yet set". Both getValue and
 * setValue throw IllegalStateException naming the property.
 */
package com.melsatra.pro.base.delegate

import kotlin.reflect.KProperty

// 属性代理：读取时不能为空，且只能赋值一次
class NotNullSingleValueVar<T> {

    private var value: T? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value ?: throw IllegalStateException("${property.name} not initialized")
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Assigning null leaves the field unset, so a later assignment is still accepted.
        this.value = if (this.value == null) value
        else throw IllegalStateException("${property.name} already initialized")
    }
}
