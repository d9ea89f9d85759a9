/*
 * Hosts four tab pages (photo, video, live stream, Wi-Fi) and turns the selected page's content
 * into a 512-size QR bitmap, shown in an overlay. The generate button goes through
 * GenerateQRCodeClickListener, which calls generateQRCode. That method reads the selected fragment
 * from the pager adapter, stores a readable copy in qrContent for showQRCodeDetails, and hands the
 * bitmap result to one shared observer. A tips banner hides itself after five seconds unless the
 * user closes it first. The back key does nothing while the QR overlay is visible.
 */
package com.melsatra.pro.ui.component

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.component.fragment.LiveStreamFragment
import com.melsatra.pro.ui.component.fragment.PhotoFragment
import com.melsatra.pro.ui.component.fragment.VideoFragment
import com.melsatra.pro.ui.component.fragment.WifiFragment
import com.melsatra.pro.ui.widget.NoScrollViewPager
import com.melsatra.prosdk.api.QRCodeGenerate
import com.google.android.material.tabs.TabLayout
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class QRCodeGeneratorActivity : BaseActivity() {
    /**
     * Internal so GenerateQRCodeClickListener can reach photoFragment; null until onCreate assigns
     * it.
     */
    internal var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    private var mViewPager: NoScrollViewPager? = null
    /**
     * Assigned only by generateQRCode, so showQRCodeDetails must not run before a QR code has been
     * generated.
     */
    private lateinit var qrContent: String
    /**
     * Kept so onDestroy can cancel the pending five-second hide if it has not fired yet.
     */
    private var tipsDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qrcode_generator)
        // The timer and the close icon both hide the same banner; the click disposes the timer so
        // it no longer fires.
        val disposable = hideTipsAfterFiveSeconds()
        tipsDisposable = disposable
        findViewById<ImageView>(R.id.iv_tips).setOnClickListener {
            disposable.dispose()
            val layoutTips = findViewById<RelativeLayout>(R.id.layout_tips)
            layoutTips.visibility = View.GONE
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Create the adapter that will return a fragment for each of the four
        // primary sections of the activity.
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container)
        mViewPager?.setNoScroll(true)
        mViewPager!!.adapter = mSectionsPagerAdapter

        val tabLayout = findViewById<TabLayout>(R.id.tabs)

        // Links both ways: swiping or setting the page updates the selected tab, and selecting a
        // tab moves the pager to it.
        mViewPager!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(mViewPager) {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Leaving the video (1) or Wi-Fi (3) tab hides the soft keyboard; switching away
                // from photo or live stream leaves it as is.
                if (tab?.position == 1 || tab?.position == 3){
                    hideSoftInput()
                }
            }
        })

        findViewById<Button>(R.id.btn_generate_qr_code).setOnClickListener(
                GenerateQRCodeClickListener(this)
        )

        // Only hides the overlay; the last bitmap stays in the ImageView until the next success
        // replaces it.
        findViewById<ImageView>(R.id.iv_close_qr_code).setOnClickListener {
            findViewById<View>(R.id.layout_qr_code).visibility = View.GONE
        }
    }

    /**
     * Emits one value after a 5-second delay scheduled via Schedulers.io(), switches to the main
     * thread and hides the banner there; the returned Disposable is the only way to cancel it.
     */
    private fun hideTipsAfterFiveSeconds(): Disposable {
        val disposable = Observable.just(1)
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Int> {
                    override fun accept(integer: Int?) {
                        findViewById<RelativeLayout>(R.id.layout_tips).visibility = View.GONE
                    }
                })
        return disposable
    }

    /**
     * Disposes before super so a pending timer cannot touch views of a destroyed activity.
     */
    override fun onDestroy() {
        tipsDisposable?.dispose()
        super.onDestroy()
    }

    fun hideSoftInput() {
        val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity but still falls through to super, whose result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The selected tab index picks the fragment: 0 photo, 1 video, 2 live stream, 3 Wi-Fi; any
     * other index does nothing. For tabs 0–2, qrContent is a format header plus the content, while
     * the QR code encodes only the content. For Wi-Fi, the two are the same string. Each fragment
     * field is lateinit, so the pager must have instantiated that page first.
     */
    internal fun generateQRCode() {
        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        when (tabLayout.selectedTabPosition) {
            0 -> {
                // If the adapter is still null, the call silently does nothing.
                mSectionsPagerAdapter?.let {
                    it.photoFragment.apply {
                        qrContent = "格式： " +
                                "[100, 1, Predicate, [resolution, mime, saveOrigin, delay], " +
                                "[resolution, mime, mode, algorithm], [count, min_ev, max_ev], [count]]\n" +
                                "内容：" + getPhotoQRCodeContent()
                        // The result goes to the shared qrcodeObserver, which updates the overlay
                        // on success or shows a toast on error.
                        QRCodeGenerate.createQRCode(getPhotoQRCodeContent(), 512)
                                .compose(ProCameraApi.singleComputationMain())
                                .subscribe(qrcodeObserver)
                    }
                }
            }
            1 -> {
                mSectionsPagerAdapter?.let {
                    it.videoFragment.apply {
                        qrContent = "格式： " +
                                "[version, 2, Predicate, [resolution, mime, framerate, originBitrate, saveOrigin, logMode], " +
                                "[resolution, mime, mode, framerate, stichBitrate], [timelapseInterval]]\n" +
                                "内容：" + getVideoQRCodeContent()
                        QRCodeGenerate.createQRCode(getVideoQRCodeContent(), 512)
                                .compose(ProCameraApi.singleComputationMain())
                                .subscribe(qrcodeObserver)
                    }
                }
            }
            2 -> {
                mSectionsPagerAdapter?.let {
                    it.liveStreamFragment.apply {
                        qrContent = "格式： " +
                                "[version, 3, predicate, [resolution, mime, framerate, originBitrate, saveOrigin, logMode]," +
                                " [resolution, mime, mode, framerate, stichBitrate, hdmiState], URL]\n" + "内容：" +
                                getLiveQRCodeContent()
                        QRCodeGenerate.createQRCode(getLiveQRCodeContent(), 512)
                                .compose(ProCameraApi.singleComputationMain())
                                .subscribe(qrcodeObserver)
                    }
                }
            }
            3 -> {
                mSectionsPagerAdapter?.let {
                    it.wifiFragment.apply {
                        // On a failed check the method returns before touching qrContent or the
                        // overlay, so the previous QR code and text stay.
                        if (!validateSSID() || !validatePassword()){
                            return
                        }
                        qrContent = wifiQRCodeContent
                        QRCodeGenerate.createQRCode(qrContent, 512)
                                .compose(ProCameraApi.singleComputationMain())
                                .subscribe(qrcodeObserver)
                    }
                }
            }
        }

    }

    /**
     * Shared by all four tabs. onSubscribe keeps no Disposable, so a request cannot be cancelled
     * from here. Any success shows its bitmap, and the latest result to arrive wins.
     */
    private val qrcodeObserver = object : SingleObserver<Bitmap> {
        override fun onSubscribe(d: Disposable) {

        }

        override fun onSuccess(bitmap: Bitmap) {
            findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(bitmap)
            findViewById<View>(R.id.layout_qr_code).apply {
                visibility = View.VISIBLE
            }

        }

        override fun onError(e: Throwable) {
            // Falls back to toString() when the exception carries no message, so the toast is
            // never empty.
            Toast.makeText(this@QRCodeGeneratorActivity, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the stored qrContent under a fixed first line in a cancelable, centred dialog; the
     * text is whatever the last generateQRCode set.
     */
    fun showQRCodeDetails() {
        val view = layoutInflater.inflate(R.layout.fragment_qr_code_content, null)
        val myHolder = ViewHolder(view)
        val tvQrContent = view.findViewById<TextView>(R.id.tv_qr_content)
        tvQrContent.text =  "[] -> 关闭\n" + qrContent

        DialogPlus.newDialog(this)
                .setContentHolder(myHolder)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .create()
                .show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val qrCodeContainer = findViewById<View>(R.id.layout_qr_code)
            // While the overlay is visible, back is neither passed to super nor consumed, so the
            // activity stays open and the overlay closes only through its close icon.
            return if (qrCodeContainer.visibility != View.VISIBLE) {
                super.onKeyDown(keyCode, event)
            }else {
                false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Fragments are created in getItem, and their references are assigned whenever the pager
     * instantiates a page, including restored fragments. Positions 0–3 map to photo, video, live stream and Wi-Fi, and any other position
     * throws. The page count is fixed at 4.
     */
    class SectionsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        lateinit var photoFragment: PhotoFragment
        lateinit var videoFragment: VideoFragment
        lateinit var liveStreamFragment: LiveStreamFragment
        lateinit var wifiFragment: WifiFragment

        /**
         * Called only when the FragmentManager has no fragment for that position yet; the apply
         * block records the new instance before the pager uses it.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return PhotoFragment.newInstance().apply { photoFragment = this }
                1 -> return VideoFragment.newInstance().apply { videoFragment = this }
                2 -> return LiveStreamFragment.newInstance().apply { liveStreamFragment = this }
                3 -> return WifiFragment.newInstance().apply { wifiFragment = this }
                else -> throw RuntimeException("aaaModeIndex=$position")
            }
        }

        /**
         * Restored fragments skip getItem, so the type check here re-points the matching field at
         * whichever instance the pager actually shows.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is PhotoFragment -> photoFragment = fragment
                is VideoFragment -> videoFragment = fragment
                is LiveStreamFragment -> liveStreamFragment = fragment
                is WifiFragment -> wifiFragment = fragment
            }
            return fragment
        }

        override fun getCount(): Int {
            return 4
        }
    }
}
