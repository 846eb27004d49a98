/*
 * Panel view for the live talk tab. init inflates a data-bound layout into the panel and passes
 * the building of a microphone bitmap to an IO subscription; its callbacks create the floating
 * microphone helper around the talk button. setPresenter and setPlayerModel push values into the
 * binding. setVisibilityChangedListener returns early when the presenter is missing and does
 * nothing when the helper is missing, so the listener is attached by whichever of setPresenter or
 * the bitmap callbacks runs last. release frees the helper and clears the binding variables.
 */
package com.melsatra.mynetvue4.ui.device.player.live

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.NvFloatingMicrophoneViewHelper
import com.melsatra.android.view.NvFloatingView
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerLiveControlPanelBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class LivePluginPanel : PluginPanelTpl {
    /**
     * Null until init inflates the layout, so every binding access uses a safe call.
     */
    private var binding: ViewCameraPlayerLiveControlPanelBinding? = null
    /**
     * Set only from the bitmap callbacks, so it can still be null after init returns.
     */
    private var microphoneViewHelper: NvFloatingMicrophoneViewHelper? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    )

    override fun init(context: Context, attributeSet: AttributeSet?) {
        super.init(context, attributeSet)
        // Passing true attaches the inflated layout directly under this panel.
        val binding: ViewCameraPlayerLiveControlPanelBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_camera_player_live_control_panel, this, true
        )
        this.binding = binding
        // The bitmap is built through subscribeOnIO instead of inline in init.
        RxJavaUtils.subscribeOnIO(
                Callable { BitmapUtils.createXmlBitmap(resources, R.drawable.nv_v5_player_microphone_on_layers, 1) },
                Consumer<Bitmap?> { bitmap: Bitmap? ->
                    LOG.debug("bitmap: {}", bitmap)
                    microphoneViewHelper = NvFloatingMicrophoneViewHelper(
                            context, binding.btnTalk.floatingHostView, bitmap
                    )
                    setVisibilityChangedListener()
                },
                Consumer<Throwable> { err: Throwable ->
                    LOG.debug("err: {}", Throwables.getStackTraceAsString(err))
                    // On failure the helper is built without a bitmap, so the talk button gets a
                    // helper in both outcomes.
                    microphoneViewHelper = NvFloatingMicrophoneViewHelper(
                            context, binding.btnTalk.floatingHostView
                    )
                    setVisibilityChangedListener()
                }
        )
    }

    override fun getPanelTitle(context: Context?): String? {
        return context?.getString(R.string.LivePlay_Tab_Talk)
    }

    override fun setPlayerModel(playerModel: PlayerModel) {
        // Does nothing if called before init has created the binding.
        binding?.playerModel = playerModel
    }

    override fun getPresenter(): PlayerPresenterTpl? {
        return super.getPresenter()
    }

    override fun setPresenter(presenter: PlayerPresenterTpl?) {
        super.setPresenter(presenter)
        // A presenter of any other type throws ClassCastException here; null passes through as
        // null.
        binding?.setPresenter(presenter as LivePlayerPresenter?)
        // Tries to attach the listener again now that a presenter is set; it has effect only if
        // the helper already exists.
        setVisibilityChangedListener()
    }

    private fun setVisibilityChangedListener() {
        // The presenter is read back from the binding, so it is null before init and after
        // release.
        val presenter: LivePlayerPresenter = binding?.presenter ?: return
        microphoneViewHelper?.setVisibilityChangedListener(MicrophoneViewVisibilityChangedListener(presenter))
    }

    override fun release() {
        super.release()
        // After release the binding's presenter is null, so any later listener attach returns
        // early.
        microphoneViewHelper?.release()
        binding?.playerModel = null
        binding?.presenter = null
    }

    override fun shouldPresentOnReload(device: NVLocalDeviceNode?, isLandscape: Boolean): Boolean {
        // Always true, whatever the device and orientation.
        return true
    }

    /**
     * Holds the presenter weakly so the microphone helper does not keep it alive; events that
     * arrive after it is collected are dropped.
     */
    private class MicrophoneViewVisibilityChangedListener(presenter: LivePlayerPresenter) : NvFloatingView.OnFloatingViewVisibilityChangedListener {
        val presenterRef: WeakReference<LivePlayerPresenter>
        override fun onFloatingViewVisibilityChanged(visible: Boolean) {
            val presenter = presenterRef.get()
            LOG.debug("presenter: {}", presenter)
            if (presenter != null) {
                presenter.onFloatingViewVisibilityChanged(visible)
            }
        }

        init {
            presenterRef = WeakReference(presenter)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(LivePluginPanel::class.java.simpleName)
    }
}
