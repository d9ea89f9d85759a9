/*
 * Models a polling reply as nested data classes that Gson fills from JSON, one class per nested
 * object, with @SerializedName mapping underscored keys and unannotated properties read from keys
 * of the same name.
 */
package com.melsatra.pro.api.polling

import com.google.gson.annotations.SerializedName

data class PollingResponse(var state: StateEntity?) {

    data class StateEntity(

        @SerializedName("_tl_info")
        var timelapseInfo: TlInfoEntity?,

        @SerializedName("_battery")
        var battery: BatteryEntity?,

        @SerializedName("_cam_state")
        var camState: Int = 0,

        @SerializedName("_external_dev")
        var externalDev: ExternalDevEntity?,

        @SerializedName("_idRes")
        var msgIds: IntArray?
    ) {

        data class TlInfoEntity(

            @SerializedName("tl_count")
            var count: Int = 0
        )

        data class BatteryEntity(

            @SerializedName("battery_level")
            var level: Int = 0,

            var tmp: Int = 0,

            var int_tmp: Int = 0,

            @SerializedName("battery_charge")
            var charge: Int = 0
        )

        data class ExternalDevEntity(

            @SerializedName("save_path")
            var savePath: String?,

            var entries: List<EntriesEntity>?
        ) {

            data class EntriesEntity(

                var type: String?,

                var path: String?,

                var name: String?,

                var free: Double = 0.0,

                var total: Double = 0.0,

                var test: Boolean = false
            )
        }
    }
}
