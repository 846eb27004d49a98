/*
 * Builds the view holder for the live or doorbell player screen and then carries that holder
 * through the screen's lifecycle by forwarding calls to its views. The presenter reaches the media
 * view, control bar, plugin panel and recording stop button through bindPresenter and
 * attachToWindow. detachFromWindow clears the control bar and panel listeners that attachToWindow
 * set, and release frees the views. Most methods do nothing for a null holder, while
 * createViewHolder rejects nulls with an exception. The retry button holds the presenter only
 * through a weak reference kept in the view's tag.
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.activity.NvFragmentActivityTpl
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.databinding.ActivityCameraDoorbellPlayerBinding
import com.melsatra.mynetvue4.databinding.ActivityCameraLivePlayerBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellPlayerActivity
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.utils.MediaRecorder
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object PlayerViewHolderUtils {
    private val LOG: Logger = LoggerFactory.getLogger(PlayerViewHolderUtils::class.java.simpleName)

    @JvmStatic
    fun createViewHolder(activity: PlayerActivityTpl?, binding: ViewDataBinding?): PlayerViewHolder {
        // Throws IllegalArgumentException naming both arguments when either one is null.
        require(activity != null && binding != null) { "activity=$activity,binding=$binding" }
        // The binding cast follows the activity type, so a LivePlayerActivity paired with a
        // doorbell binding fails with ClassCastException rather than the IllegalArgumentException
        // below.
        return when {
            activity is LivePlayerActivity -> {
                LivePlayerViewHolder(activity as NvFragmentActivityTpl, binding as ActivityCameraLivePlayerBinding)
            }
            activity is DoorBellPlayerActivity -> {
                DoorBellPlayerViewHolder(activity as NvFragmentActivityTpl, binding as ActivityCameraDoorbellPlayerBinding)
            }
            else -> throw IllegalArgumentException("activity=${activity.javaClass.simpleName},binding=${binding.javaClass.simpleName}")
        }
    }

    fun setup(holder: PlayerViewHolder?, playerModel: PlayerModel?, device: NVLocalDeviceNode?) {
        if (holder == null) {
            return
        }

        // The back button acts only while the context is an NvFragmentActivityTpl that is not
        // finishing, so taps during teardown are ignored.
        holder.titleBar?.setOnLeftBtnClick(object : View.OnClickListener {
            override fun onClick(view: View) {
                val context = holder.context
                if (isContextValid(holder) && context is NvFragmentActivityTpl) {
                    context.onBackPressedSupport()
                }
            }
        })

        // When a plugins panel exists, playerModel and device must be non-null or the !! operators
        // throw NullPointerException.
        holder.pluginsPanel?.let { panel: PluginContainerPanel ->
            panel.setViewPagerAdapter(PluginContainerPanel.NvUiCameraBottomBarPagerAdapter(playerModel!!, device!!))
            panel.setPluginPanelProvider(holder)
            // the panels of the orientation the player opens in; a turn of the screen reloads them
            panel.reloadPluginPanels(device, playerModel.isFullScreen.get())
        }

        val context = holder.context
        // The loading animation colour is applied only after the activity has resumed, and only
        // when the holder's context is a valid NvActivityTpl.
        if (isContextValid(holder) && context is NvActivityTpl) {
            holder.lottieLoadingView?.let {
                RxJavaUtils.runOnUiThreadAfterResumed(context, object : Consumer<Boolean> {
                    override fun accept(b: Boolean) {
                        LottieUtils.setLoadingColorCommon(it)
                    }
                })
            }
        }
    }

    /**
     * A null presenter leaves the media view's current presenter untouched.
     */
    fun bindPresenter(holder: PlayerViewHolder?, presenter: PlayerPresenterTpl?) {
        holder?.let { h: PlayerViewHolder ->
            h.mediaPlayerView?.let { m: MediaPlayerView ->
                if (presenter  != null) {
                    m.setPresenter(presenter)
                }
            }
        }
    }

    @JvmStatic
    fun attachToWindow(context: Context?, holder: PlayerViewHolder?, presenter: PlayerPresenterTpl?, playerModel: PlayerModel?) {
        // Control bar clicks and sub-menu visibility changes go to the presenter, which may be
        // null here.
        holder?.let { h: PlayerViewHolder ->
            h.controlBar?.let { b: ControlBar ->
                b.setOnItemClickListener(presenter)
                b.setOnSubMenuVisibilityChangedListener(presenter)
            }

            h.pluginsPanel?.setPluginPanelProvider(h)
            h.pluginsPanel?.setup(playerModel, presenter)

            // The recorder is read from the presenter at click time, so a recording started after
            // attach can still be stopped; with no recorder the click is only logged.
            h.recordingView?.setMediaRecorderStopClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val recorder: MediaRecorder? = presenter?.mediaRecorder
                    if (recorder == null) {
                        LOG.warn("ignore stop without recorder!")
                        return
                    }
                    recorder.stop(context, false)
                }
            })

            // Hiding the control bars last means they start hidden after every attach.
            presenter?.hideControlBars()
        }
    }

    /**
     * Only the media view is told about the orientation change, and plugin panels are reloaded
     * separately through reloadPluginsPanel.
     */
    @JvmStatic
    fun handleScreenOrientationChanged(holder: PlayerViewHolder?, isLandscape: Boolean, isManual: Boolean) {
        holder?.let { h: PlayerViewHolder ->
            h.mediaPlayerView?.onScreenOrientationChanged(isLandscape, isManual)
        }
    }

    @JvmStatic
    fun resume(holder: PlayerViewHolder?) {
        // The media view resumes before the plugin panels, and pause keeps the same order.
        holder?.let { h: PlayerViewHolder ->
            h.mediaPlayerView?.onResume()
            h.resumePluginPanels()
        }
    }

    @JvmStatic
    fun pause(holder: PlayerViewHolder?) {
        holder?.let { h: PlayerViewHolder ->
            h.mediaPlayerView?.onPause()
            h.pausePluginPanels()
        }
    }

    @JvmStatic
    fun detachFromWindow(holder: PlayerViewHolder?) {
        // Clears the listeners set in attachToWindow so the control bar and panel stop calling
        // into the presenter once detached.
        holder?.let { h: PlayerViewHolder ->
            h.pluginsPanel?.setPluginPanelProvider(null)
            h.controlBar?.let { b: ControlBar ->
                b.setOnItemClickListener(null)
                b.setOnSubMenuVisibilityChangedListener(null)
            }
        }
    }

    @JvmStatic
    fun release(holder: PlayerViewHolder?) {
        // Frees the views without clearing their listeners, which detachFromWindow does
        // separately.
        holder?.let { h: PlayerViewHolder ->
            h.mediaPlayerView?.release()
            h.controlBar?.release()
            h.pluginsPanel?.release()
            h.audioOnlyButton?.release()
            h.releasePluginPanels()
        }
    }

    fun reloadPluginsPanel(holder: PlayerViewHolder?, device: NVLocalDeviceNode?, isLandscape: Boolean, isManual: Boolean) {
        if (holder == null) {
            return
        }
        // The panels are rebuilt for the new orientation before the activity hears of it, and
        // contexts that are not PlayerActivityTpl only get the panel reload.
        holder.pluginsPanel?.reloadPluginPanels(device, isLandscape)
        val context = holder.context
        if (context is PlayerActivityTpl) {
            context.onSensorScreenOrientationChanged(isLandscape, isManual)
        }
    }

    /**
     * When ignoredStatus is true the failure dialog is skipped and a click always tries to resume
     * the camera.
     */
    fun setRetryViewOnClickListener(holder: PlayerViewHolder?, presenter: PlayerPresenterTpl, ignoredStatus: Boolean) {
        if (holder == null) {
            return
        }
        holder.retryView?.let { v: View ->
            // The presenter is kept weakly in the view's tag so the listener does not hold it.
            v.tag = WeakReference(presenter)
            v.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    try {
                        val tag: Any? = v.tag
                        // A tag cleared or replaced by other code lands here, and the exception is
                        // caught and logged below.
                        if (tag == null) {
                            throw NullPointerException("null cannot be cast to non-null type java.lang.ref.WeakReference<com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl?>")
                        } else {
                            // If the presenter has been collected, get() returns null and the !!
                            // below throws, so the click is only logged.
                            val tpl: PlayerPresenterTpl? = (tag as WeakReference<*>).get() as PlayerPresenterTpl?
                            if (!ignoredStatus && PlayerDialogs.showPlayFailureDialog(v.context, tpl!!.device)) {
                                return
                            } else {
                                tpl!!.doExecuteResumeCamera()
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure inside the click is logged with its stack trace and never
                        // rethrown.
                        LOG.error(Throwables.getStackTraceAsString(e))
                    }
                }
            })
        }
    }

    /**
     * Valid means the holder and its context are non-null and the context is not a finishing
     * Activity, so non-Activity contexts always count as valid.
     */
    @JvmStatic
    fun isContextValid(holder: PlayerViewHolder?): Boolean {
        if (holder == null) {
            return false
        }
        val context = holder.context ?: return false
        if (context is Activity && context.isFinishing()) {
            return false
        }
        return true
    }
}
