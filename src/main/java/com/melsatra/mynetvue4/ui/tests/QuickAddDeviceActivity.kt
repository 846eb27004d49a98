/*
 * Finds cameras on the local network, lists them, plays a live preview of one with PTZ buttons,
 * and runs a binding task for a device on request. onCreate posts message 0 to LanDeviceHandler,
 * which calls discoveryDevices; found nodes are merged into the devices map under its lock, and
 * the end-of-search marker leads to onDiscoverServiceStop, which prunes, sorts, fills the adapter
 * and posts message 1 three seconds later, so searches repeat until the activity is finishing.
 * Adapter callbacks either switch the single Screen to the chosen device or start that row's
 * LanDeviceModel task.
 */
package com.melsatra.mynetvue4.ui.tests

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.common.NvAddressPair
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.business.BindingInfo
import com.melsatra.client.ui.device.add.business.CountDownState
import com.melsatra.client.ui.device.add.business.DeviceBindingTask
import com.melsatra.client.ui.device.add.model.DeviceBindingState
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityQuickAddDeviceBinding
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.databinding.ItemLanDeviceBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.multi.Screen
import com.melsatra.mynetvue4.ui.device.player.multi.ViewHolderImpl
import com.melsatra.mynetvue4.ui.home.renviza.LANDeviceDiscovery
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory

class QuickAddDeviceActivity : BaseUserActivity() {

    private lateinit var binding : ActivityQuickAddDeviceBinding
    /**
     * Runs on the main looper and drives the repeating search cycle; its pending messages are
     * cleared in onDestroy.
     */
    private val lanDeviceHandler = LanDeviceHandler(this)
    /**
     * Keyed by serial number and read or written only inside synchronized(devices), because
     * discovery results, pruning and onDestroy all touch it.
     */
    val devices = HashMap<String, LanDeviceModel>()
    /**
     * Play records the serial so the PTZ listener can find the node in devices, then shows the PTZ
     * panel only for devices that support it; add hands the row model to its execute.
     */
    private val adapter = Adapter(onPlayDevice = {
                                                     playingDevice = it.device.serialNumber
                                                     rebind(it.device)
                                                     binding.ptzPanel.visibility = if (it.device.supportPTZ()) View.VISIBLE else View.GONE
                                                 }, onAddDevice = {
        it.execute(this) {
            task ->
            lanDeviceHandler.post(task)
        }
    })

    /**
     * Replaced by each new search and stopped in onDestroy.
     */
    var cameraFinder: NvCameraFinder? = null
    /**
     * Disposed before each new search starts, so only one search stream is subscribed at a time.
     */
    private var disposable : Disposable?= null
    private var screen : Screen ?= null
    /**
     * Inflated once on the first play and reused for every later device.
     */
    private var videoBinding: FragmentSimpleCameraPlayerBinding? = null
    /**
     * Empty until a device is played; until then the PTZ lookup in devices finds nothing and
     * passes a null node.
     */
    var playingDevice : String = ""

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtils.bindContentView(this, R.layout.activity_quick_add_device)
        binding.deviceList.layoutManager = LinearLayoutManager(this)
        binding.deviceList.adapter = adapter

        binding.btnStopPlayer.setOnClickListener {
            stopPlayer(binding)
        }

        // Each button moves one axis only: Left passes (false, 0, false, 20), Right (false, 0,
        // true, 20), Up (false, 20, false, 0), Down (true, 20, false, 0).
        val listener = View.OnClickListener {
            val distance = 20
            val node : NVLocalDeviceNode? = devices[playingDevice]?.device
            SimpleCameraControl.ptzControl(this, node,
                    it == binding.ptzDown, if (it == binding.ptzLeft || it == binding.ptzRight) 0 else distance,
                    it == binding.ptzRight, if (it == binding.ptzUp || it == binding.ptzDown) 0 else distance)
        }

        binding.ptzLeft.setOnClickListener(listener)
        binding.ptzRight.setOnClickListener(listener)
        binding.ptzUp.setOnClickListener(listener)
        binding.ptzDown.setOnClickListener(listener)

