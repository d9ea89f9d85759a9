/*
 * Shows a web page in a WebView, taking the address and an optional title from intent extras.
 * onCreate wires the back icon to finish, sets the title, and passes the address to initWebView.
 * That method enables JavaScript and DOM storage, picks a cache mode from the network state and
 * sets mixed-content handling before loading the page. The back key walks the page history first,
 * and onDestroy tears the WebView down.
 */
package com.melsatra.pro.ui.component

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.isNetworkAvailable

class WebActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra keys: without URL no page is loaded, and without TITLE the layout's own
         * title text stays.
         */
        const val TITLE = "title"
        const val URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)


        findViewById<ImageView>(R.id.webview_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()

            }
        })

        if (intent.getStringExtra(TITLE) != null) {
            findViewById<TextView>(R.id.webview_title).text = intent.getStringExtra(TITLE)
        }

        val url = intent.getStringExtra(URL)

        url?.let { initWebView(it) }

    }

    private fun initWebView(url: String) {
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        //设置缓存模式
        if (isNetworkAvailable()) {
            // When online the normal cache rules apply; when offline, cached copies are used even
            // if stale, and the network is tried only when no copy exists.
            findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        findViewById<WebView>(R.id.webView).settings.setRenderPriority(WebSettings.RenderPriority.HIGH) //优先加载页面
        findViewById<WebView>(R.id.webView).settings.setSupportMultipleWindows(false)
        // 开启 DOM storage API 功能
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        // 开启 Application Cache 功能
        findViewById<WebView>(R.id.webView).settings.setAppCacheEnabled(true)


        // 设置 WebViewClient
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0及以上版本可以选择是否开启接受https中的http请求
            // Compatibility mode lets an https page load some http subresources instead of
            // blocking all of them.
            findViewById<WebView>(R.id.webView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        findViewById<WebView>(R.id.webView).loadUrl(url)
    }


    //点击返回上一页面而不是退出浏览器
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Back is consumed only while the WebView has history; on the first page it falls through
        // to the default handling, which closes the activity.
        return if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<WebView>(R.id.webView).canGoBack()) {
            findViewById<WebView>(R.id.webView).goBack()
            true
        } else super.onKeyDown(keyCode, event)
    }

    //销毁Webview
    override fun onDestroy() {
        // Child views are removed and the WebView is destroyed before super.onDestroy, while the
        // view can still be found in the layout.
        findViewById<WebView>(R.id.webView).removeAllViews()
        findViewById<WebView>(R.id.webView).destroy()
        super.onDestroy()
    }
}
