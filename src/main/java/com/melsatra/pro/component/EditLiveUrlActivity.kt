/*
 * Edits a live stream server and key for one of two stored pairs in CameraProperty, picked by the
 * FROM_ID extra. TAKE (0) uses liveServer and liveKey, and QRCODE (1) uses qrCodeLiveServer and
 * qrCodeLiveKey. Both fields are pre-filled from the chosen pair and strip out whitespace as it is
 * typed. Saving needs both fields to be non-empty, writes them back to the same pair, sets the
 * result REQUEST_CODE_LIVE and finishes.
 */
package com.melsatra.pro.component

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.component.base.BaseActivity
import com.tapadoo.alerter.Alerter
import kotlinx.android.synthetic.main.activity_edit_live_url.*
import timber.log.Timber

class EditLiveUrlActivity : BaseActivity() {

    /**
     * Stays -1 when no FROM_ID is passed. In that case no pair is pre-filled or saved, but saving
     * still validates, sets the result and finishes.
     */
    private var fromId = -1

    companion object {
        const val QRCODE = 1
        const val TAKE = 0
        const val FROM_ID = "from_id"
        const val REQUEST_CODE_LIVE = 1000
        const val LIVE_URL = "live_url"
    }

    // Drops whitespace typed or pasted into the server and key fields
    private val inputFilter = InputFilter { source, _, _, _, _, _ ->
        if (source.any { it.isWhitespace() }) source.filterNot { it.isWhitespace() } else null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_live_url)
        // The !! throws if the launching intent has no extras.
        intent?.let { fromId = it.extras!!.getInt(FROM_ID, -1) }
        iv_back.setOnClickListener { onBackPressed() }

        val filters = arrayOf<InputFilter>(inputFilter)
        et_live_server.filters = filters
        et_live_key.filters = filters

        when (fromId) {
            TAKE -> {
                val liveUrl: String = intent.extras!!.getString(LIVE_URL)
                // The LIVE_URL extra only decides whether to pre-fill. The text itself comes from
                // CameraProperty, and a blank value such as "  " leaves both fields empty.
                if (liveUrl.isBlank().not()) {
                    Timber.i("liveServer=${CameraProperty.liveServer}")
                    et_live_server.setText(CameraProperty.liveServer)
                    et_live_key.setText(CameraProperty.liveKey)
                }
            }
            QRCODE -> {
                et_live_server.setText(CameraProperty.qrCodeLiveServer)
                et_live_key.setText(CameraProperty.qrCodeLiveKey)
            }
            else -> Unit
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun saveLiveServerConfig(view: View) {
        val liveServer = et_live_server.text.toString()
        val liveKey = et_live_key.text.toString()

        // The && stops early, so an empty server shows only the server alert and the key is not
        // checked.
        if (liveServer.validateServer() && liveKey.validateKey()) {
            when (fromId) {
                TAKE -> {
                    CameraProperty.liveServer = liveServer
                    CameraProperty.liveKey = liveKey
                }
                QRCODE -> {
                    CameraProperty.qrCodeLiveServer = liveServer
                    CameraProperty.qrCodeLiveKey = liveKey
                }
            }
            // REQUEST_CODE_LIVE is sent as the result code, so the caller checks for this value
            // rather than RESULT_OK.
            setResult(REQUEST_CODE_LIVE)
            finish()
        }
    }

    /**
     * Runs on the field's text, so this is the string, and the activity is reached through
     * this@EditLiveUrlActivity. An empty string shows an error alert and returns false.
     */
    private fun String.validateServer(): Boolean {
        if (this.isEmpty()) {
            Alerter.create(this@EditLiveUrlActivity).setText(R.string.live_enter_server_tips)
                    .setBackgroundColorRes(R.color.error_color).show()
            return false
        }
        return true
    }

    private fun String.validateKey(): Boolean {
        if (this.isEmpty()) {
            Alerter.create(this@EditLiveUrlActivity).setText(R.string.live_enter_key_tips)
                    .setBackgroundColorRes(R.color.error_color).show()
            return false
        }
        return true
    }
}
