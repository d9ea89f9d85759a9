/*
 * Describes one camera command as a name plus optional CommandParam parameters. The nested Command
 * enum lists the known commands. Each constant's toString gives its dotted command string, so
 * CONNECT yields "camera._connect" and QUERY_STATE yields "camera._queryState". That string, not
 * the constant's name(), is the form that matches the name field. LIST_FILES is the only entry
 * without an underscore after the dot.
 */
package com.melsatra.pro.api

import com.melsatra.pro.api.bean.CommandParam

class CameraRequest(
    val name: String,
    var parameters: CommandParam? = null
) {
    /**
     * mCommand is private, so toString is the only way to read the command string. name() would
     * return the constant's name, such as START_PREVIEW, instead.
     */
    enum class Command(private val mCommand: String) {
        CONNECT("camera._connect"),
        DISCONNECT("camera._disconnect"),
        SET_WIFI_CONFIG("camera._setWifiConfig"),
        SET_CUSTOM("camera._setCustom"),
        SET_SN("camera._setSN"),
        RESET("camera._reset"),
        QUERY_STATE("camera._queryState"),
        START_PREVIEW("camera._startPreview"),
        STOP_PREVIEW("camera._stopPreview"),
        STORAGE_SPEED_TEST("camera._storageSpeedTest"),
        START_RECORDING("camera._startRecording"),
        STOP_RECORDING("camera._stopRecording"),
        START_LIVE("camera._startLive"),
        STOP_LIVE("camera._stopLive"),
        TAKE_PICTURE("camera._takePicture"),
        SET_IMAGE_PARAM("camera._setImageParam"),
        GET_IMAGE_PARAM("camera._getImageParam"),
        SET_OFFSET("camera._setOffset"),
        GET_OFFSET("camera._getOffset"),
        CHANGE_STORAGE_PATH("camera._changeStoragePath"),
        GET_STORAGE_PATH("camera._getStoragePath"),
        START_STICH_VIDEO_FILE("camera._startStichVideoFile"),
        STOP_STICH_VIDEO_FILE("camera._stopStichVideoFile"),
        STICH_PICTURE_FILE("camera._stichPictureFile"),
        START_ORIGIN_RECORD("camera._startOriginRecord"),
        STOP_ORIGIN_RECORD("camera._stopOriginRecord"),
        TAKE_ORIGIN_PICTURE("camera._takeOriginPicture"),
        HDMI_ON("camera._hdmiOn"),
        HDMI_OFF("camera._hdmiOff"),
        CALIBRATION("camera._calibration"),
        GYRO_CALIBRATION("camera._gyroCalibration"),
        GET_FW_VERSION("camera._getFWVersion"),
        GET_VERSION("camera._getVersion"),
        GET_RESULT("camera._getResult"),
        UPGRADE_FW("camera._upgradeFw"),
        START_QRCODE_SCAN("camera._startQRCodeScan"),
        STOP_QRCODE_SCAN("camera._stopQRCodeScan"),
        SET_NTSC_PAL("camera._setNtscPal"),
        GET_NTSC_PAL("camera._getNtscPal"),
        SET_OPTIONS("camera._setOptions"),
        GET_OPTIONS("camera._getOptions"),
        LIST_FILES("camera.listFiles");

        /**
         * Any string template or concatenation that uses a Command goes through this method, so it
         * inserts the dotted command string.
         */
        override fun toString(): String {
            return mCommand
        }
    }
}
