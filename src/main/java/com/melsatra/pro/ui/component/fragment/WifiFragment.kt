package com.melsatra.pro.ui.component.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.melsatra.pro.model.cache.CameraProperty
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * QR code tab for the Wi-Fi network the camera should join: a name and a password, built in code
 * and prefilled from the last values used (CameraProperty.qrCodeSSID / qrCodePassword).
 */
class WifiFragment : Fragment() {

    companion object {
        /**
         * CommandType has no Wi-Fi entry (PHOTO 1, VIDEO 2, LIVE 3); this is the next code.
         */
        private const val WIFI_COMMAND_TYPE = 4

        fun newInstance(): WifiFragment {
            return WifiFragment()
        }
    }

    private lateinit var etSsid: EditText
    private lateinit var etPassword: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = context!!
        val padding = (16 * resources.displayMetrics.density).toInt()
        etSsid = EditText(context).apply {
            hint = "Wi-Fi name"
            setSingleLine()
            setText(CameraProperty.qrCodeSSID)
        }
        etPassword = EditText(context).apply {
            hint = "Wi-Fi password"
            setSingleLine()
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            setText(CameraProperty.qrCodePassword)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFF5F5F5.toInt())
            setPadding(padding, padding, padding, padding)
            addView(etSsid)
            addView(etPassword)
        }
    }

    /**
     * An empty name is refused, with the reason shown on the field.
     */
    fun validateSSID(): Boolean {
        if (etSsid.text.toString().isEmpty()) {
            etSsid.error = "Enter the Wi-Fi name"
            return false
        }
        return true
    }

    /**
     * An open network has no password; otherwise WPA needs 8 to 63 characters.
     */
    fun validatePassword(): Boolean {
        val password = etPassword.text.toString()
        if (password.isNotEmpty() && password.length !in 8..63) {
            etPassword.error = "The password needs 8 to 63 characters"
            return false
        }
        return true
    }

    /**
     * {"pro": [100, command type, ssid, password]}, laid out like the other QR tabs. The values are
     * kept as the next prefill.
     */
    val wifiQRCodeContent: String
        get() {
            val ssid = etSsid.text.toString()
            val password = etPassword.text.toString()
            CameraProperty.qrCodeSSID = ssid
            CameraProperty.qrCodePassword = password

            val value = JsonArray()
            value.add(100)
            value.add(WIFI_COMMAND_TYPE)
            value.add(ssid)
            value.add(password)
            return JsonObject().apply {
                add("pro", value)
            }.toString()
        }
}
