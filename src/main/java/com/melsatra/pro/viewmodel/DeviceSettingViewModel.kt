/*
 * Drives the device-settings screen: bindable properties mirror camera settings held in the
 * CameraProperty caches, and assigning one sends the matching command through setSysSetting.
 * getSettings starts a read. It either requests the full system settings, clearing updateFlag
 * first, or only the panoAudio option, depending on isSupportSetting. processGetSysSetting then
 * assigns the returned values through the same setters; because updateFlag stays false until it
 * finishes, those assignments update the caches and UI without being sent back. initSettingUI
 * fills the visibilities and spinner lists, and the updateAudioTypUI and updateStitchCenter
 * callbacks carry values that bypass the bindable properties.
 */
package com.melsatra.pro.viewmodel

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.pro.BR
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.base.utils.ChannelConfig
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.AudOnParam
import com.melsatra.prosdk.api.bean.AudSpatialParam
import com.melsatra.prosdk.api.bean.BottomLogoParam
import com.melsatra.prosdk.api.bean.CommandParam
import com.melsatra.prosdk.api.bean.FanLevel
import com.melsatra.prosdk.api.bean.FanParam
import com.melsatra.prosdk.api.bean.FrequencyParam
import com.melsatra.prosdk.api.bean.GyroParam
import com.melsatra.prosdk.api.bean.LEDParam
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.ResetAllParam
import com.melsatra.prosdk.api.bean.SpeakerParam
import com.melsatra.prosdk.api.bean.StitchedImageCenterParam
import com.melsatra.prosdk.api.bean.VideoFragmentParam
import com.tapadoo.alerter.Alerter
import timber.log.Timber

class DeviceSettingViewModel(context: Context) : ViewModel(context) {

    /**
     * Gate for setSysSetting. It starts false and is set true only at the end of
     * processGetSysSetting, and only when the response has results, so no command is sent before
     * the first read completes.
     */
    private var updateFlag = false

    val supportSetSetting = ObservableInt(View.VISIBLE) //支持“设备设置”功能
    val supportBlc = ObservableInt(View.VISIBLE) // 支持逆光补偿

    /**
     * initSettingUI shows only one of these. With fan levels the level picker shows; otherwise the
     * on/off fan switch shows, and only if device settings are supported.
     */
    val supportFanLevel = ObservableInt(View.VISIBLE)
    val supportFan = ObservableInt(View.VISIBLE)

    /**
     * Invoked after processGetSysSetting writes CameraProperty.audioType directly; that path skips
     * the audioType setter and its notification, so the view refreshes through this callback.
     */
    var updateAudioTypUI: (() -> Unit)? = null



    /**
     * updateFrequency caches any value, but only 0 and 1 produce a FrequencyParam command.
     */
    @get:Bindable
    var frequency = CameraProperty.frequency
        set(value) {
            field = value
            Timber.i("frequency= $field")
            notifyPropertyChanged(BR.frequency)
            updateFrequency(field)
        }

    @get:Bindable
    var audioType = CameraProperty.audioType
        set(value) {
            field = value
            Timber.i("audioType= $field")
            notifyPropertyChanged(BR.audioType)
            updateAudioType(field)
        }

    /**
     * Each switch below follows one pattern: store the value, send it as 1 or 0 (dropped while
     * updateFlag is false), save it in its cache, then notify the binding.
     */
    @Bindable
    var speakerChecked = CameraProperty.speaker
        set(value) {
            field = value
            setSpeaker(if (field) 1 else 0)
            CameraProperty.speaker = field
            notifyPropertyChanged(BR.speakerChecked)
        }

    @Bindable
    var ledChecked = CameraProperty.led
        set(value) {
            field = value
            setLED(if (field) 1 else 0)
            CameraProperty.led = field
            notifyPropertyChanged(BR.ledChecked)
        }

    @Bindable
    var fanChecked = CameraProperty.fan
        set(value) {
            field = value
            setFan(if (field) 1 else 0)
            CameraProperty.fan = field
            notifyPropertyChanged(BR.fanChecked)
        }

