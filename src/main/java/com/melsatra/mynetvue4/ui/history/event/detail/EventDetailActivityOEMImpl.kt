/*
 * Shows one device alarm event as a snapshot image with save, share and, when the device has an SD
 * card, replay actions. Launch extras (start time, alarm ID, device ID, endpoint) are read first;
 * without a device node, live device info is fetched on the IO thread behind a progress dialog
 * before the event is loaded. loadAlarmEvent either fetches the event by alarm ID or searches the
 * event list for the one nearest to startTime. Either path stores picturePath and alertTime, and
 * downloadAndShowImage renders the picture from them. The bottom-bar actions read the same fields,
 * so they act on whichever event was loaded last.
 */
package com.melsatra.mynetvue4.ui.history.event.detail

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.github.chrisbanes.photoview.PhotoView
import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAllEvent
import com.melsatra.client.packet.rest.local.request.DeviceAllEventRequest
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAllEventResponse
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.history.HistoryImageShowActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.window.SharingWindow
import com.melsatra.mynetvue4.view.player.BottomBar
import com.melsatra.mynetvue4.view.player.BottomBarItemType
import com.melsatra.mynetvue4.view.player.BottomItem

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Collections
import java.util.Comparator
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

class EventDetailActivityOEMImpl : BaseHistoryActivity() {
    private var startTime: Long = 0

    private var subscriptGetDeviceNode: Disposable? = null
    private var subscriptGetAlarmInfo: Disposable? = null
    private var alarmID: String? = null
    private var deviceId: Long = 0
    private var endpoint: String? = null
    /**
     * -1 marks that no event has been loaded yet; the replay action only uses alertTime when it
     * differs from -1.
     */
    private var alertTime = -1L
    /**
     * Stored from the detail response and passed as the start key of the event-list request.
     */
    private var  startKey:String ?= null

