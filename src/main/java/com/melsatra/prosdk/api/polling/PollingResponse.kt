/*
 * Holds one Gson-parsed polling reply from the device, which carries either a state snapshot or an
 * error. The nested data classes mirror the nested JSON objects, and @SerializedName maps the
 * underscore-prefixed keys. The sound state is parsed by MaybeStringGsonDeserializer instead of
 * Gson's default binding.
 */
package com.melsatra.prosdk.api.polling

import com.melsatra.prosdk.api.entity.MaybeStringGsonDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Both parts are nullable, so a reply may hold state, error, or neither, and callers must check
 * each one.
 */
data class PollingResponse(
    var state: StateEntity?,
    var error: Error?
) {


    /**
     * The code is kept as a String, so compare it as text, not as a number.
     */
    data class Error(
        @SerializedName("code")
        var code: String,
        @SerializedName("description")
        var description: String
    )

    /**
     * Because msgIds is an IntArray, this data class's generated equals and hashCode compare it by
     * array identity, not by its contents.
     */
    data class StateEntity(
        @SerializedName("_snd_state")
        @JsonAdapter(MaybeStringGsonDeserializer::class)
        var sndState: SndStateEntity?,
        @SerializedName("_tl_info")
        var timelapseInfo: TlInfoEntity?,
        @SerializedName("_battery")
        var battery: BatteryEntity?,
        @SerializedName("_cam_state")
        var camState: Int = 0,
        @SerializedName("_gps_state")
        var gps_state: Int = 0,
        @SerializedName("_left_info")
        var left_info: LeftInfoEntity?,
        @SerializedName("_external_dev")
        var externalDev: ExternalDevEntity?,
        @SerializedName("_idRes")
        var msgIds: IntArray?,
        @SerializedName("fan_level")
        var fanLevel: Int?,
        @SerializedName("_sys_temp")
        var sysTemp: SysTempEntity?
    ) {

        /**
         * The JSON key is_spatial maps to spatial, and type is read as a plain Int.
         */
        data class SndStateEntity(
            @SerializedName("dev_name")
            var devName: String,
            @SerializedName("type")
            var type: Int,
            @SerializedName("is_spatial")
            var spatial: Boolean
        )

        /**
         * The count stays null when tl_count is absent.
         */
        data class TlInfoEntity(
            @SerializedName("tl_count")
            var count: Int? = null
        )

        data class BatteryEntity(
            @SerializedName("battery_level")
            var level: Int = 0,
            var tmp: Float = 0.0f,
            var int_tmp: Int = 0,
            @SerializedName("battery_charge")
            var charge: Int = 0
        )

        /**
         * Each duration is a nullable Long, so a missing key reads as null rather than 0.
         */
        data class LeftInfoEntity(
            @SerializedName("_rec_left_sec")
            var recLeftSec: Long?,
            @SerializedName("_rec_sec")
            var recSec: Long?,
            @SerializedName("_live_rec_left_sec")
            var liveRecLeftSec: Long?,
            @SerializedName("_live_rec_sec")
            var liveRecSec: Long?
        )

        data class ExternalDevEntity(
            @SerializedName("save_path")
            var savePath: String?,
            var entries: List<EntriesEntity>?
        ) {

            /**
             * None of these properties is annotated, so every JSON key must equal its property
             * name, including mounttype.
             */
            data class EntriesEntity(
                var index: Int?,
                var type: String?,
                var path: String?,
                var name: String?,
                var free: Double = 0.0,
                var total: Double = 0.0,
                var test: Boolean = false,
                val mounttype:String? = null
            )
        }

        /**
         * sys_temperature
         */
        data class SysTempEntity(
            @SerializedName("bat_temp")
            var batTemp: Float = 0.0f,
            @SerializedName("module_temp")
            var moduleTemp: Float = 0.0f,
            @SerializedName("nv_temp")
            var nvTemp: Float = 0.0f,
            @SerializedName("overheat")
            var overHeat: Boolean = false
        )
    }
}
