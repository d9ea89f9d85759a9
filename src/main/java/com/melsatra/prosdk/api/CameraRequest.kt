/*
 * Request to the camera: a command name plus optional parameters, which default to null. The
 * Command enum lists the command strings.
 */
package com.melsatra.prosdk.api

class CameraRequest(
    val name: String,
    val parameters: Any? = null
) {
    /**
     * toString returns the command string, so a Command used in a string template or passed as
     * name gives, for example, camera._connect.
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
        /**
         * LIST_FILES and DELETE have no underscore after "camera.", while LIST_FILES_ASYNC and
         * DELETE_FILE use the underscored forms.
         */
        LIST_FILES("camera.listFiles"),
        LIST_FILES_ASYNC("camera._listFiles"),
        SET_SYS_SETTING("camera._setSysSetting"),
        GET_SYS_SETTING("camera._getSysSetting"),
        UPDATE_GAMMA_CURVE("camera._update_gamma_curve"),
        CALIBRATION_BLC("camera._calibrationBlc"),
        DELETE("camera.delete"),
        DELETE_FILE("camera._deleteFile"),
        RESTART_PREVIEW("camera._restartPreview"),
        MODULE_POWER_ON("camera._modulePowerOn"),
        MODULE_POWER_OFF("camera._modulePowerOff"),
        SHUTDOWN("camera._shutdown"),
        QUERY_LEFT_INFO("camera._queryLeftInfo"),
        START_SHELL("camera._startShell");

        override fun toString(): String {
            return mCommand
        }
    }

    companion object {
        /**
         * Lives on the companion, so one value is shared by every request in the process; it is
         * null until assigned.
         */
        var token: String? = null
    }
}