    private var picturePath: String?= null      //获取的第一张图的路径
    private var imageView: PhotoView ?= null            // UI引用 缺省是image
    private var snapshotTask: Disposable ?= null

    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)

        startTime = parser.startTime()
        alarmID = parser.alarmID()
        deviceId = parser.deviceId()
        endpoint  = parser.endpoint()

        LOG.info("startTime: {}, id: {}, endpoint: {}, node: {}", startTime, deviceId, endpoint , if (deviceNode == null) null else FastJSONUtils.toJSONString(deviceNode) )

        // When no device node is available, the node comes from the server, and loadAlarmEvent
        // runs from that request's success handler.
        if (deviceNode == null) getDeviceNodeFromServer()
    }

    override fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser) {
        component.inject(this)
    }
    /**
     * Width and height passed to the save-confirmation dialog image.
     */
    private val dialogImageSize: Int = 80

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.history_event_detail_oem_impl)

        imageView = findViewById(R.id.image)
        imageView?.scaleType = ImageView.ScaleType.FIT_XY
        val dm = resources.displayMetrics
        val minSize = Math.min(dm.widthPixels, dm.heightPixels)
        // The image is a square-screen-width box at 4:3; a 1080x1920 display gives 1080 wide and
        // 3*1080/4 = 810 high.
        val params = (imageView?.layoutParams) as RelativeLayout.LayoutParams
        params.width = minSize
        params.height = 3 * minSize / 4

        imageView?.setOnClickListener(object :ClickDelegate(){
            override fun performClick(v: View) {
                if (deviceNode == null) {
                    LOG.warn("ignore image view click without device node!")
                    return
                }

                deviceNode?.run {
                    val serialNumber: String = serialNumber
                    // Builds the local file path for the picture's key, the same path used by
                    // share and save.
                    val path = HistoryUtils.getAlarmEventFilePath(AmazonUtils.getKeyOfPic(this, picturePath))

                    HistoryImageShowActivity.start(this@EventDetailActivityOEMImpl, serialNumber, path)
                }
            }
        })

        // With no node yet, this is skipped; getDeviceNodeFromServer triggers the load after it
        // succeeds.
        if (deviceNode != null) loadAlarmEvent()
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        stateSaver.startTime(startTime).alarmID(alarmID).deviceId(deviceId).endpoint(endpoint)
    }

    override fun onResume() {
        super.onResume()
        // On the first resume picturePath is still empty, so this only logs and returns; the event
        // loaders call it again once a path is known.
        downloadAndShowImage()
    }

    override fun onDestroy() {
        super.onDestroy()
        RxJavaUtils.unsubscribe(subscriptGetDeviceNode)
        RxJavaUtils.unsubscribe(subscriptGetAlarmInfo)
    }

    fun onBackClick(v: View?) {
        onBackPressed()
    }

    private fun getDeviceNodeFromServer() {
        val progress = NVDialogFragment.newProgressDialog(this)
        progress.show(this, "loading")
        // When deviceId is -1 and an endpoint is given, the callable returns null, so the Maybe
        // completes without a value and the completion handler closes the screen.
        subscriptGetDeviceNode = Maybe.fromCallable { if (deviceId == -1L && !TextUtils.isEmpty(endpoint)) return@fromCallable null else deviceManager.getDeviceLiveInfo(endpoint, deviceId).deviceNode }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    progress.dismiss(this)

                    if (it == null) finish() else {
                        // An existing node is merged with the live info; otherwise the fetched
                        // node is used as is.
                        deviceNode = deviceNode?.assignLiveInfo(it) ?: it
                        // Keeps deviceId in step with the node, so the fallback lookup in the
                        // bottom bar uses the server's ID.
                        deviceId = it.deviceID
                        loadAlarmEvent()
                    }
                }, {
                    progress.dismiss(this)
                    // Errors are handed to ExceptionUtils and the screen stays open.
                    ExceptionUtils.handle(this@EventDetailActivityOEMImpl, it, true)
                }, {
                    progress.dismiss(this)
                    finish()
                })
    }

    /**
     * Refreshes the bottom bar first so its buttons match the current node before the event
     * arrives.
     */
    fun loadAlarmEvent() {
        updateBottomBar()
        when{
            TextUtils.isEmpty(alarmID) ->getFromMotionEventList()
            else -> getMotionEventDetail()
        }
    }

    private fun getMotionEventDetail() {
        // Falls through to an empty list when there is no device node or the response is null.
        subscriptGetAlarmInfo = RxJavaUtils.subscribeOnIO(Callable {
            deviceNode?.run {
                val result = historyManager.getAlarmEventDetailV2(endpoint, serialNumber, alarmID, null,1)
                result?.run {
                    this@EventDetailActivityOEMImpl.startKey = startKey
                    return@Callable events
                }
            }


            ArrayList<NVLocalDeviceAlarmEvent>()
        }, Consumer {
            // An empty result leaves the image and alertTime unchanged.
            if (it.isNullOrEmpty()) return@Consumer
            // Only the first returned event is shown.
            it[0].run {
                picturePath = pic
                this@EventDetailActivityOEMImpl.alertTime = alertTime
                downloadAndShowImage()
            }
        }, Consumer {
            LOG.info("load motion event failed, {}", it.message)
            ExceptionUtils.handle(this, it)
        })
    }

    private fun getFromMotionEventList() {

        subscriptGetAlarmInfo = Observable.fromCallable {
            // The query window runs from the requested startTime up to now.
            val endTime = System.currentTimeMillis()
            LOG.info("serialNumber:{}, startKey:{}, startTime:{}, endTime:{}", deviceNode!!.serialNumber, startKey, startTime, endTime)
            return@fromCallable historyManager.getAllEvents(DeviceAllEventRequest(deviceNode)
                    .withStartKey(startKey)
                    .withTime(startTime, endTime)
                    .withGroup(2)
                    .withLimit(16))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(object :io.reactivex.functions.Function <NVLocalWebGetDeviceAllEventResponse, NVLocalDeviceAllEvent?>{
                    override fun apply(result: NVLocalWebGetDeviceAllEventResponse): NVLocalDeviceAllEvent? {
                        result?.run {
                            val list = events
                            // Sorting puts the event closest to startTime first; with startTime
                            // 1000 and events at 900 and 1300 (distances 100 and 300), the 900
                            // event wins.
                            Collections.sort(list, AlertTimeComparator(startTime))
                            LOG.info("alarms: {}", FastJSONUtils.toJSONString(list))

                            if (list.size >= 1) {
                                list[0].run {
                                    picturePath = pic
                                    this@EventDetailActivityOEMImpl.alertTime = alertTime
                                    // This runs on the main thread, as set by observeOn above.
                                    downloadAndShowImage()
                                    // The map step returns the chosen event; the work of storing
                                    // and showing it happens here, not in the subscriber.
                                    return this
                                }
                            }
                        }

                        return null
                    }
                })
                .subscribe(Consumer{

                }, Consumer{
                    LOG.error(Throwables.getStackTraceAsString(it))
                })
    }



    // Orders events by how close their alert time is to the requested time.
    private class AlertTimeComparator(val toBeMatched: Long) : Comparator<NVLocalDeviceAllEvent> {

        /**
         * Collections.sort is stable, so events at equal distance keep their server order.
         */
        override fun compare(o1: NVLocalDeviceAllEvent, o2: NVLocalDeviceAllEvent): Int {
            return CompareUtils.compareLong(Math.abs(o1.alertTime - toBeMatched), Math.abs(o2.alertTime - toBeMatched))
        }
    }

    private fun downloadAndShowImage(){
        // Looks up the view again if the field has not been set yet.
        if (imageView == null) imageView = findViewById(R.id.image)
        if (deviceNode == null || TextUtils.isEmpty(picturePath)) {
            LOG.warn("invalid args: picture:{}", picturePath)
            return
        } else {
            // Renders the picture with the AWS configuration from NvManagers together with the
            // device node and picture path.
            HistoryUtils.displayOEMImageWithURL(this, imageView, NvManagers.checkIfUpdate(this).aws(), deviceNode, picturePath)
        }
    }

    private fun updateBottomBar() {
        val bar = findViewById<BottomBar>(R.id.bottom_bar)
        // REPLAY is offered only for devices whose node reports an SD card.
        if(deviceNode != null && deviceNode!!.sdcard){
            bar.updateItems(BottomBarItemType.SAVE,BottomBarItemType.SHARE,BottomBarItemType.REPLAY)
        }else{
            bar.updateItems(BottomBarItemType.SAVE,BottomBarItemType.SHARE)
        }
        bar.setOnItemClickListener(object : BottomBar.OnItemClickListener{
            override fun onItemClick(parent: BottomBar?, item: BottomItem?, type: BottomBarItemType?) {
                if(deviceNode == null){
                    // Falls back to the application's cached node for deviceId when no node was
                    // loaded.
                    deviceNode = NVApplication.getNodeById(baseContext, deviceId)
                }

                when(type){
                    BottomBarItemType.SAVE->{
                        saveToAlbum()
                    }
                    BottomBarItemType.SHARE->{
                        shareImage()
                    }
                    BottomBarItemType.REPLAY->{
                        var startTimeTemp = startTime
                        // If the screen was opened without a start time (0) but an event was
                        // loaded, playback starts at the event's alert time; startTime 0 and
                        // alertTime 5000 gives 5000.
                        if(startTimeTemp == 0L && alertTime != -1L){
                            startTimeTemp = alertTime
                        }
                        PlaybackFragmentActivity.startForMotion(this@EventDetailActivityOEMImpl, deviceNode, startTimeTemp)
                    }
                    else -> {}
                }
            }
        })
    }

    private fun shareImage() {
        if (deviceNode == null || TextUtils.isEmpty(picturePath)) return

        // Converts the picture path into the key that names the locally stored image file.
        val filepath = AmazonUtils.getKeyOfPic(deviceNode, picturePath)

        if (TextUtils.isEmpty(filepath)) return

        SharingWindow.shareImage(this, HistoryUtils.getAlarmEventFilePath(filepath))
    }
    fun saveToAlbum() {
        if (TextUtils.isEmpty(picturePath)) return

        // Cancels any save still running so repeated taps do not insert duplicate rows at once.
        RxJavaUtils.unsubscribe(snapshotTask)
        snapshotTask = RxJavaUtils.subscribeOnIO(Callable {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // Only a MediaStore row pointing at the local alarm image path is inserted; no image
            // bytes are written here.
            values.put(MediaStore.Images.ImageColumns.DATA, HistoryUtils.getAlarmEventFilePath(AmazonUtils.getKeyOfPic(deviceNode, picturePath))
            )
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }, Consumer {
        }, Consumer {
            LOG.error(Throwables.getStackTraceAsString(it))
        }, Action {
            LOG.info("save to album complete")
            NVDialogFragment.create(DialogConfig(this@EventDetailActivityOEMImpl, null, null, null, null, R.string.download_btn_tips, R.drawable.popup_savetoalbum, dialogImageSize, dialogImageSize))
                    .show(this@EventDetailActivityOEMImpl, "download")
        })
    }


    companion object {

        /**
         * Packs the arguments into intent extras that onInstanceStateReadable reads back; any
         * exception while building or starting the intent is logged and swallowed, so the caller
         * gets no signal that the screen did not open.
         */
        fun start(context: Context?, serialNumber: String?, alarmID: String?, startTime: Long, deviceId: Long, endpoint: String?) {
            try {
                IntentBuilder(context, EventDetailActivityOEMImpl::class.java)
                        .serialNum(serialNumber).deviceId(deviceId).alarmID(alarmID).endpoint(endpoint).startTime(startTime)
                        .start(context)
            } catch (e: Exception) {
                LoggerFactory.getLogger(EventDetailActivityOEMImpl::class.java.simpleName).error(Throwables.getStackTraceAsString(e))
            }

        }
    }
}
