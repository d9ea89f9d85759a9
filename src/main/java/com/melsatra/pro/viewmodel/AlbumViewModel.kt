/*
 * Lists a camera's media folders, groups the entries into CameraFile albums, and pages them out
 * ten at a time. A listing reply (from ProCameraApi.listFiles or ListFileAsyncInteract) goes
 * through process, which filters, sorts and groups its entries into the shared files list.
 * parseXml then cuts one page from that list and fetches each album's pro.prj over HTTP to fill in
 * thumbnail, type, count and stitch data, and fileObserver hands that page to getFilesSuccess.
 * refreshFiles must set currentPath before any listing, because without a path nothing is
 * requested. The rest of the class deletes folders, switches a module on and off, and posts how
 * many photos and how much recording time are left.
 */
package com.melsatra.pro.viewmodel

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.melsatra.pro.Constants
import com.melsatra.pro.base.utils.spiltFilenameToDateTimeStr
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.ListFileAsyncInteract
import com.melsatra.pro.model.bean.CameraFile
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.DeleteFileParam
import com.melsatra.prosdk.api.bean.DeleteParam
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.QueryInfoParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.entity.ListFileResult
import com.melsatra.prosdk.api.service.ResponseState
import com.melsatra.prosdk.camera.model.Project
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.simpleframework.xml.core.Persister
import org.simpleframework.xml.stream.NodeException

import timber.log.Timber

