/*
 * Builds a guide page whose media area takes its height from the screen width and the media's
 * aspect ratio. onCreate fills a Model of observable flags and a height that the layout reads. It
 * then passes the binding and flow config to AddDeviceUtils.setupShowCase with two callbacks: one
 * takes the reported image and video resolutions and resizes the media area, the other starts the
 * video with the action string as its uri. The binding is kept in a field so that onPause can stop
 * playback and clear the playing flag.
 */
package com.melsatra.client.ui.device.add

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * A guide page of the flow: an image or a video, a tip and a link, laid out by the page config.
 * Every path the router does not list opens here.
 */
class ShowCaseActivity : AddDeviceActivityTpl() {

    /**
     * State the show-case layout observes: whether the video plays, whether a cover may show,
     * whether the page has a video, and the media area's height in pixels.
     */
    class Model {
        @JvmField
        val playing = ObservableBoolean(false)
        @JvmField
        val supportCover = ObservableBoolean(false)
        @JvmField
        val hasVideo = ObservableBoolean(false)
        @JvmField
        val height = ObservableInt(0)
    }

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    /**
     * Null before onCreate; onPause reaches it through ?.run, so an early pause does nothing.
     */
    private var binding: ActivityAddDeviceShowCaseBinding? = null

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceShowCaseBinding>(layoutInflater, R.layout.activity_add_device_show_case, null, false)
        val model = Model()
        // The media area starts 16:9 to the screen width until the image says otherwise.
        val width = resources.displayMetrics.widthPixels
        // Example: a screen 1080 pixels wide gives 1080 * 9 / 16 = 607, because integer division
        // drops the .5.
        model.height.set(width * 9 / 16)
        // The cover is allowed only when neither the page config nor the product disables it; a
        // missing config or product counts as not disabled.
        model.supportCover.set(!(flowConfig?.pageConfig?.disableShowCaseCover ?: false) && !(flowConfig?.product?.disableShowCaseCover ?: false))
        binding.model = model
        this.binding = binding
        addToScrollView(binding, tplBinding)
        // Clears the playing flag when the video reaches its end by itself.
        binding.videoView.setOnCompletionListener { model.playing.set(false) }
        flowConfig?.let { flow ->
            AddDeviceUtils.setupShowCase(binding, flow, { imageResolution, videoResolution ->
                val resolution = if (model.hasVideo.get() && videoResolution != null) videoResolution else imageResolution
                // The video's resolution is used only when hasVideo is set and a video resolution
                // was reported. A zero or negative size keeps the current height and avoids
                // dividing by zero. Example: a 1080-pixel width and a 1280x720 resolution give
                // 1080 * 720 / 1280 = 607.
                if (resolution[0] > 0 && resolution[1] > 0) {
                    model.height.set(width * resolution[1] / resolution[0])
                }
            }) { action, _ -> playVideo(binding, model, action) }
        }
    }

    /**
     * The play button's action is the video's uri.
     */
    private fun playVideo(binding: ActivityAddDeviceShowCaseBinding, model: Model, uri: String) {
        binding.videoView.visibility = View.VISIBLE
        binding.videoView.setVideoURI(Uri.parse(uri))
        binding.videoView.start()
        model.playing.set(true)
    }

    override fun onPause() {
        super.onPause()
        binding?.run {
            // The video is paused only while it plays, but the flag is cleared in either case;
            // model is read through the binding and may be null.
            if (videoView.isPlaying) videoView.pause()
            model?.playing?.set(false)
        }
    }
}
