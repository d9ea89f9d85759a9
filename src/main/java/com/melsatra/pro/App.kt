/*
 * Sets up process-wide services at start-up, then tracks which activities are currently resumed so
 * the app can show camera-disconnect and overheat warnings in the right place.
 * AppLifeCycleCallback keeps activityResumedList, weakActivityLastPaused and isAppForeground
 * current, and the event-bus handlers read that state. If a BaseActivity is in the foreground, the
 * warning is a dialog on it. Otherwise it becomes a system notification, and a disconnect also
 * leaves a resumeTask that the next onActivityResumed runs once. onCreate must inject dependencies
 * before it calls loadSerial and recordStatistic, because both read lateinit fields.
 */
package com.melsatra.pro

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.core.app.NotificationCompat
import androidx.multidex.MultiDexApplication
import com.melsatra.bomb.SerialResponse
import com.melsatra.logger.LogbackTree
import com.melsatra.pro.base.bus.event.DisconnectEvent
import com.melsatra.pro.base.bus.event.OverHeatEvent
import com.melsatra.pro.base.delegate.NotNullSingleValueVar
import com.melsatra.pro.base.di.DaggerAppComponent
import com.melsatra.pro.base.extensions.getDialogPlus
import com.melsatra.pro.base.extensions.getViewFromResId
import com.melsatra.pro.base.extensions.restartApplication
import com.melsatra.pro.base.extensions.showErrorConfirmDialog
import com.melsatra.pro.base.extensions.updateLanguage
import com.melsatra.pro.base.utils.ChannelConfig
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.interact.LoadSerialInteract
import com.melsatra.pro.manager.interact.StatisticalInteract
import com.melsatra.pro.manager.thumb.ThumbHandlerThread
import com.melsatra.pro.ui.component.MainActivity
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.statistical.Statistic
import com.melsatra.statistical.StatisticalManager
import com.orhanobut.dialogplus.DialogPlus
import com.tencent.bugly.crashreport.CrashReport
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.intercom.android.sdk.Intercom
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class App : MultiDexApplication(), HasActivityInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var statisticalInteract: StatisticalInteract

    override fun activityInjector(): AndroidInjector<Activity> = dispatchingAndroidInjector

    var ip = ""

    companion object {
        /**
         * Assigned in onCreate, so other code can reach the Application object after that point.
         */
        var instance by NotNullSingleValueVar<App>()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        // 初始化日志上报
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true)
        // Rx errors that cannot reach a subscriber are logged here instead of going to the default
        // handler, which would crash the thread.
        RxJavaPlugins.setErrorHandler { Timber.wtf(it) }
        // 防止没有订阅事件导致报错
        if (javaClass.declaredMethods.any {
                    it.getAnnotation(Subscribe::class.java) != null
                }
        ) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        registerActivityLifecycleCallbacks(AppLifeCycleCallback())

        if (ChannelConfig.isTitan()) {
            StatisticalManager.APP = "titan_android"
        } else {
            StatisticalManager.APP = "pro_android"
        }

        // The list starts empty and fills only through AppLifeCycleCallback, so
        // getForegroundActivity returns null until the first activity resumes.
        activityResumedList = arrayListOf()
        // 应用启动时不在前台
        isAppForeground = false

        // Posted with a delay by onActivityPaused and cancelled by onActivityResumed, so
        // isAppForeground turns false only after no activity has been resumed for the whole delay.
        appToBackground = Runnable {
            isAppForeground = false
        }

        // Fills the @Inject fields. Calling loadSerial or recordStatistic before this would throw
        // UninitializedPropertyAccessException.
        DaggerAppComponent.builder().application(this).build().inject(this)

        initLog()
        Intercom.initialize(this, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        loadSerial()
        recordStatistic(null)
        Timber.i("onCreate")

        // Returns true only when the running process name equals the package name, so secondary
        // processes skip the language update.
        if (isMainProcess()) {
            updateLanguage()
        }

        debug()
        
        ThumbHandlerThread.start()
    }

    /**
     * Takes the first resumed activity that is a BaseActivity. Returns null when none is resumed
     * or none of them is a BaseActivity.
     */
    private fun getForegroundActivity(): BaseActivity? = activityResumedList?.firstOrNull { it is BaseActivity } as? BaseActivity

    fun recordStatistic(statisticalInfo: Statistic?) {
        // GlobalScope ties the recording to the process rather than to any activity. onCreate
        // passes null here.
        GlobalScope.launch {
            statisticalInteract.record(statisticalInfo)
        }

    }

    private var dialog: DialogPlus? = null

    /**
     * 失去连接接信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnectEvent(disconnectEvent: DisconnectEvent) {
        Timber.i("onDisconnectEvent")
        val foregroundActivity = getForegroundActivity()
        // The isShowing check keeps a second disconnect dialog from stacking on the first.
        if (foregroundActivity != null && foregroundActivity !is MainActivity && dialog?.isShowing != true) {
            Timber.i("showDisConnectDialog")
            showDisConnectDialog(foregroundActivity)
        } else if (foregroundActivity == null) {
            // Only the latest pending task is kept. It checks the conditions again at resume time,
            // because the activity that resumes may be MainActivity or a dialog may already be
            // showing.
            resumeTask = Runnable {
                val activity = getForegroundActivity()
                if (activity != null && activity !is MainActivity && dialog?.isShowing != true) {
                    Timber.i("showDisConnectDialog in resume")
                    showDisConnectDialog(activity)
                }
            }
            showNotification(getString(R.string.camera_disconnect_tip), getString(R.string.notification_sub_title))
        }
    }

    private fun showDisConnectDialog(activity: Activity) {
        val lostConnectDialog = getViewFromResId(R.layout.dialog_lost_connect)
        lostConnectDialog.run {
            val btnOK: Button = findViewById(R.id.btn_ok)
            // Storing the dialog lets the isShowing checks in onDisconnectEvent see it.
            dialog = activity.getDialogPlus(this)
            dialog?.show()
            btnOK.setOnClickListener {
                disconnectIfNeeded()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOverHeat(overheat: OverHeatEvent) {
        Timber.i("onOverHeat")
        // Unlike disconnect, this handler has no duplicate check and stores no resume task, so it
        // shows a dialog on each event while an activity is in the foreground.
        getForegroundActivity()?.let { activity ->
            activity.showErrorConfirmDialog(message = getString(R.string.over_heat_tip), confirmText = getString(R.string.confirm))
        } ?: showNotification(getString(R.string.over_heat_tip), getString(R.string.notification_sub_title))
    }

    /**
     * 断开相机连接，并在有前台activity时重启应用
     */
    private fun disconnectIfNeeded() {
        ProCamera.disconnect(null)
        getForegroundActivity()?.let {
            it.restartApplication()
        }
    }

    /**
     * @param message 通知的消息
     */
    private fun showNotification(title: String, message: String) {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android O onward. The channel id is the app_name string,
            // and it must match the id given to NotificationCompat.Builder below.
            manager.createNotificationChannel(NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        val pendingIntent: PendingIntent?
        val currentActivity = getForegroundActivity() ?: weakActivityLastPaused?.get()
        val targetAtyClass = currentActivity?.javaClass ?: MainActivity::class.java

        // Falls back to the Application itself when no activity is available, since the
        // PendingIntent only needs some Context.
        val context = getForegroundActivity() ?: weakActivityLastPaused?.get() ?: this
        Intent(context, targetAtyClass).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // With a fixed request code and FLAG_UPDATE_CURRENT, each call reuses one
            // PendingIntent and refreshes its Intent.
            pendingIntent = PendingIntent.getActivity(context, 1000, this, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notification = NotificationCompat.Builder(applicationContext, getString(R.string.app_name))
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        // A fixed id means each new warning replaces the previous notification instead of adding
        // another.
        manager.notify(1, notification)
    }

    /**
     * The weak reference lets a paused activity be garbage-collected, so get() may return null.
     */
    var weakActivityLastPaused: WeakReference<Activity>? = null
    var activityResumedList: MutableList<Activity>? = null
    var appToBackground: Runnable? = null
    var isAppForeground = false

    @Inject
    lateinit var loadSerialInteract: LoadSerialInteract

    private fun loadSerial() {
        val single: Single<SerialResponse> = loadSerialInteract.loadSerial()
        // Success goes to onLoadSerial and errors are only logged. The thread used depends on what
        // loadSerial schedules.
        single.subscribe(::onLoadSerial, { Timber.e(it) })

    }

    private fun onLoadSerial(serialResponse: SerialResponse) {
        Timber.i("data: ${serialResponse.data}")
        // A null config returns early and leaves LoadSerialInteract.serial as it was.
        val config = serialResponse.data.config ?: return
        val serialList = config.value
        Timber.i("serialList: $serialList")
        LoadSerialInteract.serial = serialList
    }

    private fun initLog() {
        Timber.plant(LogbackTree())
    }

    private fun isMainProcess(): Boolean {
        val pid = android.os.Process.myPid()
        val applicationContext = applicationContext
        val manager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        // If no process entry matches our pid, processName stays empty and the method returns
        // false.
        manager.runningAppProcesses.filter { it.pid == pid }.forEach {
            processName = it.processName
        }
        return processName == packageName
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Language is applied again because a configuration change, such as a system locale
        // switch, can reset it.
        updateLanguage()
    }

    inner class AppLifeCycleCallback : Application.ActivityLifecycleCallbacks {
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            activityResumedList?.add(activity)
            appToBackground?.let {
                // Cancelling the pending background runnable covers a switch between activities.
                // For example, A pauses and the list empties, so a 1000 ms runnable is posted. B
                // then resumes within that time, so the runnable is removed and isAppForeground
                // stays true.
                handler?.removeCallbacks(it)
            }
            if (!isAppForeground) {
                isAppForeground = true
            }
            // The task runs once and is then cleared, so later resumes do not show the disconnect
            // dialog again.
            val resumeTask = resumeTask
            resumeTask?.run()
            this@App.resumeTask = null
        }

        override fun onActivityPaused(activity: Activity) {
            weakActivityLastPaused = WeakReference<Activity>(activity)
            activityResumedList?.remove(activity)
            // A null list defaults to size 1, so the background runnable is not posted in that
            // case.
            val topResumeActivitySize: Int = activityResumedList?.size
                    ?: 1
            if (topResumeActivitySize <= 0) {
                appToBackground?.let {
                    handler?.postDelayed(it, 1000)
                }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }
    }

    /**
     * Bound to the main looper, so appToBackground runs on the main thread, like the lifecycle
     * callbacks that change the same flag.
     */
    var handler: Handler? = Handler(Looper.getMainLooper())
    var resumeTask: Runnable? = null
    private fun debug() {
    }

}
