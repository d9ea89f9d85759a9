/*
 * Stores a named template row in the template table and lets it pass between Android components as
 * a Parcelable. Unless given, each instance gets a random UUID string as id and the current time
 * in milliseconds as createTime.
 */
package com.melsatra.template

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.UUID

@Entity(tableName = "template")
data class Template(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    var name: String,
    var content: String,
    var custom: String,
    val type: Int,
    val model: String? = null,
    val createTime: Long = Calendar.getInstance().timeInMillis,
) : Parcelable {
    companion object {
        const val MODEL_TITAN = "Titan"
        const val MODEL_PRO2 = "Pro2"

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Template> {
            override fun createFromParcel(source: Parcel): Template {
                // Rebuilds a Template from a parcel filled by writeToParcel.
                return Template(source)
            }

            override fun newArray(size: Int): Array<Template?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in the same order writeToParcel writes them, so a change to one side must be
     * matched on the other or every later field shifts. A null string read for id, name, content
     * or custom becomes empty, while model stays nullable.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.readString(),
        source.readLong(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
            writeString(content)
            writeString(custom)
            writeInt(type)
            writeString(model)
            writeLong(createTime)
        }
    }
}
