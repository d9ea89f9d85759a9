/*
 * Runs thumbnail exports for video sources one at a time on a single background looper thread, and
 * caches the resulting JPEGs in an app-private folder. The public methods only post messages, so
 * the queue, the current task and the export id are changed only by ThumbHandler on this thread. A
 * task goes from addTaskInner into the queue, then exportNextInner takes the head and exportInner
 * starts ThumbExportManager. Each outcome comes back through notifyExportResult, which reports it
 * and starts the next task. The thread must be started first: until onLooperPrepared sets handler,
 * every posting method does nothing.
 */
package com.melsatra.pro.manager.thumb

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

import com.melsatra.insta360.arutils.source.VideoSource
import com.melsatra.insta360.export2.RenderExportError
import com.melsatra.insta360.export2.thumb.ThumbExportManager
import com.melsatra.insta360.export2.thumb.ThumbExportParam
import com.melsatra.pro.App
import com.melsatra.pro.base.utils.MD5Util

import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

import timber.log.Timber

object ThumbHandlerThread : HandlerThread("ThumbHandlerThread") {

    /**
     * Stays null until the looper is prepared; all senders use handler?. so calls made before
     * start() are dropped without error.
     */
    private var handler: ThumbHandler? = null

    /**
     * Pending tasks in FIFO order; the running task is removed from here and held in currentTask.
     */
    private val thumbTask = CopyOnWriteArrayList<ThumbTask>()

    private var currentTask: ThumbTask? = null

    /**
     * Id of the running export, or -1 when none; the export callbacks compare their taskId against
     * it so results from a cancelled or earlier export are ignored.
     */
    @Volatile
    private var exportId = -1

    private val exportManager: ThumbExportManager = ThumbExportManager.getInstance()

    private val callbacks = CopyOnWriteArrayList<ILoadThumbCallback>()

    /**
     * Results are posted here so listeners are always called on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private const val ADD_TASK = 100
    private const val CLEAR_TASKS = 101
    private const val CLEAR_CACHE = 102
    private const val EXPORT_RESULT = 104

    /**
     * Bundle keys used to pass arguments inside the handler messages.
     */
    private const val EXPORT_URL = "EXPORT_URL"
    private const val OUT_PUT_URL = "OUT_PUT_URL"
    private const val ERROR_CODE = "ERROR_CODE"

