/*
 * Connects the plugin view's time seek bar and its file-not-found events to a
 * CameraPlaybackPresenter. bind waits for the fragment to supply a presenter with a model, points
 * that model's pluginModel at the view's model, and installs one handler as both of the view's
 * handlers. A drag runs beforeTimeChanged to hold the plugin, onTimeChanged to refresh the
 * timestamp text, onTimeSelected to check and seek, and afterTimeSelected to resume the plugin
 * panel. Presenter and view are held weakly, and the drag callbacks use !!, so both must still be
 * alive.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import com.melsatra.android.view.PlayerTimeSeekBar
import com.melsatra.client.utils.StringUtils
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

class PresenterPluginHandler(presenter: CameraPlaybackPresenter, view: PlaybackPluginView) : PlayerTimeSeekBar.OnTimeChangedListener,
    PlaybackPluginView.FileNotFoundHandler {
    companion object {
        val LOG = LoggerFactory.getLogger(PresenterPluginHandler::class.java.simpleName)!!

        @JvmStatic
        fun bind(fragment: CameraPlaybackFragment?, view: PlaybackPluginView?) {
            if (null == view || null == fragment) {
                LOG.warn("view:{}, fragment:{}", StringUtils.check(view), StringUtils.check(fragment))
                return
            }
            // A consumer call with a null presenter or a presenter without a model binds nothing.
            fragment.addPresenterConsumer { presenter ->
                if (null != presenter && null != presenter.model) {
                    LOG.debug("bind: presenter:{}, view:{}, model:{}", presenter, view, presenter.model)
                    presenter.model!!.pluginModel = view.model
                    val handler = PresenterPluginHandler(presenter, view)
                    view.setTimeChangedHandler(handler)
                    view.setFileNotFoundHandler(handler)
                }
            }
        }

    }

    private val presenterRef = WeakReference(presenter)
    private val viewRef = WeakReference(view)

    override fun beforeTimeChanged(seekBar: PlayerTimeSeekBar) {
        presenterRef.get()!!.holdPlugin()
    }

    override fun onTimeChanged(seekBar: PlayerTimeSeekBar, timeText: String, timeMills: Long) {
        viewRef.get()!!.updateTimestampText(timeMills)
    }

    override fun onTimeSelected(seekBar: PlayerTimeSeekBar, timeText: String, timeMills: Long) {
        val startTimeMills = timeMills

        val presenter = presenterRef.get()
        val view = viewRef.get()
        val currMills = System.currentTimeMillis()
        // A time of zero or less is logged and ignored. A time at or after now, counted in
        // milliseconds, takes the file-not-found path: with now at 1000, a selection of 1000 or
        // 1500 counts as not found.
        if (startTimeMills <= 0 || startTimeMills >= currMills) {
            LOG.warn("setTime: fileNotFound, startTime:{}, currMills:{}", startTimeMills, currMills)
            if (startTimeMills >= currMills) {
                handleFileNotFound()
            }
            return
        }
        LOG.info("setTime: timeText:{}, timestamp:{}, currMills:{}, presenter:{}, view:{}"
            , timeText, startTimeMills, currMills, StringUtils.check(presenter), StringUtils.check(view))
        // The view shows the selected time before the presenter seeks to it.
        view!!.setTimeOnSelected(startTimeMills)
        presenter?.seek(startTimeMills)
    }

    override fun afterTimeSelected(seekBar: PlayerTimeSeekBar) {
        presenterRef.get()!!.resumePluginPanel()
    }

    /**
     * Also called by the view as its FileNotFoundHandler, and each side is updated only if it is
     * still alive.
     */
    override fun handleFileNotFound() {
        val presenter = presenterRef.get()
        val view = viewRef.get()
        LOG.warn("setTimeOnFileNotFound: presenter:{}, plugin:{}"
            , StringUtils.getClassSimpleName(presenter), StringUtils.getClassSimpleName(view))

        view?.setTimeOnFileNotFound()
        presenter?.handlePlaybackFileNotFound()
    }

}
