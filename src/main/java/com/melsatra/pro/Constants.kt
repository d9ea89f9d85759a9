/*
 * Holds app-wide constants plus user settings persisted through the Preference delegate, whose
 * defaults apply until a value is written.
 */
package com.melsatra.pro

import com.melsatra.pro.base.delegate.Preference

object Constants {

	const val INTERCOM_APP_ID = "YOUR_INTERCOM_APP_ID"
	const val INTERCOM_API_KEY = "YOUR_INTERCOM_API_KEY"

	/**
	 * These edition names can be reassigned only inside this object.
	 */
	var PRO: String = "pro"
		private set
	var PRO2: String = "pro2"
		private set
	var TITAN: String = "titan"
		private set

	const val QRCODE_LIVE_URL_FOR_RTMP = "rtmp://127.0.0.1/live/live"
	const val QRCODE_LIVE_URL_FOR_RTSP = "rtsp://127.0.0.1/live/live"
	const val QRCODE_LIVE_URL_FOR_HLS = "http://127.0.0.1:8000/sdcard/liveStream/live.m3u8"

	/**
	 * Each property is backed by the named preference key and starts from the given default.
	 */
	var firstInstall by Preference("first_install", true)
	var firstEnterAlbum by Preference("first_enter_album", true)
	var showRemindForProQR by Preference("show_remind_for_pro_qr", true)
	var restoreLastSetting by Preference("restore_last_setting", false)
	var lastToken by Preference("last_token", "")

}
