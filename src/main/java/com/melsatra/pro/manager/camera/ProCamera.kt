/*
 * Manages a single camera connection as a process-wide singleton. connect moves the status from
 * IDLE to CONNECTING; on a DONE reply it stores the session token and device info, fetches
 * supported functions and starts a once-a-second state poll. Each poll reply goes to
 * PollingObserver, which refreshes the public read-only fields and runs the storage parser chosen
 * by machine. It then announces the results on the EventBus and through msgIdsObservalbe. Every
 * status change passes through setMCameraStatus, and moving to IDLE stops polling and fails all
 * message-id subscribers, so msgIdsObservalbe subscriptions only succeed after connect reaches
 * CONNECTED.
 */
package com.melsatra.pro.manager.camera

import com.melsatra.pro.Constants
import com.melsatra.pro.base.bus.event.DisconnectEvent
import com.melsatra.pro.base.bus.event.OverHeatEvent
import com.melsatra.pro.base.bus.event.StateEvent
import com.melsatra.pro.base.bus.event.StorageEvent
import com.melsatra.pro.model.bean.Storage
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.ShutdownParam
import com.melsatra.prosdk.api.entity.ConnectResult
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.entity.SupportedFunctions
import com.melsatra.prosdk.api.polling.PollingResponse
import com.melsatra.prosdk.api.service.ResponseState
import com.melsatra.prosdk.api.service.ServerDisconnectException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * AS PRO相机管理器
 */
object ProCamera {

    /**
     * 相机当前连接状态
     */
    private var mCameraStatus = CameraStatus.IDLE

    /**
     * AS PRO camera update state interval
     */
    private val POLLING_INTERVAL: Long = 1
    /**
     * Used for both the initial delay and the period in startPolling, so the first state request
     * goes out one second after polling starts and then once per second.
     */
    private val POLLING_INTERVAL_UNIT = TimeUnit.SECONDS


    /**
     * 设置相机连接状态
     */
    private fun setMCameraStatus(value: CameraStatus){
        // The old value is captured first so onCameraStatusChange can log the transition; the hook
        // runs on every call, even when the new status equals the old one, so setting IDLE again
        // still stops polling and fails message-id waiters.
        val oldCameraStatus = mCameraStatus
        mCameraStatus = value
        onCameraStatusChange(oldCameraStatus)
    }

