/*
 * Edits a live-stream server and key: it fills two text fields from a cache chosen by the from_id
 * extra and writes them back on save. For TAKE, the cache is the property object of the connected
 * machine type (PRO, PRO2 or TITAN). For QRCODE, it is the QR-code pair in CameraProperty. Both
 * fields share one input filter against spaces and line breaks. Saving requires both fields to be
 * non-empty, then stores the values, sets a result and finishes.
 */
package com.melsatra.pro.ui.component

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.base.BaseActivity
import com.tapadoo.alerter.Alerter
import timber.log.Timber

class EditLiveUrlActivity : BaseActivity() {

    /**
     * -1 matches neither TAKE nor QRCODE. Without a from_id extra, the fields start empty and
     * saving stores nothing.
     */
    private var fromId: Int = -1
    /**
     * Returning an empty string discards the incoming chunk, while returning null keeps it as
     * typed. Only a chunk that is exactly one space or one line break is discarded.
     */
    private val inputFilter: InputFilter = InputFilter { source, _, _, _, _, _ ->
        if (source == null) return@InputFilter null
        if (source == " " || source.toString().contentEquals("\n")) {
            // disallow space and line break
            ""
        } else null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_live_url)
        intent?.let {
            fromId = it.getIntExtra(FROM_ID, -1)
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        // Both fields receive the same one-element array, which replaces any filters they had
        // before.
        val filters = arrayOf(inputFilter)
        findViewById<EditText>(R.id.et_live_server).filters = filters
        findViewById<EditText>(R.id.et_live_key).filters = filters
        when (fromId) {
            TAKE -> {
                // The URL only acts as a gate: when it is non-blank, the fields show the cached
                // server and key, not parts of this string.
                val liveUrl = intent.getStringExtra(LIVE_URL)
                if (!liveUrl.isNullOrBlank()) {
                    // A machine value outside the three cases leaves both fields empty.
                    when (ProCamera.machine) {
                        Constants.PRO -> {
                            Timber.i("liveServer=${CameraProperty.liveServer}")
                            findViewById<EditText>(R.id.et_live_server).setText(CameraProperty.liveServer)
                            findViewById<EditText>(R.id.et_live_key).setText(CameraProperty.liveKey)
                        }
                        Constants.PRO2 -> {
                            Timber.i("liveServer=${CameraProperty2.liveServer}")
                            findViewById<EditText>(R.id.et_live_server).setText(CameraProperty2.liveServer)
                            findViewById<EditText>(R.id.et_live_key).setText(CameraProperty2.liveKey)
                        }
                        Constants.TITAN -> {
                            Timber.i("liveServer=${CameraPropertyTitan.liveServer}")
                            findViewById<EditText>(R.id.et_live_server).setText(CameraPropertyTitan.liveServer)
                            findViewById<EditText>(R.id.et_live_key).setText(CameraPropertyTitan.liveKey)
                        }
                    }
                }
            }
            QRCODE -> {
                findViewById<EditText>(R.id.et_live_server).setText(CameraProperty.qrCodeLiveServer)
                findViewById<EditText>(R.id.et_live_key).setText(CameraProperty.qrCodeLiveKey)
            }
        }
    }

    fun saveLiveServerConfig(view: View) {
        val liveServer = findViewById<EditText>(R.id.et_live_server).text.toString()
        val liveKey = findViewById<EditText>(R.id.et_live_key).text.toString()
        // The server is checked first and || short-circuits, so when both fields are empty only
        // the server tip is shown.
        if (!validateServer(liveServer) || !validateKey(liveKey)) return
        // Values are stored under the same from_id and machine branches that filled the fields, so
        // a save writes back to the cache the values were read from.
        when (fromId) {
            TAKE -> {
                when (ProCamera.machine) {
                    Constants.PRO -> {
                        CameraProperty.liveServer = liveServer
                        CameraProperty.liveKey = liveKey
                    }
                    Constants.PRO2 -> {
                        CameraProperty2.liveServer = liveServer
                        CameraProperty2.liveKey = liveKey
                    }
                    Constants.TITAN -> {
                        CameraPropertyTitan.liveServer = liveServer
                        CameraPropertyTitan.liveKey = liveKey
                    }
                }
            }
            QRCODE -> {
                CameraProperty.qrCodeLiveServer = liveServer
                CameraProperty.qrCodeLiveKey = liveKey
            }
        }
        // REQUEST_CODE_LIVE is passed as the result code, so the caller receives 1000 once a save
        // has passed validation.
        setResult(REQUEST_CODE_LIVE)
        finish()
    }

    /**
     * Only an empty string fails here. It shows a red Alerter tip and returns false, which stops
     * saveLiveServerConfig before anything is stored.
     */
    private fun validateServer(server: String): Boolean {
        if (server.isEmpty()) {
            Alerter.create(this).setText(R.string.live_enter_server_tips)
                    .setBackgroundColorRes(R.color.error_color).show()
            return false
        }
        return true
    }

    private fun validateKey(key: String): Boolean {
        if (key.isEmpty()) {
            Alerter.create(this).setText(R.string.live_enter_key_tips)
                    .setBackgroundColorRes(R.color.error_color).show()
            return false
        }
        return true
    }

    /**
     * These are the extra keys and from_id values shared with the screens that start this
     * activity.
     */
    companion object {
        const val REQUEST_CODE_LIVE = 1000
        const val FROM_ID = "from_id"
        const val LIVE_URL = "live_url"
        const val TAKE = 0
        const val QRCODE = 1
    }
}
