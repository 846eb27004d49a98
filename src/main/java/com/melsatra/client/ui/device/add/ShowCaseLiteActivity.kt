/*
 * Builds the lite guide page. Its image area starts at a 16:9 height for the screen width and is
 * resized when AddDeviceUtils.setupShowCaseLite reports the image's resolution. The layout reads
 * that height from a one-field Model. Unlike the full show-case page, there is no video or cover
 * state, and the flow config is passed on even when it is null.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseLiteBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * The guide page of the lite flow: an image, a tip and a link, without video.
 */
class ShowCaseLiteActivity : AddDeviceActivityTpl() {

    class Model {
        @JvmField
        val height = ObservableInt(0)
    }

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceShowCaseLiteBinding>(layoutInflater, R.layout.activity_add_device_show_case_lite, null, false)
        val model = Model()
        val width = resources.displayMetrics.widthPixels
        // This is the default until the image reports its size; a width of 720 gives 720 * 9 / 16
        // = 405.
        model.height.set(width * 9 / 16)
        binding.model = model
        addToScrollView(binding, tplBinding)
        // Only the image resolution is used and the second value is ignored; a zero or negative
        // width or height keeps the default, so the division never divides by zero.
        AddDeviceUtils.setupShowCaseLite(binding, flowConfig) { imageResolution, _ ->
            if (imageResolution[0] > 0 && imageResolution[1] > 0) {
                // Example: a width of 720 and an 800x600 image give 720 * 600 / 800 = 540.
                model.height.set(width * imageResolution[1] / imageResolution[0])
            }
        }
    }
}
