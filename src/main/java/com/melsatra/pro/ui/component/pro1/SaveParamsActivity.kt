/*
 * Shows a template's settings and, on save, sends them through ProCameraApi.setCustom as a
 * picture, record or live parameter. onCreate reads the caller id and the Template from the intent
 * and finishes if no Template is present. The template's type picks the image and tip text. On
 * save, it also picks which param class the JSON in template.custom is parsed into and which
 * command name goes with it. On success, setCustom returns the type to the caller, using the
 * caller id as result code. The single subscription is kept in disposable so it can be replaced or
 * dropped.
 */
package com.melsatra.pro.ui.component.pro1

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

class SaveParamsActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key holding one of the REQUEST_CODE_ values, which setCustom echoes back as
         * the result code.
         */
        const val FROM_ACTIVITY = "from_activity"
        const val TEMPLATE = "template"

        const val REQUEST_CODE_FROM_PREVIEW_LIST = 10000
        const val REQUEST_CODE_FROM_TEMPLATE_LIST = 10001

        /**
         * Result extra key carrying the template type; the CUSTOM_TYPE_ values are matched against
         * Template.type in onCreate.
         */
        const val CUSTOM_TYPE = "custom_type"
        const val CUSTOM_TYPE_PICTURE = 0
        const val CUSTOM_TYPE_RECORD = 1
        const val CUSTOM_TYPE_LIVE = 2
    }

    /**
     * Set only when the intent carries a Template; otherwise the activity finishes before any
     * listener is attached that could read it.
     */
    private lateinit var template: Template
    /**
     * Stays at the preview list code when the intent lacks FROM_ACTIVITY.
     */
    private var from = REQUEST_CODE_FROM_PREVIEW_LIST
    private var disposable: Disposable? = null
    /**
     * Copy of template.type. A value other than 0, 1 or 2 leaves the default image and tip, and
     * makes the save button send nothing.
     */
    private var currentType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_params)
        from = intent.getIntExtra(FROM_ACTIVITY, REQUEST_CODE_FROM_PREVIEW_LIST)
        intent.getParcelableExtra<Template>(TEMPLATE)?.let {
            template = it
            currentType = template.type
            // save_param_tip1 is a format string whose placeholder receives the localized mode
            // name chosen below.
            val tipFormat = getString(R.string.save_param_tip1)
            when (currentType) {
                CUSTOM_TYPE_PICTURE -> {
                    findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.template_save_to_pro_photo)
                    findViewById<TextView>(R.id.tv_tip1).text = String.format(tipFormat, getString(R.string.little_photo))
                }
                CUSTOM_TYPE_RECORD -> {
                    findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.template_save_to_pro_video)
                    findViewById<TextView>(R.id.tv_tip1).text = String.format(tipFormat, getString(R.string.little_video))
                }
                CUSTOM_TYPE_LIVE -> {
                    findViewById<ImageView>(R.id.imageView).setImageResource(R.mipmap.template_save_to_pro_live)
                    findViewById<TextView>(R.id.tv_tip1).text = String.format(tipFormat, getString(R.string.little_live))
                }
            }
            Timber.i("param: ${template.custom}")

            findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                finish()
            }

            findViewById<Button>(R.id.btn_save).setOnClickListener {
                when (currentType) {
                    CUSTOM_TYPE_PICTURE -> {
                        // template.custom holds JSON for the param class matching the type, and
                        // the parsed object is paired with the TAKE_PICTURE command name.
                        val pictureParam =
                            Gson().fromJson(template.custom, PictureParam::class.java)
                        Timber.i("pictureParam: $pictureParam")
                        setCustom(CustomParam(CameraRequest.Command.TAKE_PICTURE.toString(), pictureParam))
                    }
                    CUSTOM_TYPE_RECORD -> {
                        val recordParam =
                            Gson().fromJson(template.custom, RecordParam::class.java)
                        Timber.i("recordParam: $recordParam")
                        setCustom(CustomParam(CameraRequest.Command.START_RECORDING.toString(), recordParam))
                    }
                    CUSTOM_TYPE_LIVE -> {
                        val liveParam =
                            Gson().fromJson(template.custom, LiveParam::class.java)
                        Timber.i("liveParam: $liveParam")
                        setCustom(CustomParam(CameraRequest.Command.START_LIVE.toString(), liveParam))
                    }
                }
            }

            findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                finish()
            }
        } ?: let {
            finish()
        }
    }

    private fun setCustom(customParam: CustomParam) {
        // Disposing an earlier request first means repeated save taps leave at most one setCustom
        // subscription pending.
        disposable?.dispose()
        disposable = ProCameraApi.setCustom(customParam).subscribe({
            val intent = Intent()
            intent.putExtra(CUSTOM_TYPE, currentType)
            // The caller id doubles as the result code, e.g. 10001 when opened from the template
            // list.
            setResult(from, intent)
            finish()
        }, SetCustomErrorHandler)
    }

    override fun onDestroy() {
        // Disposing before super keeps a late success from calling setResult and finish on a
        // destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }
}
