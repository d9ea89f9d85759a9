/*
 * Starts EditLiveUrlActivity for a result, passing the live URL and a FROM_ID of 0, so the reply
 * comes back to the activity under REQUEST_CODE_LIVE.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.ui.component.EditLiveUrlActivity

object EditLiveUrlRouter {
    fun openForResultWithTake(liveUrl: String, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(EditLiveUrlActivity.FROM_ID, 0)
        bundle.putString(EditLiveUrlActivity.LIVE_URL, liveUrl)
        val intent = Intent(activity, EditLiveUrlActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, EditLiveUrlActivity.REQUEST_CODE_LIVE)
    }
}