        // Message 0 starts the first, short search; later cycles use message 1.
        lanDeviceHandler.sendEmptyMessage(0)
    }

    /**
     * Stopping first also removes the reused player root from the container, so adding it again
     * does not fail on a view that still has a parent, and only one Screen exists at a time.
     */
    private fun rebind(device: NVLocalDeviceNode) {
        var player = this.videoBinding ?: run {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.fragment_simple_camera_player, null, false) as FragmentSimpleCameraPlayerBinding
        }
        this.videoBinding = player

        val binding = this.binding
        stopPlayer(binding)

        screen = Screen(this, device, ViewHolderImpl(player), false)
        binding.videoContainer.addView(player.root)

        screen?.apply { resume() }
    }

    /**
     * Nulling screen after release makes the lifecycle overrides below skip it until the next
     * rebind.
     */
    internal fun stopPlayer(binding: ActivityQuickAddDeviceBinding) {
        screen?.apply {
            pause()
            release()
        }
        screen = null
        binding.videoContainer.removeAllViews()
    }

    /**
     * These overrides forward window and lifecycle events only while a preview exists.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        screen?.apply { attachToWindow(this@QuickAddDeviceActivity) }
    }

    override fun onResume() {
        super.onResume()
        screen?.apply { resume() }
    }

    override fun onPause() {
        super.onPause()
        screen?.apply { pause() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        screen?.apply { detachFromWindow() }
    }

    /**
     * Removing messages first keeps a pending handler message from starting another search while
     * the finder and per-device tasks are being stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        lanDeviceHandler.removeCallbacksAndMessages(null)
        screen?.apply { release() }
        cameraFinder?.apply { stop() }
        synchronized(devices) {
            devices.forEach { it.value.task?.apply { stop() } }
        }
    }

    /**
     * The previous subscription is dropped before a new finder is built, and the finder is kept in
     * cameraFinder so onDestroy can stop it.
     */
    private fun discoveryDevices(duration: Int) {
        RxJavaUtils.unsubscribe(disposable)
        disposable = RxJavaUtils.createOnIO<NVLocalDeviceNode>(ObservableOnSubscribe {
            emitter ->
            val finder = NvCameraFinder(object : INvCameraFinderCallback {

                override fun onSearchStart() {}

                // Every found node gets its ability sync and fixed region and endpoints before it
                // is emitted; if the activity is finishing the stream completes early.
                override fun onDeviceFound(node: NVLocalDeviceNode) {
                    node.syncAbility()
                    node.region = "cn-north-1"
                    node.webEndpoint = "https://localweb.example"
                    node.iotEndpoint = "YOUR_IOT_ENDPOINT_ID.ats.iot.cn-north-1.amazonaws.com.cn"
                    emitter.onNext(node)
                    if (this@QuickAddDeviceActivity.isFinishing) emitter.onComplete()
                }

                // The marker is emitted so the consumer can tell the search has ended; it is
                // matched by identity, not by fields.
                override fun onSearchEnd() {
                    emitter.onNext(LANDeviceDiscovery.EMPTY_NODE)
                    emitter.onComplete()
                }

                override fun onConfigSucc(deviceID: String, ssid: String) {}
            })
            cameraFinder = finder
            finder.startSearch(duration, null)
        }, Consumer {
            synchronized(devices) {
                when {
                    it === LANDeviceDiscovery.EMPTY_NODE -> onDiscoverServiceStop()
                    else -> {
                        val device = devices[it.serialNumber]?.apply { updateTimesMs() } ?: LanDeviceModel(it).apply { updateTimesMs() }
                        devices[it.serialNumber] = device
                    }
                }
            }
        }, Consumer {
            LOGGER.error(Throwables.getStackTraceAsString(it))
        })
    }

    /**
     * Runs once per finished search: stale entries go, the rest are sorted by serial for a stable
     * list order, and the next cycle is scheduled unless finishing.
     */
    private fun onDiscoverServiceStop() {
        synchronized(devices) {
            val iterator = devices.iterator()
            val currentTimeMillis = System.currentTimeMillis()
            // drop devices that have not been seen for 10 seconds
            while(iterator.hasNext()) {
                val device = iterator.next()
               // With a device last seen at t=0, a search ending at 9.9 s keeps it and one ending
               // at 10.0 s removes it.
               if (currentTimeMillis - device.value.timeMills >= 10 * 1000)
                   iterator.remove()
            }
            val sorted = devices.values.sortedBy { it.device.serialNumber }
            LOGGER.debug("device: ${sorted.map { it.device.serialNumber }}}")
            adapter.update(sorted)
            // Message 1 leads to a search of duration 3, so after the first pass each cycle is a
            // 3-second wait and then a longer search.
            if(!isFinishing) lanDeviceHandler.sendEmptyMessageDelayed(1, 3000)
        }
    }

    /**
     * Per-device state kept across searches; statusText and canBeAdded are observable so the bound
     * row updates when the task reports progress.
     */
    class LanDeviceModel(val device: NVLocalDeviceNode) {
        var timeMills = 0L
        var status: DeviceBindingState = DeviceBindingState.WAIT_TILL_DEVICE_ONLINE
        val statusText = ObservableField<String>("")
        val canBeAdded = ObservableBoolean(true)
        var taskRunning = false
        var lastTimeStarted = 0L
        var task : DeviceBindingTask? = null

        fun updateTimesMs() {
            timeMills = System.currentTimeMillis()
        }

        /**
         * Three results mean the device is missing or already registered, so adding is disabled
         * for them; any other result leaves it enabled, and the text reads as state and result.
         */
        private fun update(info: BindingInfo) {
            this.status = info.state
            canBeAdded.set(when(info.result){
                ENvReturnResult.ERR_DEVICE_NOT_EXISTS -> false
                ENvReturnResult.ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER -> false
                ENvReturnResult.ERR_DEVICE_ALREADY_REG_TO_THIS_USER -> false
                else -> true
            })
            statusText.set("$status: ${info.result}")
        }

        fun execute(activity: QuickAddDeviceActivity, uiHandler: (Runnable) -> Unit) {
            // A second tap is ignored while a task is marked running and was started within the
            // last 180 seconds; after that a new task replaces it. taskRunning is set when one starts.
            if (taskRunning && System.currentTimeMillis() - lastTimeStarted <= 180*1000 && task != null) {
                LOGGER.debug("task for ${device.serialNumber} already running")
                return
            }
            // Reached on the first tap or once the window has lapsed: a task started at t=0 blocks
            // a tap at 179 s but not one at 181 s. The label takes the last four serial
            // characters, so a serial ending 7F3A gives A_TESTING-7F3A.
            val addressPair = NvAddressPair().apply { parse(device.address) }
            task = DeviceBindingTask(activity, device.serialNumber, "A_TESTING-${device.serialNumber.substring(device.serialNumber.length - 4)}",
                    device.wifiSSID, addressPair.host, device.offlineToken, true, object : DeviceBindingTask.Callback {
                // Only state changes reach the model; the other callbacks just log.
                override fun onStateChanged(info: BindingInfo) {
                    LOGGER.debug("BindingInfo.state: ${info.state}")
                    update(info)
                }

                override fun onDebugEvent(message: String) {
                    LOGGER.debug("message:$message")
                }

                override fun handleInternalError(e: NVAPIException) {
                    LOGGER.debug(Throwables.getStackTraceAsString(e))
                }

                override fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean) {
                    LOGGER.debug("s/n:${device.serialNumber}, firstMatched:$firstMatched")
                }

                override fun countDown(state: CountDownState, remaining: Long) {
                    LOGGER.debug("CountDownState:$state, remaining:$remaining")
                }
            }).apply { start() }
            // Set after start() so the guard above applies to the next tap.
            taskRunning = true
            lastTimeStarted = System.currentTimeMillis()
        }
    }

    private class LanDeviceHandler(private val activity: QuickAddDeviceActivity) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Returning here ends the cycle, since the next message is sent only from
            // onDiscoverServiceStop.
            if (activity.isFinishing) return
            // the first search is short, the periodic ones run longer
            activity.discoveryDevices(if (msg.what == 0) 1 else 3)
        }
    }

    /**
     * globalSelection holds the serial of the played device and is bound into every row as its
     * selection.
     */
    class Adapter(private val onPlayDevice: (device: LanDeviceModel) -> Unit,
                  private val onAddDevice: (device: LanDeviceModel) -> Unit) : BindingRecyclerViewAdapter<ItemLanDeviceBinding, LanDeviceModel>() {

        var globalSelection = ""

        override fun onCreateDataSet(): MutableList<LanDeviceModel> {
            return ArrayList()
        }

        /**
         * Listeners are set on each bind so a recycled row acts on the model now at its position.
         */
        override fun onBindViewHolder(parent: ViewGroup?, binding: ItemLanDeviceBinding?, holder: BindingViewHolder<ItemLanDeviceBinding>, position: Int) {
            binding?.apply {
                this.selection = globalSelection
                dataSet[position].apply {
                    btnPlay.setOnClickListener {
                        globalSelection = device.serialNumber
                        onPlayDevice.invoke(this)
                        // Every row is rebound so each one sees the new selection, not just the
                        // tapped one.
                        notifyDataSetChanged()
                    }
                    btnAdd.setOnClickListener { onAddDevice.invoke(this) }
                    model = this
                }
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_lan_device
        }
    }

    companion object {
        /**
         * Shared with the nested LanDeviceModel, which logs task progress through it.
         */
        internal val LOGGER = LoggerFactory.getLogger(QuickAddDeviceActivity::class.java)
    }
}
