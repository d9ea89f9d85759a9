/*
 * Previews a saved camera template and, once the user confirms, sends its parameters to the camera
 * as a custom setting. The template arrives as a parcelable intent extra, and its type picks the
 * preview image and the tip text. On save, Gson parses the template's JSON `custom` string into a
 * picture, record or live parameter object, which is wrapped with the matching camera command and
 * passed to ProCameraApi.setCustom. On success the activity returns the type to its caller, using
 * the result code read from the intent, and closes. One subscription is held at a time and is
 * disposed on a new save or on destroy.
 */
package com.melsatra.pro.ui.component.titan

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.bean.CustomParam
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.template.Template
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import timber.log.Timber

class SaveParamsActivityTitan : BaseActivity() {

    private lateinit var template: Template
    private var currentType = CUSTOM_TYPE_PICTURE
    /**
     * Holds the latest setCustom subscription, so a repeated save tap cancels the earlier one and
     * onDestroy can release it.
     */
    private var disposable: Disposable? = null
    /**
     * Sent back as the result code in setResult; it defaults to the preview-list constant when the
     * intent has no FROM_ACTIVITY extra.
     */
    private var from = REQUEST_CODE_FROM_PREVIEW_LIST

    companion object {
        //模板类型
        const val TEMPLATE = "template"
        //自定义保存相关常量
        const val CUSTOM_TYPE = "custom_type"
        const val CUSTOM_TYPE_PICTURE = 0
        const val CUSTOM_TYPE_RECORD = 1
        const val CUSTOM_TYPE_LIVE = 2
        //用于区分响应界面
        const val FROM_ACTIVITY = "from_activity"
        const val REQUEST_CODE_FROM_PREVIEW_LIST = 10000
        const val REQUEST_CODE_FROM_TEMPLATE_LIST = 10001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_params)
        from = intent.getIntExtra(FROM_ACTIVITY, REQUEST_CODE_FROM_PREVIEW_LIST)
        // If the template is missing, the activity finishes and returns from onCreate before any
        // view is wired, so every later use of template finds it initialized.
        template = intent.getParcelableExtra<Template?>(TEMPLATE)?.let {
            it
        } ?: run {
            finish()
            return
        }
        // currentType comes from the template, not from the CUSTOM_TYPE extra. A value outside
        // 0..2 leaves the layout's default image and tip, and the save button then does nothing.
        currentType = template.type
        val tip1 = getString(R.string.save_param_tip1)
        when (currentType) {
            CUSTOM_TYPE_PICTURE -> {
                findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.template_save_to_pro_photo)
                findViewById<TextView>(R.id.tv_tip1).text =
                    String.format(tip1, getString(R.string.little_photo))
            }
            CUSTOM_TYPE_RECORD -> {
                findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.template_save_to_pro_video)
                findViewById<TextView>(R.id.tv_tip1).text =
                    String.format(tip1, getString(R.string.little_video))
            }
            CUSTOM_TYPE_LIVE -> {
                findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.template_save_to_pro_live)
                findViewById<TextView>(R.id.tv_tip1).text =
                    String.format(tip1, getString(R.string.little_live))
            }
        }

        Timber.i("param: ${template.custom}")

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.btn_save).setOnClickListener {
            when (currentType) {
                CUSTOM_TYPE_PICTURE -> {
                    // A picture template whose JSON text contains "timelapse" is sent as
                    // RecordParam with START_RECORDING. currentType stays CUSTOM_TYPE_PICTURE, so
                    // the result still reports 0.
                    if (template.custom.contains("timelapse")) {
                        setCustomRecord()
                    } else {
                        setCustomPhoto()
                    }
                }

                CUSTOM_TYPE_RECORD -> setCustomRecord()
                CUSTOM_TYPE_LIVE -> setCustomLive()
            }
        }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            finish()
        }
    }

    private fun setCustomPhoto() {
        val pictureParam = Gson().fromJson<PictureParam>(template.custom, PictureParam::class.java)
        Timber.i("pictureParam: $pictureParam")
        val customParam = CustomParam(CameraRequest.Command.TAKE_PICTURE.toString(), pictureParam)
        setCustom(customParam)
    }

    private fun setCustomLive() {
        val liveParam = Gson().fromJson<LiveParam>(template.custom, LiveParam::class.java)
        Timber.i("liveParam: $liveParam")
        val customParam = CustomParam(CameraRequest.Command.START_LIVE.toString(), liveParam)
        setCustom(customParam)
    }

    private fun setCustomRecord() {
        val recordParam = Gson().fromJson<RecordParam>(template.custom, RecordParam::class.java)
        Timber.i("recordParam: $recordParam")
        val customParam = CustomParam(CameraRequest.Command.START_RECORDING.toString(), recordParam)
        setCustom(customParam)
    }

    /**
     * All three builders end here, so the success handling is the same whichever command was
     * chosen.
     */
    private fun setCustom(customParam: CustomParam) {
        val observable = ProCameraApi.setCustom(customParam)
        // Disposing first means only the most recent save can set the result and close the screen.
        disposable?.dispose()
        disposable = observable.subscribe({
            setResult(from, Intent().apply {
                putExtra(CUSTOM_TYPE, currentType)
            })
            finish()
        }, {
            Timber.i("setCustom Error: ${it.message}")
        })
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a late success callback from calling setResult
        // and finish on a destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }
}
