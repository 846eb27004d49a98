/*
 * Fills a full-screen two-column grid with live players for up to four devices and drives their
 * playback from the activity lifecycle. Devices reachable on the local network are chosen first,
 * and other online devices fill any remaining places. The adapter creates one Screen per grid
 * position the first time it is bound, then keeps it. It forwards attach, resume, pause, detach
 * and release to every screen, and it remembers the attached window so that screens created later
 * can join it.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ViewUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.MathUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityMultiCamerasPlayerBinding
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

class MultiCamerasPlayerActivity : BaseActivity() {
    private val adapter = Adapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.hideSystemUi(this)
        val binding = ActivityUtils.bindContentView<ActivityMultiCamerasPlayerBinding>(this, R.layout.activity_multi_cameras_player)
        val deviceNodes = ArrayList<NVLocalDeviceNode>()
        // prefer devices reachable on the local network, up to four
        for (node in NvManagers.SERVICE.node().nodes) {
            // contains compares nodes by equals, so a node that appears twice in the list is taken
            // once.
            if (node.reachable != ENvNodeReachable.LOCAL || deviceNodes.contains(node)) {
                continue
            }
            deviceNodes.add(node)
            LOG.debug("selected-device:{}", node.serialNumber)
            if(deviceNodes.size >= 4) {
                break
            }
        }
        // The second pass runs only when the local pass found fewer than four nodes. It skips
        // nodes already chosen, so a local node is never added twice.
        if(deviceNodes.size < 4) {
            for (node in NvManagers.SERVICE.node().nodes) {
                if (node.isOnline && !deviceNodes.contains(node)) {
                    deviceNodes.add(node)
                    LOG.debug("selected-device:{}", node.serialNumber)
                    if(deviceNodes.size >= 4) {
                        break
                    }
                }
            }
        }
        adapter.update(deviceNodes)
        // Two columns with at most four nodes gives at most a two by two grid.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        adapter.onAttachedToWindow(this)
    }

    override fun onResume() {
        super.onResume()
        // Hiding the system UI again on resume restores full screen when the activity comes back
        // to the foreground.
        ViewUtils.hideSystemUi(this)
        adapter.resume()
    }

    override fun onPause() {
        super.onPause()
        adapter.pause()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter.onDetachedFromWindow(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.release()
    }

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {}
    internal class Adapter: BindingRecyclerViewAdapter<FragmentSimpleCameraPlayerBinding, NVLocalDeviceNode>() {
        /**
         * Screens are indexed by adapter position. The list only grows, and an entry is reused
         * whenever its position is bound again.
         */
        private val screens = ArrayList<Screen>()
        /**
         * attached and windowContext are set while the window is attached, so a screen first
         * created in onBindViewHolder can be attached right away.
         */
        private var attached = false
        private var windowContext: Context? = null

        fun onAttachedToWindow(context: Context?) {
            // Each lifecycle method holds the screens lock while it forwards the call to every
            // screen.
            synchronized(screens) {
                attached = true
                windowContext = context
                Screen.Companion.control({ screen -> screen.attachToWindow(context) }, screens)
            }
        }
        fun resume() {
            synchronized(screens) {
                Screen.Companion.control({ obj: Screen -> obj.resume() }, screens)
            }
        }
        fun pause() {
            synchronized(screens) {
                Screen.Companion.control({ obj: Screen -> obj.pause() }, screens)
            }
        }
        fun onDetachedFromWindow(context: Context?) {
            synchronized(screens) {
                attached = false
                windowContext = null
                Screen.Companion.control({ screen -> screen.detachFromWindow() }, screens)
            }
        }
        fun release() {
            synchronized(screens) {
                Screen.Companion.control({ obj: Screen -> obj.release() }, screens)
            }
        }

        override fun onCreateDataSet(): MutableList<NVLocalDeviceNode> {
            return ArrayList()
        }

        override fun onBindViewHolder(
            parent: ViewGroup,
            binding: FragmentSimpleCameraPlayerBinding,
            holder: BindingViewHolder<FragmentSimpleCameraPlayerBinding>,
            position: Int
        ) {
            val context = RxUtils.getContext(binding)
            val node = dataSet[position]!!
            // A position below the list size already has a screen, so rebinding it does not start
            // a second player for the same cell.
            val existed = position < screens.size

            val screen = if (existed) {
                screens[position]
            } else {
                Screen(context, node, ViewHolderImpl(binding), true)
            }
            binding.playerModel = screen.model
            val width = parent.measuredWidth
            val height = parent.measuredHeight
            // Each cell is half the parent's longer side by half its shorter side; a 1920 by 1080
            // parent gives 960 by 540 cells in either orientation.
            val w = MathUtils.max(width, height) / 2
            val h = MathUtils.min(width, height) / 2
            ViewUtils.resetSize(binding.mediaPlayer, w, h)
            ViewUtils.resetSize(binding.osdView, w, h)
            ViewUtils.resetSize(binding.videoLoading, w, h)

            // A new screen is attached only if the window already is; otherwise onAttachedToWindow
            // attaches it later. It is then resumed and stored at the end of the list.
            if (!existed) {
                if (attached) {
                    screen.attachToWindow(windowContext)
                }
                screen.resume()
                screens.add(screen)
            }
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.fragment_simple_camera_player
    }
}
