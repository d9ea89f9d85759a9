/*
 * Starts VrActivity with the given volume as a float extra. It uses plain startActivity, so no
 * result comes back to the caller.
 */
package com.melsatra.pro.ui.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.ui.component.VrActivity

object VrRouter {
    fun open(volume: Float, context: Context) {
        val bundle = Bundle()
        bundle.putFloat(VrActivity.VOLUME, volume)
        val intent = Intent(context, VrActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