    /**
     * The value is read from and saved to CameraPropertyTitan on Titan builds and CameraProperty2
     * elsewhere; it also serves as the index into arrayFanTime for the alert text.
     */
    @Bindable
    var fanLevel = if (ChannelConfig.isTitan()) CameraPropertyTitan.fanLevel else CameraProperty2.fanLevel
        set(value) {
            field = value

            // Non-Titan machines send the level through FanParam, the same command the on/off fan
            // switch uses.
            if (ChannelConfig.isTitan()) {
                setCusFanLevel(field)
                CameraPropertyTitan.fanLevel = field
            } else {
                setFan(field)
                CameraProperty2.fanLevel = field
            }

            // Once the first fan_level from the camera has been applied, every later assignment
            // can show the alert, including values from later reads.
            if (!firstSetFanLevel) {
                showAlertFanLevel()
            }
            notifyPropertyChanged(BR.fanLevel)
        }

    @Bindable
    var gyroChecked = CameraProperty.gyro
        set(value) {
            field = value
            setGyro(if (field) 1 else 0)
            CameraProperty.gyro = field
            notifyPropertyChanged(BR.gyroChecked)
        }

    @Bindable
    var videoFragmentChecked = CameraProperty.videoFragment
        set(value) {
            field = value
            setVideoFragment(if (field) 1 else 0)
            CameraProperty.videoFragment = field
            notifyPropertyChanged(BR.videoFragmentChecked)
        }

    /**
     * Filled from fl_map and indexed by fan level. It holds four entries, or five when the map has
     * key 4.
     */
    var arrayFanTime: java.util.ArrayList<Int> = arrayListOf()
    val spFanLevels = ObservableArrayList<String>()

    private var firstSetFanLevel = true


    @Bindable
    var bottomLogoChecked = CameraProperty.bottomLogo
        set(value) {
            field = value
            setBottomLogo(if (field) 1 else 0)
            CameraProperty.bottomLogo = field
            notifyPropertyChanged(BR.bottomLogoChecked)
        }

    /**
     * Kept only in Constants; toggling it sends nothing to the camera.
     */
    @Bindable
    var restoreLastSettingChecked = Constants.restoreLastSetting
        set(value) {
            field = value
            Constants.restoreLastSetting = field
            notifyPropertyChanged(BR.restoreLastSettingChecked)
        }

    /**
     * The spinner lists are filled with addAll, so each further call appends their entries again.
     */
    fun initSettingUI() {
        if (isSupportSetting()) {
            supportSetSetting.set(View.VISIBLE)
        } else {
            supportSetSetting.set(View.GONE)
        }

        if (isSupportBlc()) {
            supportBlc.set(View.VISIBLE) // 支持逆光补偿 Support backlight compensation
        } else {
            supportBlc.set(View.GONE) // 支持逆光补偿 Support backlight compensation
        }

        if (isSupportFanLevel()) {
            supportFanLevel.set(View.VISIBLE)
            supportFan.set(View.GONE)
        } else {
            supportFanLevel.set(View.GONE)
            if (isSupportSetting()) {
                supportFan.set(View.VISIBLE)
            } else {
                supportFan.set(View.GONE)
            }
        }

        // On non-Titan machines a list is added only when both fan levels and auto levels are
        // supported; otherwise spFanLevels stays empty.
        if (ChannelConfig.isTitan()) {
            if (isSupportAutoFanLevel()){
                spFanLevels.addAll(getStringArray(R.array.fan_level_titan_new))
            }else{
                spFanLevels.addAll(getStringArray(R.array.fan_level_titan_old))
            }

        } else {
            if (isSupportFanLevel() && isSupportAutoFanLevel()) {
                spFanLevels.addAll(getStringArray(R.array.fan_level_pro2_new))
            }
        }

        if (ProCamera.machine == Constants.PRO) {
            stitchedImageCenterVisibility.set(View.GONE)
        } else {
            stitchedImageCenterVisibility.set(View.VISIBLE)
        }


        if (isSupportStitchedImageCenter()) {
            supportStitchedImageCenter.set(true)
        }else{
            supportStitchedImageCenter.set(false)
        }

        spStitchedImageCenter.addAll(getStringArray(R.array.stitched_image_center))
    }

