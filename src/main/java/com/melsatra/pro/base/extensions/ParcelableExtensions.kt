/*
 * Parcelable helpers: createParcel turns a lambda into a Parcelable.Creator, and readParcelable
 * treats a leading string as a presence marker, returning null when it reads null and otherwise
 * delegating to the creator.
 */
package com.melsatra.pro.base.extensions

import android.os.Parcel
import android.os.Parcelable

inline fun <reified T : Parcelable> createParcel(crossinline createFromParcel: (Parcel) -> T): Parcelable.Creator<T> {
    return object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = createFromParcel.invoke(source)
        override fun newArray(size: Int) = arrayOfNulls<T>(size)
    } as Parcelable.Creator<T>
}

fun <T : Parcelable> Parcel.readParcelable(creator: Parcelable.Creator<T>): T? {
    readString() ?: return null
    return creator.createFromParcel(this)
}
