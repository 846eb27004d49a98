/*
 * Shows one camera's live video in a floating window and lets the user drag the window by its
 * title bar. activate inflates the layout, starts a Screen for the device, adds the window through
 * a WindowViewController and attaches a DragTouchListener that reports through a
 * DragListenerProxy. deactivate pauses, detaches and releases the Screen, then removes the touch
 * listener and the window. The mIsActivated flag makes repeated activate or deactivate calls do
 * nothing until the other one has run. Positions are converted between the window's corner and its
 * center, and clamped to the display bounds.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.graphics.Point
import android.graphics.PointF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.ContextUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.utils.DevicePickerWindow
import io.mattcarroll.hover.Dragger
import io.mattcarroll.hover.window.WindowViewController
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CameraPlayerDragger(context: Context?, device: NVLocalDeviceNode): Dragger {
    private val binding: FragmentSimpleCameraPlayerBinding
    private val windowCtrl: WindowViewController
    private val dragProxy: DragListenerProxy
    private var mIsActivated = false
    private var mIsDebugMode = false
    private var screen: Screen? = null
    private val device: NVLocalDeviceNode
    /**
     * The shorter display side is used as the width and the longer as the height, so clamping
     * always assumes portrait; a 1920x1080 display gives screenWidth 1080 and screenHeight 1920.
     */
    private val screenWidth: Int
    private val screenHeight: Int

    init {
        this.device = device
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.fragment_simple_camera_player,
                null,
                false)
        windowCtrl = WindowViewController(ContextUtils.getSystemService(context!!, Context.WINDOW_SERVICE) as WindowManager)
        dragProxy = DragListenerProxy()
        val dm = ViewUtils.getDisplayMetrics(context)
        screenWidth = MathUtils.min(dm.widthPixels, dm.heightPixels)
        screenHeight = MathUtils.max(dm.widthPixels, dm.heightPixels)
    }

    override fun activate(l: Dragger.DragListener, dragStartCenterPosition: Point) {
        activateDelegate(l, dragStartCenterPosition)
    }
    /**
     * The listener may be null on the device-picker path, and the proxy then forwards no drag
     * events. A call made while the window is already active is ignored.
     */
    fun activateDelegate(l: Dragger.DragListener?, dragStartCenterPosition: Point) {
        if (! mIsActivated) {
            if (l != null) {
                dragProxy.setHandler(l)
            }
            createTouchControlView(dragStartCenterPosition)
            setDragListenerEnabled(true)
            mIsActivated = true
        }
    }

    /**
     * The Screen is stopped before its window is removed, but the field keeps the released Screen,
     * so a later activate builds a fresh one.
     */
    override fun deactivate() {
        if (mIsActivated) {
            screen?.pause()
            screen?.detachFromWindow()
            screen?.release()
            setDragListenerEnabled(false)
            destroyTouchControlView()
            mIsActivated = false
        }
    }

    override fun enableDebugMode(isDebugMode: Boolean) {
        mIsDebugMode = isDebugMode
        updateTouchControlViewAppearance()
    }

    private fun createTouchControlView(dragStartCenterPosition: Point) {
        val context = RxUtils.getContext(binding)
        val rootView = rootView
        binding.floatingWindowTitleBar.visibility = View.VISIBLE
        binding.playDevice.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                deactivate()
                // The floating window is closed before the full-screen player opens, so the same
                // device does not keep playing in both places.
                LivePlayerActivity.start(context, device)
            }
        })
        binding.playDevice.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                test(context, binding.floatingWindowTitleBar, this@CameraPlayerDragger)
                return true
            }
        })
        binding.closeWindow.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                deactivate()
            }
        })
        // The video is as wide as the shorter decor side minus 100 px and is 16:9; a 1080 side
        // gives width 980 and height 9*980/16 = 551 after integer division.
        val width = ViewUtils.getDecorViewMinLengthOfSide(context) - HORIZONTAL_MARGIN
        val height = 9 * width / 16
        screen = create(binding, device, width, height)
        // "---" is shown when the Screen has no device. The label shows the name alone when it
        // equals the serial number, otherwise "name(serial)".
        val deviceName = if (screen?.device != null) screen!!.device!!.deviceName else "---"
        val serialNumber = if (screen?.device != null) screen!!.device!!.serialNumber else "---"
        binding.deviceName.text = if (deviceName == serialNumber) deviceName else String.format("%s(%s)", deviceName, serialNumber)

        // The window is taller than the video by a title-bar dimension, so the bar sits above the
        // 16:9 area.
        val viewHeight = height + context.resources.getDimensionPixelSize(R.dimen.nvued_48px)
        windowCtrl.addView(width, viewHeight, true, rootView)
        windowCtrl.moveViewTo(rootView,
                dragStartCenterPosition.x - rootView.width / 2,
                dragStartCenterPosition.y - rootView.height / 2)
        updateTouchControlViewAppearance()
    }

    private fun destroyTouchControlView() {
        windowCtrl.removeView(rootView)
    }

    private fun updateTouchControlViewAppearance() {
        // Debug mode paints a translucent red background, otherwise a half-transparent black one.
        rootView.setBackgroundColor(if (mIsDebugMode) 0x44FF0000.toInt() else 0x7F_00_00_00.toInt())
    }

    val viewPosition: Point
        get() = windowCtrl.getViewPosition(rootView)

    val dragViewCenterPosition: PointF
        get() {
            val pos = viewPosition
            return convertCornerToCenter(PointF(pos.x.toFloat(), pos.y.toFloat()))
        }

    fun moveDragViewTo(centerPosition: PointF) {
        val corner = convertCenterToCorner(centerPosition)
        // Clamping keeps the whole window on screen; a 980 px wide window on a 1080 px wide screen
        // can have a corner x only from 0 to 100.
        corner.x = MathUtils.getBetween(corner.x, 0f, screenWidth - viewWidth.toFloat())
        corner.y = MathUtils.getBetween(corner.y, 0f, screenHeight - viewHeight.toFloat())
        windowCtrl.moveViewTo(rootView, corner.x.toInt(), corner.y.toInt())
    }

    private fun convertCornerToCenter(cornerPosition: PointF): PointF {
        val centerPosition = PointF()
        centerPosition.x = cornerPosition.x + viewWidth / 2f
        centerPosition.y = cornerPosition.y + viewHeight / 2f
        return centerPosition
    }

    private fun convertCenterToCorner(centerPosition: PointF): PointF {
        val cornerPosition = PointF()
        cornerPosition.x = centerPosition.x - viewWidth / 2f
        cornerPosition.y = centerPosition.y - viewHeight / 2f
        return cornerPosition
    }

    private val rootView: View
        get() = binding.root

    private val viewWidth: Int
        get() = rootView.width

    private val viewHeight: Int
        get() = rootView.height

    private val dragView: View
        get() = binding.floatingWindowTitleBar

    private fun setDragListenerEnabled(isEnabled: Boolean) {
        val context = RxUtils.getContext(binding)
        // A new DragTouchListener is created on each enable, and passing null removes touch
        // handling from the title bar.
        val listener = if (isEnabled) DragTouchListener(context, this, dragProxy) else null
        dragView.setOnTouchListener(listener)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(CameraPlayerDragger::class.java.simpleName)
        private const val DEBUGGABLE = false
        private const val HORIZONTAL_MARGIN = 100

        /**
         * The player, OSD and loading views are resized to the video size first. The Screen's
         * model is then bound to the layout, and the Screen is attached and resumed before it is
         * returned, so the caller must later release it.
         */
        private fun create(binding: FragmentSimpleCameraPlayerBinding, device: NVLocalDeviceNode,
                   width: Int, height: Int): Screen {
            val context = RxUtils.getContext(binding)
            ViewUtils.resetSize(binding.mediaPlayer, width, height)
            ViewUtils.resetSize(binding.osdView, width, height)
            ViewUtils.resetSize(binding.videoLoading, width, height)
            val screen = Screen(context, device, ViewHolderImpl(binding))
            binding.playerModel = screen.model
            screen.attachToWindow(context)
            screen.resume()
            return screen
        }

        private fun getAnyDevice(): NVLocalDeviceNode? {
            var node: NVLocalDeviceNode? = null
            NvManagers.SERVICE.node().nodes.firstOrNull { it.reachable == ENvNodeReachable.LOCAL }?.let {
                node = it
            }
            if (node == null) {
                node = NvManagers.SERVICE.node().nodes.firstOrNull { it.isOnline }?.let {
                    it
                }
            }
            return node
        }

        /**
         * Opens the device picker with no existing window, so the new window starts from point (0,
         * 0).
         */
        fun test(context: Context, anchor: View) {
            test(context, anchor, null)
        }

        /**
         * ESP devices are filtered out of the picker. Choosing a device with a non-empty serial
         * number opens a new window at the old window's position, then closes the old one. The
         * picker is dismissed whatever was chosen.
         */
        private fun test(context: Context, anchor: View, oldDragger: CameraPlayerDragger?) {
            DevicePickerWindow(context, anchor, ViewUtils.getHalfScreenHeight(context),
                    { _, type -> !type.isESPDevice },
                    { window, it ->
                        if (! TextUtils.isEmpty(it.serialNumber)) {
                            val pos = oldDragger?.viewPosition ?: Point(0, 0)
                            CameraPlayerDragger(context, it).activateDelegate(null, pos)
                            oldDragger?.deactivate()
                        }
                        window.dismiss()
                    }).show()
        }
    }
}