    /**
     * Receives image_center from a settings read when supported. Sending a new value goes through
     * updateStitchedImageCenter.
     */
    var updateStitchCenter: ((center: Int) -> Unit)? = null

    val spStitchedImageCenter = ObservableArrayList<String>()
    val supportStitchedImageCenter = ObservableBoolean(false)
    val stitchedImageCenterVisibility = ObservableInt(View.VISIBLE)

    private fun updateFrequency(frequency: Int) {
        CameraProperty.frequency = frequency
        if (frequency == 0) {
            setSysSetting(FrequencyParam(0))
        } else if (frequency == 1) {
            setSysSetting(FrequencyParam(1))
        }
    }

    // 设置 {off,1: {aud_spatial: 0: 关，1: 开}},
    private fun updateAudioType(index: Int) {
        // With device settings, index 0 turns audio off, 1 turns it on without spatial audio and 2
        // turns both on; any other index changes nothing, not even the cache.
        if (isSupportSetting()) {
            when (index) {
                // 关闭收音
                0 -> {
                    CameraProperty.audioType = 0
                    setSysSetting(AudOnParam(0))
                    setSysSetting(AudSpatialParam(0))
                    Timber.i("audioType=0")
                }
                // 立体声
                1 -> {
                    CameraProperty.audioType = 1
                    setSysSetting(AudOnParam(1))
                    setSysSetting(AudSpatialParam(0))
                    Timber.i("audioType=1")
                }
                // 空间声
                2 -> {
                    CameraProperty.audioType = 2
                    setSysSetting(AudOnParam(1))
                    setSysSetting(AudSpatialParam(1))
                    Timber.i("audioType=2")
                }
            }
        } else {
            // setOptions is not setSysSetting, so this write does not wait on updateFlag.
            CameraProperty.audioType = index
            setOptions("panoAudio", index)
        }
    }

    // 开关蜂鸣器
    private fun setSpeaker(speaker: Int) {
        setSysSetting(SpeakerParam(speaker))
    }

    // 开关指示灯
    private fun setLED(led: Int) {
        setSysSetting(LEDParam(led))
    }

    private fun setFan(fan: Int) {
        setSysSetting(FanParam(fan))
    }

    private fun setCusFanLevel(level: Int) {
        setSysSetting(FanLevel(level))
    }

    /**
     * Titan only. It skips levels 4 and 5 and any level with no arrayFanTime entry; e.g. with
     * arrayFanTime [a, b, c, d] and fanLevel 2, the tip is formatted with c. context must be an
     * Activity for the cast to succeed.
     */
    private fun showAlertFanLevel() {
        if (ChannelConfig.isTitan()) {
            if (fanLevel != 4 && fanLevel != 5 && fanLevel < arrayFanTime.size) {
                Alerter.create(context as Activity)
                        .setText(context.getString(R.string.fan_level_tip, arrayFanTime[fanLevel]))
                        .setBackgroundColorRes(R.color.alert_default_error_background)
                        .show()
            }
        }
    }

    private fun setGyro(gyro: Int) {
        setSysSetting(GyroParam(gyro))
    }

    private fun setVideoFragment(value: Int) {
        setSysSetting(VideoFragmentParam(value))
    }

    /**
     * This goes through setSysSetting, so it is dropped while updateFlag is false.
     */
    fun updateStitchedImageCenter(stitchedImageCenter: Int) {
        Timber.i("stitchedImageCenter= $stitchedImageCenter")
        setSysSetting(StitchedImageCenterParam(stitchedImageCenter))
    }


    private fun setBottomLogo(logo: Int) {
        setSysSetting(BottomLogoParam(logo))
    }

    // 初始化 / Initialize to factory settings
    fun onResetToFactory(view: View) {
        Timber.i("onResetToFactory")
        // Sent directly, so updateFlag does not hold the reset back. Chaining getSysSetting hands
        // responseObserver the settings as they stand after the reset.
        ProCameraApi.setSysSetting(ResetAllParam(1))
                .flatMap { ProCameraApi.getSysSetting() }
                .subscribe(responseObserver)
    }