    class ThumbHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                ADD_TASK -> {
                    // A message without a url queues an empty-string source.
                    addTaskInner(msg.data.getString(EXPORT_URL) ?: "")
                }
                CLEAR_TASKS -> {
                    clearAllTaskInner()
                }
                CLEAR_CACHE -> {
                    clearCacheInner()
                }
                EXPORT_RESULT -> {
                    notifyExportResultInner(
                        msg.data.getString(EXPORT_URL) ?: "",
                        msg.data.getString(OUT_PUT_URL),
                        msg.data.getInt(ERROR_CODE, 0)
                    )
                }
            }
        }
    }

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        Looper.myLooper()?.let {
            handler = ThumbHandler(it)
        }
    }

    fun registerCallback(callback: ILoadThumbCallback) {
        // Duplicate registrations are ignored, so a listener is notified once per result.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun unRegisterCallback(callback: ILoadThumbCallback) {
        if (callbacks.contains(callback)) {
            callbacks.remove(callback)
        }
    }

    private fun addTaskInner(url: String) {
        // Skip sources that are already queued
        if (thumbTask.firstOrNull { it.source == url } != null) {
            return
        }
        // The running task is no longer in thumbTask, so the same url can be queued again while it
        // is exporting.
        val task = ThumbTask(url)
        thumbTask.add(task)
        exportNextInner()
    }

    private fun exportNextInner() {
        // Keeps exports serial; the queue moves on only after notifyExportResultInner clears
        // currentTask.
        if (currentTask != null) {
            return
        }
        if (thumbTask.isEmpty()) {
            return
        }
        currentTask = thumbTask[0]
        thumbTask.removeAt(0)
        if (currentTask != null) {
            exportInner()
        }
    }

    private fun exportInner() {
        currentTask?.let { task ->
            Timber.i("Thumb export startExport ${task.source}")
            // The returned id identifies this export in its callbacks; a negative id means it did
            // not start.
            exportId = exportManager.export(
                App.instance,
                buildExportParams(task),
                object : ThumbExportManager.RenderExportCallback {
                    override fun onComplete(taskId: Int, targetUrl: String) {
                        if (taskId == exportId) {
                            Timber.i("Thumb export onComplete ${task.source}")
                            // Only posts a message, so queue state is changed on the handler
                            // thread and not on the thread running this callback.
                            notifyExportResult(task.source, targetUrl, 0)
                        }
                    }

                    override fun onCanceled(taskId: Int) {
                        if (taskId == exportId) {
                            Timber.i("Thumb export onCanceled ${task.source}")
                            // Result codes: 0 success, -2 cancel, the library's errorCode or -1 on
                            // error, and -3 when the start fails.
                            notifyExportResult(task.source, null, -2)
                        }
                    }

                    override fun onError(taskId: Int, error: RenderExportError?) {
                        if (taskId == exportId) {
                            Timber.i("Thumb export onError ${task.source}")
                            notifyExportResult(task.source, null, error?.errorCode ?: -1)
                        }
                    }
                }
            )
            // A failed start goes through the same result path, so the queue still advances to the
            // next task.
            if (exportId < 0) {
                Timber.i("Thumb export onStartFail ${task.source}")
                notifyExportResult(task.source, null, -3)
            }
        }
    }

    private fun clearCacheInner() {
        val thumbFolder = getThumbFolder()
        if (thumbFolder.exists()) {
            thumbFolder.listFiles()?.forEach { file ->
                Timber.i("delete file result : ${file.delete()}")
            }
        }
    }

    private fun clearAllTaskInner() {
        thumbTask.clear()
        // Cancels the running export before state is reset, so its later callbacks no longer match
        // exportId.
        if (exportId != -1) {
            exportManager.cancel(exportId)
        }
        // Drops results already queued, so listeners get no result for those tasks and no next
        // task starts from a stale result.
        handler?.removeMessages(EXPORT_RESULT)
        currentTask = null
        exportId = -1
    }

    private fun notifyExportResultInner(
        originUrl: String,
        url: String?,
        errorCode: Int
    ) {
        // Listeners are notified first, then state is reset and the next queued task starts.
        notifyAllCallback(originUrl, url, errorCode)
        currentTask = null
        exportId = -1
        exportNextInner()
    }

    private fun notifyAllCallback(
        originUrl: String,
        url: String?,
        errorCode: Int
    ) {
        mainHandler.post {
            // Success needs both code 0 and a url; for example a cancel (-2, null) calls
            // loadThumbFailed(originUrl, -2).
            if (errorCode == 0 && url != null) {
                callbacks.forEach { loadThumbSuccess ->
                    loadThumbSuccess.loadThumbSuccess(originUrl, url)
                }
            } else {
                callbacks.forEach { loadThumbSuccess ->
                    loadThumbSuccess.loadThumbFailed(originUrl, errorCode)
                }
            }
        }
    }

    /**
     * Renders a 600x300 panorama frame at timestamp 0 from the source's own size, written to the
     * cache path for this url.
     */
    private fun buildExportParams(thumbTask: ThumbTask): ThumbExportParam {
        val source = VideoSource(thumbTask.source)
        return ThumbExportParam.Builder()
            .setSourceWidth(source.width)
            .setSourceHeight(source.height)
            .setTargetW(600)
            .setTargetH(300)
            .setIsPanoOutPut(true)
            .setOutputUrl(getThumbFile(thumbTask.source).absolutePath)
            .setInputUrl(arrayOf(thumbTask.source))
            .setNeedStitch(false)
            .setFov(96)
            .setDistance(110)
            .setTimeStamp(0)
            .build()
    }

    /**
     * Returns at once; the task is queued later on the handler thread.
     */
    fun addTask(url: String) {
        handler?.obtainMessage()?.apply {
            what = ADD_TASK
            val bundle = Bundle()
            bundle.putString(EXPORT_URL, url)
            data = bundle
        }?.let { message ->
            handler?.sendMessage(message)
        }
    }

    fun clearAllTask() {
        handler?.obtainMessage()?.apply {
            what = CLEAR_TASKS
        }?.let { message ->
            handler?.sendMessage(message)
        }
    }

    fun clearCache() {
        handler?.obtainMessage()?.apply {
            what = CLEAR_CACHE
        }?.let { message ->
            handler?.sendMessage(message)
        }
    }

    /**
     * Public so that export callbacks can send results back to the handler thread.
     */
    fun notifyExportResult(originUrl: String, url: String?, errorCode: Int) {
        handler?.obtainMessage()?.apply {
            what = EXPORT_RESULT
            val bundle = Bundle()
            bundle.putString(EXPORT_URL, originUrl)
            bundle.putString(OUT_PUT_URL, url)
            bundle.putInt(ERROR_CODE, errorCode)
            data = bundle
        }?.let { message ->
            handler?.sendMessage(message)
        }
    }

    /**
     * The MD5 of the url plus ".jpg" names the file, so the same url always maps to the same
     * cached file.
     */
    fun getThumbFile(url: String): File {
        return File(getThumbFolder().absolutePath + File.separator + MD5Util.getMD5String(url) + ".jpg")
    }

    /**
     * Sums the sizes of the files in the thumb folder on the caller's thread, not the handler
     * thread.
     */
    fun getThumbSize(): Long {
        val thumbFolder = getThumbFolder()
        var result: Long = 0
        if (thumbFolder.exists()) {
            thumbFolder.listFiles().forEach { file ->
                result += file.length()
            }
        }
        return result
    }

    private fun getThumbFolder(): File {
        // Lives in the app's internal files directory and is created on each call if absent.
        val path = App.instance.filesDir.absolutePath + File.separator + "Thumb/"
        val thumbFolder = File(path)
        if (!thumbFolder.exists()) {
            thumbFolder.mkdirs()
        }
        return thumbFolder
    }

    /**
     * Both methods run on the main thread through mainHandler.
     */
    interface ILoadThumbCallback {
        fun loadThumbSuccess(originUrl: String, ourPutUrl: String)
        fun loadThumbFailed(originUrl: String, errorCode: Int)
    }

    /**
     * As a data class, two tasks are equal when their source strings match.
     */
    data class ThumbTask(
        val source: String
    )
}
