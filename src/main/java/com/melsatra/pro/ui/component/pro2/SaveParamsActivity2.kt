/*
 * Screen that confirms saving a template's custom camera parameters to the camera. It reads the
 * template from the launching intent and shows an image and tip for the template's type. On save
 * it parses the template's JSON into a picture, recording or live parameter object and sends it
 * through ProCameraApi. It then returns the type to the caller, using the caller-supplied code as
 * the result code. Each new send disposes the previous subscription, and onDestroy disposes the
 * last one.
 */
package com.melsatra.pro.ui.component.pro2

import android.content.Intent
import android.os.Bundle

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
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_save_params.*

import timber.log.Timber

class SaveParamsActivity2 : BaseActivity() {

    /**
     * Intent keys, template type codes and caller codes shared with the screens that launch this
     * one.
     */
    companion object {
        const val FROM_ACTIVITY = "from_activity"
        const val TEMPLATE = "template"
        const val CUSTOM_TYPE = "custom_type"
        const val CUSTOM_TYPE_PICTURE = 0
        const val CUSTOM_TYPE_RECORD = 1
        const val CUSTOM_TYPE_LIVE = 2

        const val REQUEST_CODE_FROM_PREVIEW_LIST = 10000
        const val REQUEST_CODE_FROM_TEMPLATE_LIST = 10001
    }

    /**
     * Identifies the launching screen; setCustom echoes it back as the result code, and it
     * defaults to the preview-list code when the extra is absent.
     */
    private var from = REQUEST_CODE_FROM_PREVIEW_LIST
    /**
     * Assigned in onCreate before any click listener exists; without a template the activity
     * finishes instead.
     */
    private lateinit var template: Template
    private var currentType = 0
    /**
     * Latest save request, kept so it can be cancelled on a new tap or on destroy.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_params)

        from = intent.getIntExtra(FROM_ACTIVITY, REQUEST_CODE_FROM_PREVIEW_LIST)
        val _template = intent.getParcelableExtra<Template?>(TEMPLATE)
        // A missing template finishes the activity at once, and the return stops the setup below
        // from reading the uninitialised field.
        if (_template != null) {
            template = _template
        } else {
            finish()
            return
        }

        currentType = template.type
        val tip1 = getString(R.string.save_param_tip1)
        // A type code outside 0 to 2 sets no image or tip here, and the save button then does
        // nothing.
        when (currentType) {
            CUSTOM_TYPE_PICTURE -> {
                imageView.setImageResource(R.mipmap.template_save_to_pro_photo)
                tv_tip1.text = String.format(tip1, getString(R.string.little_photo))
            }
            CUSTOM_TYPE_RECORD -> {
                imageView.setImageResource(R.mipmap.template_save_to_pro_video)
                tv_tip1.text = String.format(tip1, getString(R.string.little_video))
            }
            CUSTOM_TYPE_LIVE -> {
                imageView.setImageResource(R.mipmap.template_save_to_pro_live)
                tv_tip1.text = String.format(tip1, getString(R.string.little_live))
            }
        }
        Timber.i("param: ${template.custom}")

        iv_back.setOnClickListener {
            finish()
        }
        btn_save.setOnClickListener {
            when (currentType) {
                CUSTOM_TYPE_PICTURE -> {
                    // A picture template whose custom JSON contains the text "timelapse" is sent
                    // as a recording command instead of a photo command.
                    if (template.custom.contains("timelapse")) {
                        setCustomRecord()
                    } else {
                        setCustomPhoto()
                    }
                }
                CUSTOM_TYPE_RECORD -> {
                    setCustomRecord()
                }
                CUSTOM_TYPE_LIVE -> {
                    setCustomLive()
                }
            }
        }
        btn_cancel.setOnClickListener {
            finish()
        }
    }

    private fun setCustomPhoto() {
        val gson = Gson()
        val pictureParam = gson.fromJson(template.custom, PictureParam::class.java)
        Timber.i("pictureParam: $pictureParam")
        setCustom(CustomParam(CameraRequest.Command.TAKE_PICTURE.toString(), pictureParam))
    }

    private fun setCustomLive() {
        val gson = Gson()
        val liveParam = gson.fromJson(template.custom, LiveParam::class.java)
        Timber.i("liveParam: $liveParam")
        setCustom(CustomParam(CameraRequest.Command.START_LIVE.toString(), liveParam))
    }

    private fun setCustomRecord() {
        val gson = Gson()
        val recordParam = gson.fromJson(template.custom, RecordParam::class.java)
        Timber.i("recordParam: $recordParam")
        setCustom(CustomParam(CameraRequest.Command.START_RECORDING.toString(), recordParam))
    }

    private fun setCustom(customParam: CustomParam) {
        // Disposing the earlier request first means repeated taps leave only the latest one
        // subscribed, so only its success finishes the screen.
        disposable?.dispose()
        disposable = ProCameraApi.setCustom(customParam)
            .subscribe(Consumer {
                val intent = Intent()
                intent.putExtra(CUSTOM_TYPE, currentType)
                setResult(from, intent)
                finish()
            }, SetCustomErrorConsumer)
    }

    override fun onDestroy() {
        // Disposing before super stops a late success from calling setResult and finish on an
        // activity that is being destroyed.
        disposable?.dispose()
        super.onDestroy()
    }

}
