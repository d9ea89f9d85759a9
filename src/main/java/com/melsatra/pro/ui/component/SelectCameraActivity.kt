/*
 * Shows two camera choices. The toolbar's navigation icon finishes the activity, and each image
 * opens WebActivity with "url" and "title" extras for that camera's manual. LanguageUtil.isChinese
 * decides whether the Chinese or the English manual is used.
 */
package com.melsatra.pro.ui.component

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.melsatra.multi_language.LanguageUtil
import com.melsatra.pro.R
import kotlinx.android.synthetic.main.activity_select_camera.*

class SelectCameraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_camera)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // One Bundle is shared by both listeners. Each click rewrites both "url" and "title"
        // before starting WebActivity, so no value from an earlier click carries over.
        val webBundle = Bundle()
        iv_pro2.setOnClickListener {
            val chinese = LanguageUtil.isChinese(this)
            // The else branch is reached only when chinese is false, so exactly one of the two
            // URLs is always set.
            if (chinese) {
                webBundle.putString("url", "https://manual.examplecam.example/pro2/zh-cn/")
            } else if (!chinese) {
                webBundle.putString("url", "https://manual.examplecam.example/pro2/en-us/")
            }
            webBundle.putString("title", "ExampleCam Pro2")
            val intent = Intent(this@SelectCameraActivity, WebActivity::class.java)
            intent.putExtras(webBundle)
            startActivity(intent)
        }
        iv_pro.setOnClickListener {
            // Language is checked on each click rather than once in onCreate, so a change made
            // while this screen stays open is picked up.
            val chinese = LanguageUtil.isChinese(this)
            if (chinese) {
                webBundle.putString("url", "https://manual.examplecam.example/pro/zh-cn/")
            } else if (!chinese) {
                webBundle.putString("url", "https://manual.examplecam.example/pro/en-us/")
            }
            webBundle.putString("title", "ExampleCam Pro")
            val intent = Intent(this@SelectCameraActivity, WebActivity::class.java)
            intent.putExtras(webBundle)
            startActivity(intent)

        }
    }
}