class AlbumViewModel(context: Context) : ViewModel(context) {
    /**
     * The subscription most recently made through fileObserver; listFiles and destroy dispose it
     * so an older page cannot arrive after a newer request.
     */
    private var disposable: Disposable? = null
    var getFilesSuccess: ((ArrayList<CameraFile>) -> Unit)? = null
    var getFilesFail: (() -> Unit)? = null
    var currentPage = 0
    private val pageCount = 10
    var currentPath: String? = null
    var isDestroy = false
    var deleteSequenceId: Int? = null
    var deleteDirFinishedCallback: (() -> Unit)? = null
    val leftPhoto = MutableLiveData<Int>()
    val leftTime = MutableLiveData<Int>()
    var retryCount = 0
    /**
     * Shared by the listing, async and load-more chains, so every page result and every error
     * reaches the same two callbacks.
     */
    private val fileObserver = object : SingleObserver<ArrayList<CameraFile>> {
        override fun onSubscribe(d: Disposable) {
            Timber.i("fileObserver onSubscribe")
            disposable = d
        }

        override fun onSuccess(cameraFiles: ArrayList<CameraFile>) {
            Timber.i("onListFileFinished fileDirs=$fileDirs")
            getFilesSuccess?.invoke(cameraFiles)
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "onError")
            getFilesFail?.invoke()
        }
    }

    fun clearFiles() {
        // Resetting currentDirUrl matters: without it, a first entry whose fileUrl equals the last
        // group's would be appended to that old group instead of starting a new one.
        currentDirUrl = null
        files.clear()
    }

    /**
     * 获取文件列表
     */
    @SuppressLint("CheckResult")
    fun listFiles() {
        println("ldh listFiles:" + Thread.currentThread().name)
        disposable?.dispose()
        // With no currentPath, nothing is requested and neither callback fires.
        currentPath?.apply {
            // process runs inside flatMap and parseXml after it; parseXml makes blocking HTTP
            // calls, so the chain is moved to the io scheduler.
            ListFileParam(this).run {
                ProCameraApi.listFiles(this)
                    .flatMap { Single.just(process(it)) }
                    .flatMap { Single.just(parseXml(currentPage)) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(fileObserver)
            }
        }
    }

    /**
     * Resets the page, the album list and the known folders for a new path; it does not start a
     * listing itself.
     */
    fun refreshFiles(path: String) {
        fileDirs.clear()
        currentPath = path
        currentPage = 0
        clearFiles()
    }

    // this screen's listing in flight: a second call would join it and process its reply twice
    @Volatile private var listing = false

    fun listFilesAsync() {
        currentPath?.apply {
            // The flag is cleared in both callbacks before anything else, so the retry call below
            // is not blocked by this guard.
            if (listing) return
            listing = true
            ListFileAsyncInteract.listFileAsync(this, object : ListFileAsyncInteract.ICallback {
                override fun onSuccess(cameraResponse: CameraResponse) {
                    listing = false
                    if (!isDestroy) {
                        processListFileAsync(cameraResponse)
                    }
                }

                override fun onError(e: Throwable) {
                    listing = false
                    if (!isDestroy) {
                        // The first three errors counted by retryCount each start another listing;
                        // when the count reaches 4, getFilesFail is called instead. After destroy,
                        // errors are ignored.
                        retryCount++
                        if (retryCount <= 3) {
                            Timber.i("listFileAsync error retry again. retryCount:$retryCount")
                            listFilesAsync()
                        } else {
                            Timber.i("listFileAsync error retry 3 times. throw error")
                            getFilesFail?.invoke()
                        }
                    }
                }

            })
        }

    }

    fun processListFileAsync(cameraResponse: CameraResponse) {
        // Single.just takes a value that is already computed, so process runs on the calling
        // thread; only parseXml and its network calls run on io.
        Single.just(process(cameraResponse))
            .flatMap { Single.just(parseXml(currentPage)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(fileObserver)
    }

    /**
     * 数据处理
     */
    private var currentDirUrl: String? = null
    private val files: ArrayList<CameraFile> = arrayListOf()
    val fileDirs = arrayListOf<String>()
    /**
     * Returns the whole accumulated files list, not just this reply's albums. When the results
     * have no entries, the list comes back unchanged.
     */
    private fun process(cameraResponse: CameraResponse?): ArrayList<CameraFile> {
        println("ldh process $cameraResponse")
        val entries = Gson().fromJson(cameraResponse?.results, ListFileResult::class.java).entries
        // Entries are kept newest first by the date and time read from each fileUrl, so
        // consecutive entries of one folder end up in one album.
        entries?.filter { filterFileUrl(it) }
            ?.sortedByDescending { spiltFilenameToDateTimeStr(it.fileUrl) }
            ?.forEach { addAlbumFile(it) }
        return files
    }

    /**
     * Shares the instance lock with parseXml, so files is not changed while a page is being read.
     */
    @Synchronized
    private fun addAlbumFile(entity: ListFileResult.EntriesEntity) {
        if (!fileDirs.contains(entity.fileUrl)) {
            entity.fileUrl?.let { if (!it.contains(".cache")) fileDirs.add(it) }
        }
        val fileUrl = entity.fileUrl
        // A new album starts whenever fileUrl differs from the previous entry's. For example,
        // entries A/x.jpg, A/y.mp4, B/z.jpg give two albums: A holding x.jpg and y.mp4, and B
        // holding z.jpg.
        if (currentDirUrl != fileUrl && fileUrl != null && !fileUrl.contains(".cache")) {
            CameraFile(fileUrl).let {
                currentDirUrl = fileUrl
                files.add(it)
            }
        }
        // Only .jpg, .mp4, .dng and .raw names are listed, except gyro.mp4 and audio.mp4.
        // files.last() needs an album to exist, which the filter guarantees: an accepted entry
        // either starts one or matches currentDirUrl.
        entity.name?.let {
            if ((it.endsWith(".jpg") || it.endsWith(".mp4")
                        || it.endsWith(".dng") || it.endsWith(".raw"))
                && it != "gyro.mp4" && it != "audio.mp4"
            ) files.last().fileInfos.add(it)
        }
    }

    /**
     * Accepts an entry only when currentPath is set, the url contains currentPath followed by
     * /VID_ or /PIC_, and the url has no .cache. With currentPath p, p/PIC_1 passes and
     * p/PIC_1.cache fails.
     */
    private fun filterFileUrl(entity: ListFileResult.EntriesEntity): Boolean {
        return if (currentPath != null
            && (entity.fileUrl?.contains(currentPath + "/VID_") == true
                    || entity.fileUrl?.contains(currentPath + "/PIC_") == true)
        ) !entity.fileUrl!!.contains(".cache") else {
            Timber.i("file url not match: ")
            false
        }
    }

    /**
     * 根据分页数量返回数据
     */
    @Synchronized
    fun parseXml(currentPage: Int): ArrayList<CameraFile> {
        val result: ArrayList<CameraFile> = arrayListOf()
        files.forEachIndexed { index, cameraFile ->
            if (currentPage * pageCount <= index && index < (currentPage + 1) * pageCount) {
                // Makes one blocking HTTP request per album, so this method must not run on the
                // main thread.
                getProPrj(cameraFile)
                result.add(cameraFile)
            }
        }
        return result
    }

    /**
     * 获取xml文件
     */
    private fun getProPrj(cameraFile: CameraFile) {
        val xmlUrl = ServiceFactory.CAMERA_FILE_URL + cameraFile.dir + "/" + PRO_PRJ
        val okHttpClient = OkHttpClient()
        val request: Request = Request.Builder().url(xmlUrl).build()
        println("ldh getProPrj : " + Thread.currentThread().name)
        // execute blocks the thread. An IOException it throws is not caught here, so it ends the
        // enclosing Single with an error.
        val response = okHttpClient.newCall(request).execute()
        if (response.isSuccessful) {
            parseProPrjFile(response, cameraFile)
        } else {
            Timber.i("camera server error")
            response.close()
        }
    }

    /**
     * 解析xml文件
     */
    private fun parseProPrjFile(response: Response?, cameraFile: CameraFile) {
        // string() reads the whole body and releases the response.
        val xml = response?.body()?.string()
        Persister().run {
            try {
                // Only NodeException is caught; other parse errors reach the caller.
                val category = read(Project::class.java, xml)
                category.thumbnail?.let { cameraFile.thumbnail = it.src }
                if (category.thumbnail != null) {
                    category.thumbnail?.let { cameraFile.thumbnail = it.src }
                    category.origin?.metadata?.let { it.type?.let { type -> cameraFile.type = type } }
                    category.origin?.metadata?.let { it.count?.let { count -> cameraFile.count = count } }
                } else {
                    category.origin?.metadata?.let {
                        it.type?.let { type ->
                            cameraFile.type = type
                            // A video album without a thumbnail entry falls back to preview.mp4.
                            if (type == "video") cameraFile.thumbnail = "preview.mp4"
                        }
                    }
                    category.origin?.metadata?.let { it.count?.let { count -> cameraFile.count = count } }
                }
                // Runs after the thumbnail step, so a stitching preview replaces any thumbnail set
                // above. A stitched file named 3d.mp4 marks the album as stitched.
                category.stitching?.let {
                    if (category.stitching?.file_stitching?.src == "3d.mp4") {
                        cameraFile.isStitch = true
                    }
                    category.stitching?.file_preview?.let { preview -> cameraFile.thumbnail = preview.src }
                }
            } catch (e: NodeException) {
                Timber.i("xml parse error ${e.message}")
            }
        }
    }

    /**
     * 删除文件夹
     */
    fun deleteDir(fileUrls: Array<String>) {
        Timber.i("deleteDir fileUrls size=%s", fileUrls.size)
        // PRO machines use delete with DeleteParam, other machines use deleteFile with
        // DeleteFileParam; both send their reply to responseObserver.
        if (ProCamera.machine == Constants.PRO) {
            ProCameraApi.delete(DeleteParam(fileUrls))
                .subscribe(responseObserver)
        } else {
            ProCameraApi.deleteFile(DeleteFileParam(fileUrls))
                .subscribe(responseObserver)
        }
    }

    /**
     * 加载更多
     */
    @SuppressLint("CheckResult")
    fun loadMore() {
        // Pages only through albums already held in files; it does not ask the camera for a new
        // listing.
        currentPage++
        Timber.i("currentPage=$currentPage")

        // defer makes parseXml run when the Single is subscribed, not when loadMore is called.
        Single.defer { Single.just(parseXml(currentPage)) }
            .compose(ProCameraApi.singleComputationMain())
            .subscribe(fileObserver)
    }

    override fun processDeleteFile(cameraResponse: CameraResponse) {
        Timber.i("processDeleteFile: $cameraResponse")
        // The sequence is kept for getResult, which must be called only after this runs, or
        // deleteSequenceId!! throws.
        cameraResponse.sequence?.let { deleteSequenceId = it.toInt() }
    }

    fun getResult() {
        compositeDisposables.add(
            ProCameraApi.getResult(ResultParam(intArrayOf(deleteSequenceId!!)))
                .compose(ProCameraApi.singleIoMain())
                .subscribe(
                    { cameraResponse ->
                        Timber.i("delete result: $cameraResponse")
                        // Only a successful result completes the delete; errors are just logged
                        // and the callback is not invoked.
                        deleteDirFinishedCallback?.invoke()
                    },
                    { e -> Timber.e(e) }
                )
        )
    }

    override fun processDelete(cameraResponse: CameraResponse) {
        // The delete reply alone finishes this path, with no result query.
        deleteDirFinishedCallback?.invoke()
    }

    fun modulePowerOn() {
        ProCameraApi.modulePowerOn().subscribe(responseObserver)
    }

    fun modulePowerOff() {
        ProCameraApi.modulePowerOff().subscribe(responseObserver)
    }

    fun queryLeftInfo(pictureParam: PictureParam, recordParam: RecordParam) {
        // The photo query runs first and the recording query runs inside its flatMap. The second
        // query runs whatever state the first reply had, but an error in the first skips it.
        compositeDisposables.add(
            ProCameraApi.queryLeftInfo(
                QueryInfoParam(
                    CameraRequest.Command.TAKE_PICTURE.toString(),
                    pictureParam
                )
            )
                .flatMap {
                    // 1.查询可拍照次数
                    if (ResponseState.DONE.toString() == it.state
                        && it.name == CameraRequest.Command.QUERY_LEFT_INFO.toString()
                    ) {
                        Timber.i("leftPhoto: $it")
                        // postValue is used because this runs off the main thread. The value is
                        // posted only when the reply is DONE and named QUERY_LEFT_INFO.
                        leftPhoto.postValue(it.left)
                    }
                    // 2.查询可录像时长
                    ProCameraApi.queryLeftInfo(
                        QueryInfoParam(
                            CameraRequest.Command.START_RECORDING.toString(),
                            recordParam
                        )
                    )
                }
                .subscribe(
                    { cameraResponse ->
                        if (ResponseState.DONE.toString() == cameraResponse.state
                            && cameraResponse.name == CameraRequest.Command.QUERY_LEFT_INFO.toString()
                        ) {
                            Timber.i("leftTime: $cameraResponse")
                            leftTime.postValue(cameraResponse.left)
                        }
                    },
                    { e -> Timber.e(e) }
                )
        )
    }

    fun destroy() {
        // Pending async callbacks check isDestroy and drop their results; the current fileObserver
        // subscription is disposed.
        isDestroy = true
        disposable?.dispose()
    }

    companion object {
        /**
         * File name of the per-album project XML, joined to the album's dir in getProPrj.
         */
        const val PRO_PRJ = "pro.prj"
    }

}