    /**
     * 连接相机
     * @param connectListener 连接状态回调
     */
    fun connect(connectListener: ConnectListener?){
        // Only an IDLE camera starts a connection, and calls made while CONNECTING or CONNECTED
        // return without touching the listener; the status becomes CONNECTING before the request,
        // so a second call made before the reply is also ignored.
        if (mCameraStatus != CameraStatus.IDLE) {
            return
        }
        setMCameraStatus(CameraStatus.CONNECTING)
        ProCameraApi.connect().subscribe(object : SingleObserver<CameraResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(cameraResponse: CameraResponse) {
                Timber.i("onSuccess: connectResponse=$cameraResponse")
                // results is parsed before the state is checked, but connectResult is only read on
                // the DONE branch; the failure branch parses the error field instead.
                val connectResult = Gson().fromJson<ConnectResult>(cameraResponse.results, ConnectResult::class.java)
                val state = cameraResponse.state
                if (state == ResponseState.DONE.toString()) {
                    if (cameraResponse.name == CameraRequest.Command.CONNECT.toString()) {
                        // connect success
                        setMCameraStatus(CameraStatus.CONNECTED)
                        // The token is kept on CameraRequest for later requests and mirrored in
                        // Constants.lastToken, which gets an empty string when the camera sends
                        // none.
                        CameraRequest.token = connectResult.token
                        Constants.lastToken = connectResult.token ?: ""
                        serial = connectResult.sysInfoResult?.sn ?: ""
                        // machine decides which storage parser syncStorageState runs on every
                        // poll; a missing value falls back to Constants.PRO.
                        machine = connectResult.machine ?: Constants.PRO
                        if (connectResult.sysInfoResult != null) {
                            // A romVersion that does not parse as a double keeps its raw text in
                            // romVersionStr and sets romVersion to 210.0; a parsable one leaves
                            // romVersionStr unchanged.
                            romVersion = try {
                                connectResult.sysInfoResult!!.romVersion.toDouble()
                            } catch (throwable: Throwable) {
                                romVersionStr = connectResult.sysInfoResult!!.romVersion
                                210.0
                            }

                        } else {
                            Timber.w("Oops pro camera return result is wrong, please check pro camera")
                        }
                        // Polling is subscribed on the single scheduler and its first request
                        // waits one interval, so the listener below is told of success before any
                        // polled state is available.
                        getSupportedFunctions()
                        startPolling()
                        connectListener?.onConnectSuccess(connectResult)
                    }
                } else if (state == ResponseState.EXCEPTION.toString() || state == ResponseState.ERROR.toString()) {
                    // connect failure
                    setMCameraStatus(CameraStatus.IDLE)
                    val errorEntity = Gson().fromJson<ErrorEntity>(cameraResponse.error, ErrorEntity::class.java)
                    connectListener?.onConnectError(errorEntity)
                }
            }

            // Transport failures also return to IDLE. With a listener, any failure is reported as
            // onNetworkError; without one, only a timeout or server disconnect is broadcast as a
            // DisconnectEvent and other errors are dropped.
            override fun onError(e: Throwable) {
                setMCameraStatus(CameraStatus.IDLE)
                if (connectListener == null) {
                    if(e is SocketTimeoutException || e is ServerDisconnectException) EventBus.getDefault().post(DisconnectEvent())
                }else{
                    connectListener.onNetworkError()
                }
            }
        })
    }

    /**
     * 断开相机
     * @param disconnectListener 断开状态回调
     */
    fun disconnect(disconnectListener: DisconnectListener?){
        // Unlike connect, this has no status guard and never sets an intermediate status.
        ProCameraApi.disconnect().subscribe(object : SingleObserver<CameraResponse> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(cameraResponse: CameraResponse) {
                // Both token copies are cleared as soon as any reply arrives, whatever its state,
                // so later requests carry no token even when the camera reported an error.
                Constants.lastToken = ""
                CameraRequest.token = null
                Timber.i("onSuccess: connectResponse=$cameraResponse")
                val state = cameraResponse.state
                if (state == ResponseState.DONE.toString()) {
                    // Only a DONE reply naming DISCONNECT moves the status to IDLE, which through
                    // onCameraStatusChange also disposes polling and fails pending message-id
                    // waiters.
                    if (cameraResponse.name == CameraRequest.Command.DISCONNECT.toString()) {
                        // disconnect success
                        setMCameraStatus(CameraStatus.IDLE)
                        disconnectListener?.onDisconnect()
                    }
                } else if (state == ResponseState.EXCEPTION.toString() || state == ResponseState.ERROR.toString()) {
                    // disconnect failure
                    val errorEntity = Gson().fromJson<ErrorEntity>(cameraResponse.error, ErrorEntity::class.java)
                    disconnectListener?.onDisconnectError(errorEntity)
                }
            }

            // A transport failure clears the tokens but leaves mCameraStatus as it was, and the
            // listener is not called.
            override fun onError(e: Throwable) {
                Constants.lastToken = ""
                CameraRequest.token = null
                Timber.e(e,"onError disconnect")
            }
        })
    }

    /**
     * 关机
     * @param shutdownParam 需延时关机的时间
     */
    fun shutdown(shutdownParam: ShutdownParam? = null){
        // With a parameter the delayed variant is used, otherwise the default request; the second
        // null check also lets the compiler treat single as non-null at subscribe.
        var single: Single<CameraResponse>? = null
        if (shutdownParam != null) {
            single = ProCameraApi.shutdown(shutdownParam)
        }
        if (single == null) {
            single = ProCameraApi.shutdown()
        }
        // The reply is ignored; only failures are logged.
        single.subscribe({ }, { e -> Timber.e(e, "onError shutdown") })
    }

    /**
     * 相机状态
     * @return ture：已连接 false：未连接
     */
    fun isConnected(): Boolean {
        // CONNECTING counts as not connected.
        return mCameraStatus === CameraStatus.CONNECTED
    }

    /**
     * 获取相机支持的功能
     */
    fun getSupportedFunctions(){
        // Runs once per successful connect, querying only the supportedFunctions option.
        ProCameraApi.getOptions(OptionsParam("supportedFunctions"))
            .doOnError { throwable -> Timber.e("getSupportedFunctions onError=$throwable") }
            .subscribe(object : SingleObserver<CameraResponse> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(cameraResponse: CameraResponse) {
                    Timber.i("getSupportedFunctions: $cameraResponse")
                    // The reply is parsed only when results.value.liveFormat is a JSON array;
                    // otherwise the defaults (hls, rtsp, rtmp and flat, cube) or values from an
                    // earlier connection stay in place.
                    if (cameraResponse.results?.getAsJsonObject("value")?.getAsJsonArray("liveFormat") != null) {
                        val value = Gson().fromJson<SupportedFunctions>(cameraResponse.results, SupportedFunctions::class.java).value
                        if (value != null) {
                            Timber.i("format=${value.liveFormat}")
                            Timber.i("projection=${value.projection}")
                            // toList copies the arrays into lists that replace the defaults.
                            ProCamera.supportLiveFormats= value.liveFormat.toList()
                            ProCamera.supportProjections = value.projection.toList()
                            ProCamera.supportAudioGain = value.audioGain
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e(e,"on getSupportedFunctions() error!!")
                }
            })
    }

    /**
     * 开始轮询
     */
    fun startPolling() {
        // The interval ticks on the trampoline scheduler, which here runs on the thread chosen by
        // subscribeOn(Schedulers.single()), so the caller is not blocked; replies reach
        // PollingObserver on the Android main thread.
        Observable.interval(POLLING_INTERVAL, POLLING_INTERVAL, POLLING_INTERVAL_UNIT, Schedulers.trampoline())
            .switchMap { aLong ->
                Timber.d("GET polling: $aLong")
                // switchMap drops a state request still pending when the next tick fires, so a
                // slow reply never lands after a newer one; an error from any request ends the
                // whole stream through PollingObserver.onError.
                ProCameraApi.oscState().toObservable()
            }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PollingObserver)
    }

    /**
     * freeStorage and storagePath change only when a polled entry's path equals the camera's save
     * path; otherwise they keep their earlier values.
     */
    var freeStorage = 0.0
        private set
    var storagePath :String? = null
        private set
    var romVersion = 0.0
        private set
    /**
     * isSD, isUsb, sdStorage and usbStorage are written only by the PRO storage parser, which
     * resets them at each of its polls.
     */
    var isSD = false
        private set
    var isUsb = false
        private set
    var sdStorage: Storage? = null
        private set
    var usbStorage: Storage? = null
        private set
    /**
     * hasSdCard and isStorageSpeedTested are recomputed by whichever storage parser matches
     * machine.
     */
    var hasSdCard = false
        private set
    /**
     * True when the polled battery charge field equals 0.
     */
    var isCharged = false
        private set
    var batteryLevel = 0
        private set
    var fanLevel = 0
        private set
    var recSec = 0L
        private set
    var recLeftSec = 0L
        private set
    var liveRecSec = 0L
        private set
    var liveRecLeftSec = 0L
        private set
    var supportAudioGain = false
        private set
    /**
     * True whenever the poll carries a timelapse count, whatever its value, including 0.
     */
    var timelapseEnable = false
        private set
    var sndState: PollingResponse.StateEntity.SndStateEntity? = null
        private set
    var gpsState: Int? = null
        private set
    var timelapseCount: Int? = null
        private set
    /**
     * Latest message ids from polling; each new subscriber to msgIdsObservalbe receives this value
     * first, even when it is null.
     */
    var msgIds: IntArray? = null
        private set
    var romVersionStr: String = ""
        private set
    var serial: String = ""
        private set
    var machine:String = ""
        private set
    /**
     * These defaults hold until getSupportedFunctions replaces them.
     */
    var supportLiveFormats: List<String> = arrayListOf("hls","rtsp","rtmp")
        private set
    var supportProjections: List<String> = arrayListOf("flat","cube")
        private set
    /**
     * Publicly writable; onNext compares it with the polled flag so OverHeatEvent fires only on a
     * change from not overheated to overheated.
     */
    var isOverHeat = false
    var isStorageSpeedTested = false

    /**
     * Message-id updates for outside callers; subscribing while not CONNECTED fails at once with
     * an error.
     */
    val msgIdsObservalbe: Observable<IntArray> = MsgIdChangeObservable


    /**
     * One shared observer for every polling subscription; it keeps the latest subscription's
     * Disposable so that an IDLE transition can stop polling.
     */
    private object PollingObserver : Observer<PollingResponse>{
        var mDisposable: Disposable? = null

        override fun onSubscribe(disposable: Disposable) {
            mDisposable = disposable
        }
        override fun onNext(pollingResponse: PollingResponse) {
            // A reply without state or with an error counts as a lost connection: the IDLE
            // transition disposes this subscription and a DisconnectEvent is posted.
            if (pollingResponse.state == null || pollingResponse.error != null) {
                setMCameraStatus(CameraStatus.IDLE)
                EventBus.getDefault().post(DisconnectEvent())
            }else{
                // Storage is synced first, so its StorageEvent is posted before the fields below
                // are refreshed.
                syncStorageState(pollingResponse)
                pollingResponse.state?.battery?.let {
                    isCharged = it.charge == 0
                    batteryLevel = it.level
                }
                // A missing fan level becomes 0; when left_info itself is absent, the four
                // recording counters keep their previous values.
                fanLevel = pollingResponse.state?.fanLevel ?: 0
                pollingResponse.state?.left_info?.let {
                    recSec = it.recSec ?: 0L
                    recLeftSec = it.recLeftSec ?: 0L
                    liveRecSec = it.liveRecSec ?: 0L
                    liveRecLeftSec = it.liveRecLeftSec ?: 0L
                }
                timelapseEnable = pollingResponse.state?.timelapseInfo?.count != null
                sndState = pollingResponse.state?.sndState
                gpsState = pollingResponse.state?.gps_state
                timelapseCount = pollingResponse.state?.timelapseInfo?.count
                msgIds = pollingResponse.state?.msgIds
                // state is non-null here because of the check at the top of onNext.
                ProCameraApi.setCameraState(pollingResponse.state!!.camState)
                // Message-id subscribers are notified before StateEvent, and StateEvent comes
                // after every field is updated, so its receivers read the current poll.
                MsgIdChangeObservable.notifyNext(msgIds)
                EventBus.getDefault().post(StateEvent())
                // Without sysTemp in the reply, isOverHeat keeps its previous value.
                pollingResponse.state?.sysTemp?.let {
                    if (it.overHeat == true && !isOverHeat){
                        EventBus.getDefault().post(OverHeatEvent())
                    }
                    isOverHeat = it.overHeat == true

                }
            }
        }

        /**
         * Any error ends the Rx stream, so polling stays stopped until a later connect calls
         * startPolling again; only the listed exception types post a DisconnectEvent.
         */
        override fun onError(e: Throwable) {
            Timber.e("polling error, msg:${e.message}")
            setMCameraStatus(CameraStatus.IDLE)
            if(e is SocketTimeoutException || e is IllegalStateException || e is JsonSyntaxException ||e is ServerDisconnectException ) EventBus.getDefault().post(DisconnectEvent())
        }

        override fun onComplete() {

        }

    }

    /**
     * 同步存储信息
     * @param pollingResponse 轮询返回信息
     */
    private fun syncStorageState(pollingResponse: PollingResponse){
        // Any other machine value skips storage syncing, so no StorageEvent is posted and the
        // storage fields are left untouched.
        if (machine == Constants.PRO ){
            syncProStorageState(pollingResponse)
        }else if(machine == Constants.PRO2){
            syncPro2StorageState(pollingResponse)
        } else if( machine == Constants.TITAN){
            syncTitanStorageState(pollingResponse)
        }
    }
    /**
     * 同步存储信息titan
     * @param pollingResponse 轮询返回信息
     */
    private fun syncTitanStorageState(pollingResponse: PollingResponse){
        // Titan uses eight indexed slots: blinkFlag[i] holds the test flag of the non-nv entry
        // with index i+1, and slots never reported stay false.
        var sdCardCount = 0
        var usbCardCount = 0
        val storageList = ArrayList<Storage>()
        var blinkFlag = ArrayList<Boolean>()
        for (i in 0 until 8){
            blinkFlag.add(false)
        }
        pollingResponse.state?.externalDev?.let {PollExt->
            if (PollExt.entries != null){
                for (item in PollExt.entries!!){
                    if (item.path == PollExt.savePath){
                        storagePath = item.path
                        freeStorage = item.free
                    }
                    item.mounttype?.let {
                        // Entries mounted as nv only raise sdCardCount; any other mount type
                        // counts as usb when total is positive and records its test flag in its
                        // slot.
                        if (it == "nv"){
                            item.test
                            sdCardCount++
                        }else{
                            if (item.total >0){
                                usbCardCount++
                            }
                            item.index?.let {index->
                                blinkFlag[index-1] = item.test
                            }
                        }
                    }

                    // Every entry, including nv ones and ones without a mount type, goes into the
                    // event list.
                    storageList.add(Storage(item.index,item.type!!,item.path!!,item.name!!,item.free,item.total,item.test,item.mounttype))
                }
            }
            // Example: eight non-nv entries with total above 0 plus one nv entry give true, while
            // seven give false; isStorageSpeedTested needs all eight slots true, so a missing
            // index 3 leaves blinkFlag[2] false and the result false.
            hasSdCard = usbCardCount == 8 && sdCardCount >= 1
            isStorageSpeedTested = !blinkFlag.contains(false)
            // StorageEvent is posted only when the poll includes externalDev.
            EventBus.getDefault().post(StorageEvent(storageList))
        }

    }


    /**
     * 同步存储信息pro2
     * @param pollingResponse 轮询返回信息
     */
    private fun syncPro2StorageState(pollingResponse: PollingResponse){
        // Same rules as the Titan parser but with six slots, so hasSdCard needs exactly six non-nv
        // entries with positive total plus at least one nv entry.
        var sdCardCount = 0
        var usbCardCount = 0
        val storageList = ArrayList<Storage>()
        var blinkFlag = ArrayList<Boolean>()
        for (i in 0 until 6){
            blinkFlag.add(false)
        }
        pollingResponse.state?.externalDev?.let {PollExt->
            if (PollExt.entries != null){
                for (item in PollExt.entries!!){
                    if (item.path == PollExt.savePath){
                        storagePath = item.path
                        freeStorage = item.free
                    }
                    item.mounttype?.let {
                        if (it == "nv"){
                            item.test
                            sdCardCount++
                        }else{
                            if (item.total >0){
                                usbCardCount++
                            }
                            item.index?.let {index->
                                blinkFlag[index-1] = item.test
                            }
                        }
                    }

                    storageList.add(Storage(item.index,item.type!!,item.path!!,item.name!!,item.free,item.total,item.test,item.mounttype))
                }
            }
            hasSdCard = usbCardCount == 6 && sdCardCount >= 1
            isStorageSpeedTested = !blinkFlag.contains(false)
            EventBus.getDefault().post(StorageEvent(storageList))
        }

    }

    /**
     * 同步存储信息pro
     * @param pollingResponse 轮询返回信息
     */
    private fun syncProStorageState(pollingResponse: PollingResponse){
        // Runs only when externalDev is present; the four flags are reset first so a device
        // removed since the last poll reads as absent.
        pollingResponse.state?.externalDev?.let {PollExt->
            isSD = false
            isUsb = false
            sdStorage = null
            usbStorage = null
            if (PollExt.entries != null){
                for (item in PollExt.entries!!){
                    // Here the speed-test flag comes only from the entry at the save path.
                    if (item.path == PollExt.savePath){
                        storagePath = item.path
                        isStorageSpeedTested = item.test
                        freeStorage = item.free
                    }
                    // If several entries share a type, the last one in the list wins.
                    when (item.type) {
                        "sd" -> {
                            isSD = true
                            sdStorage = Storage(
                                null, item.type!!,item.path!!, item.name!!, item.free, item.total,item.test,null
                            )
                        }
                        "usb" -> {
                            isUsb = true
                            usbStorage = Storage(
                                null, item.type!!,item.path!!, item.name!!, item.free, item.total,item.test,null
                            )
                        }
                        else -> { }
                    }
                }
            }
            // False only when entries is an empty list; a missing list counts as true.
            hasSdCard = PollExt.entries == null || PollExt.entries!!.size != 0
            // Posted without a list; receivers read sdStorage and usbStorage instead.
            EventBus.getDefault().post(StorageEvent())
        }
    }

    /**
     * Keeps its observers until they dispose or an error clears them, replays the current msgIds
     * on subscribe and pushes each poll's value.
     */
    private object MsgIdChangeObservable : Observable<IntArray>(){

        // Copy-on-write: an observer that is done (firstOrError) disposes itself during notifyNext.
        private val mObserverList: MutableList<Observer<in IntArray>> = java.util.concurrent.CopyOnWriteArrayList()

        fun notifyNext(msgId: IntArray?) {
            for (item in mObserverList) {
                // msgId may be null when the camera reports no message ids
                @Suppress("UNCHECKED_CAST")
                (item as Observer<IntArray?>).onNext(msgId)
            }
        }

        /**
         * Each observer gets the error once and the list is emptied, so later notifyNext calls
         * reach only observers that subscribe afterwards.
         */
        fun notifyError(e: Throwable) {
            for (item in mObserverList) {
                item.onError(e)
            }
            mObserverList.clear()
        }

        override fun subscribeActual(observer: Observer<in IntArray>?) {
            if (observer == null) {
                return
            }
            // A subscriber arriving while not connected gets a Disposable and the error, and is
            // never added to the list.
            if (mCameraStatus!= CameraStatus.CONNECTED) {
                observer.onSubscribe(MsgIdDisposed(observer))
                observer.onError(Exception("camera not connect"))
                return
            }
            // The observer is added before onSubscribe so its Disposable reports live, and it is
            // then handed the current msgIds at once.
            mObserverList.add(observer)
            observer.onSubscribe(MsgIdDisposed(observer))
            @Suppress("UNCHECKED_CAST")
            (observer as Observer<IntArray?>).onNext(msgIds)
        }

        /**
         * Disposal is tracked by list membership, so once notifyError clears the list every
         * Disposable already handed out reports disposed.
         */
        class MsgIdDisposed(val observer: Observer<in IntArray>) : Disposable {
            override fun isDisposed(): Boolean {
                return !mObserverList.contains(observer)
            }

            override fun dispose() {
                mObserverList.remove(observer)
            }

        }

    }

    /**
     * Only IDLE triggers work; CONNECTING and CONNECTED just log the change.
     */
    private fun onCameraStatusChange(oldCameraStatus: CameraStatus){
        Timber.d("CameraStatus change to [$mCameraStatus] from [$oldCameraStatus]")
        when (mCameraStatus) {
            CameraStatus.CONNECTING -> {
            }
            CameraStatus.CONNECTED -> {
            }
            CameraStatus.IDLE -> {
                // Polling is disposed only when a subscription exists and is still live.
                if (PollingObserver.mDisposable != null && !PollingObserver.mDisposable!!.isDisposed) {
                    PollingObserver.mDisposable?.dispose()
                }
                // No poll will report the message ids still awaited: their waiters end with an error.
                MsgIdChangeObservable.notifyError(Exception("camera not connect"))
            }
            else -> {

            }
        }
    }

    /**
     * PRO相机连接状态回调
     */
    interface ConnectListener{
        /**
         * Called after the status is CONNECTED, the token is stored and polling has started.
         */
        fun onConnectSuccess(connectResult: ConnectResult)
        fun onConnectError(errorEntity: ErrorEntity)
        fun onNetworkError()
    }

    /**
     * PRO相机断开状态回调
     */
    interface DisconnectListener{
        fun onDisconnect()
        fun onDisconnectError(errorEntity: ErrorEntity)
    }

    /**
     * PRO相机连接状态
     */
    enum class CameraStatus{
        /**
         * connect requires IDLE, moves to CONNECTING, then to CONNECTED on success or back to IDLE
         * on failure; IDLE is also set by a DISCONNECT reply and by polling failures.
         */
        IDLE, CONNECTING, CONNECTED
    }
}