    private fun setSysSetting(commandParam: CommandParam) {
        if (!updateFlag) {
            return
        }
        Timber.i("setSysSetting()")
        ProCameraApi.setSysSetting(commandParam)
                .subscribe(responseObserver)
    }

    /**
     * The request is started by reading sysSetting or audioType_2; those getters exist for that
     * side effect.
     */
    fun getSettings() {
        if (isSupportSetting()) {
            sysSetting
        } else {
            audioType_2
        }
    }

    private val sysSetting: Unit
        get() {
            // Cleared before the request so the setter calls made by processGetSysSetting send no
            // commands.
            updateFlag = false
            ProCameraApi.getSysSetting().subscribe(responseObserver)
        }

    override fun processGetSysSetting(cameraResponse: CameraResponse) {
        Timber.i("cameraResponse=$cameraResponse")
        // Only keys present in the response are applied. Switch fields count as on only when they
        // equal ON.
        cameraResponse.results?.run {
            get("flicker")?.let { frequency = it.asInt }
            get("speaker")?.let { speakerChecked = it.asInt == ON }
            get("video_fragment")?.let { videoFragmentChecked = it.asInt == ON }
            get("set_logo")?.let { bottomLogoChecked = it.asInt == ON }
            get("light_on")?.let { ledChecked = it.asInt == ON }
            if (isSupportFanLevel()) {
                get("fan_level")?.let {
                    fanLevel = it.asInt
                    firstSetFanLevel = false
                }
                // Cleared even when fl_map is absent. Keys 0 to 3 must exist; key 4 is optional.
                arrayFanTime.clear()
                get("fl_map")?.let {
                    it.asJsonObject?.apply {
                        arrayFanTime.add(get("0").asInt)
                        arrayFanTime.add(get("1").asInt)
                        arrayFanTime.add(get("2").asInt)
                        arrayFanTime.add(get("3").asInt)
                        if (has("4")) {
                            arrayFanTime.add(get("4").asInt)
                        }
                    }
                }
            } else {
                get("fan_on")?.let { fanChecked = it.asInt == ON }
            }
            get("gyro_on")?.let { gyroChecked = it.asInt == ON }

            get("aud_on")?.let {
                // aud_on 0 gives index 0; otherwise aud_spatial 1 gives 2 and any other value
                // gives 1. aud_spatial must be present whenever aud_on is nonzero. The index is
                // written to the cache directly, so no command is sent.
                CameraProperty.audioType = if (it.asInt == 0) {
                    0
                } else {
                    val aud_spatial = cameraResponse.results!!["aud_spatial"].asInt
                    if (aud_spatial == 1) {
                        2
                    } else {
                        1
                    }
                }
                updateAudioTypUI?.invoke()
            }

            get("image_center")?.let {
                if (isSupportStitchedImageCenter()){
                    updateStitchCenter?.invoke(it.asInt)
                }
            }
            Timber.i("processGetSysSetting CameraProperty.audioType=${CameraProperty.audioType}")

            // A response without results never reaches here, so commands stay blocked.
            updateFlag = true
        }



    }

    private val audioType_2: Unit
        get() {
            ProCameraApi.getOptions(OptionsParam("panoAudio")).subscribe(responseObserver)
        }

    override fun processGetOptions(cameraResponse: CameraResponse) {
        Timber.i("audio type: response=%s", cameraResponse)
        cameraResponse.results?.let {
            // Assigned through the setter, so updateAudioType runs again with the value just read.
            audioType = it["value"].asInt
        }
    }


    /**
     * && binds tighter than ||, so this is true on every Titan build, and on PRO2 only with auto
     * fan levels.
     */
    private fun isSupportFanLevel(): Boolean {
        return ChannelConfig.isTitan() || ProCamera.machine == Constants.PRO2 && isSupportAutoFanLevel()
    }

    companion object {
        const val OFF = 0
        const val ON = 1

        const val PRO2_AUTO = 2
        const val TITAN_AUTO = 5
    }
}
