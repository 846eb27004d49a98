/*
 * Shows a device's recordings by swapping page fragments in a single container.
 * onMediaComponentBuilt lets uiModel read the intent extras and the device. onCreate wires the
 * title bar and lets the tab layout report which recording kinds exist and which one is chosen.
 * Each choice goes to showPage, which reuses or creates the fragment for that type, hides the
 * previous one and tracks it in currentPage. onResume and onPause tell the current page when it
 * becomes visible or hidden, and the first onResume that finds a page hands it the requested start
 * time once.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.os.Bundle
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityCameraPlaybackPlayerBinding
import com.melsatra.mynetvue4.di.base.BaseMediaActivity
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity
import com.melsatra.mynetvue4.ui.history.HistoryItem
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

/**
 * Playback of a camera's recordings: a page for the cloud recording and one for the SD card, with
 * tabs when the device has both. Opened for a given time (a motion or ring event) it starts the
 * page at that time.
 */
class PlaybackFragmentActivity : BaseMediaActivity() {

    /**
     * Created with the activity, so uiModel.init in onMediaComponentBuilt has an object to fill.
     */
    private val uiModel = PlaybackFragmentModel()
    /**
     * Null when there is no device, since the layout is bound only after that check.
     */
    private var binding: ActivityCameraPlaybackPlayerBinding? = null
    /**
     * The page now shown; null until the tab layout first calls showPage.
     */
    private var currentPage: PageFragment? = null
    /**
     * The requested start time is handed to the first page shown once it is resumed, then
     * dropped.
     */
    private var autoStartPending = true

    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        uiModel.init(this, parser, deviceNode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a device, onCreate returns before any layout, tabs or pages exist.
        val device = deviceNode ?: return
        val binding: ActivityCameraPlaybackPlayerBinding = ActivityUtils.bindContentView(this, R.layout.activity_camera_playback_player)
        this.binding = binding
        binding.uiModel = uiModel
        // The title's back arrow goes through onBackPressedSupport, so it acts the same as the
        // system back key.
        binding.titleBar.setOnLeftBtnClick { onBackPressedSupport() }
        binding.titleBar.setOnRightBtnClick {
            TFCardPreferenceActivity.start(this, device.serialNumber, uiModel.title.get())
        }
        // Tabs show only when both kinds are supported: a device with SD card recording only gives
        // hasTabs false. The second callback opens the chosen type.
        binding.tabLayout.setup(device,
                { support7x24Recording, supportSDCardRecording -> uiModel.hasTabs.set(support7x24Recording && supportSDCardRecording) },
                { node, type -> showPage(node, type) })
    }

    override fun onResume() {
        super.onResume()
        // With no page yet, autoStartPending stays true, so the start time goes to the page found
        // by a later onResume.
        val page = currentPage ?: return
        page.onVisibilityChanged(true)
        if (autoStartPending) {
            autoStartPending = false
            val startTime = uiModel.startTimeMills
            // A start time of 0 or less means no event time to jump to, and the page is not asked
            // to auto start.
            if (startTime > 0) {
                // Posted to the root view so the page is asked after the current resume pass; if
                // there is no binding, nothing is posted.
                binding?.root?.post { page.checkAutoStart(startTime) }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        currentPage?.onVisibilityChanged(false)
    }

    private fun showPage(device: NVLocalDeviceNode, type: PlaybackType) {
        LOG.info("playback type: {}", type)
        uiModel.setType(device, type)
        // The chosen type is stored per device.
        PreferencesUtils.setRecentlyUsedPlaybackType(this, device, type)

        val manager = supportFragmentManager
        // The type name is the fragment tag, so choosing a type again finds the same fragment
        // instead of adding a second one.
        val tag = type.name
        // SD_CARD gets an SDCardPlaybackFragment and any other type gets a
        // CloudStoragePlaybackFragment, unless one is already registered under the tag.
        val page = manager.findFragmentByTag(tag) as PageFragment?
                ?: if (type == PlaybackType.SD_CARD) SDCardPlaybackFragment() else CloudStoragePlaybackFragment()
        val previous = currentPage
        // Choosing the page already shown does nothing, not even a transaction.
        if (previous === page) {
            return
        }
        val transaction = manager.beginTransaction()
        if (previous != null) {
            transaction.hide(previous)
            previous.onVisibilityChanged(false)
        }
        if (page.isAdded) {
            transaction.show(page)
        } else {
            transaction.add(R.id.fragment, page, tag)
        }
        // Committing now makes isAdded and isResumed below reflect this change. Allowing state
        // loss lets the switch happen even after the state has been saved.
        transaction.commitNowAllowingStateLoss()
        currentPage = page
        // A page that is not resumed yet hears of its visibility from the activity's onResume
        // instead.
        if (page.isResumed) {
            page.onVisibilityChanged(true)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, device: NVLocalDeviceNode) {
            IntentBuilder(context, PlaybackFragmentActivity::class.java)
                    .serialNum(device.serialNumber)
                    .start(context)
        }

        /**
         * Opens the playback at the time of a motion event.
         */
        @JvmStatic
        fun startForMotion(context: Context, device: NVLocalDeviceNode?, alertTime: Long) {
            // A null device opens nothing.
            if (device == null) {
                return
            }
            IntentBuilder(context, PlaybackFragmentActivity::class.java)
                    .serialNum(device.serialNumber)
                    .eventTime(alertTime)
                    .start(context)
        }

        /**
         * Opens the playback at the time of a ring.
         */
        @JvmStatic
        fun startForRing(context: Context, device: NVLocalDeviceNode, historyItem: HistoryItem) {
            // The ring's own alert time becomes the event time.
            IntentBuilder(context, PlaybackFragmentActivity::class.java)
                    .serialNum(device.serialNumber)
                    .eventTime(historyItem.alertTime)
                    .start(context)
        }
    }
}
