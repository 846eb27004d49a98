/*
 * Shows a QR code built from the flow config, with the Wi-Fi SSID as its title, inside the
 * template's scroll view. onCreate inflates the page and adds it to the template. Only when a flow
 * config is present does it fill the title and draw the code at the qr_code_size dimension. A tap
 * on the code opens a dialog that draws the same flow's code again at qrcode_max_width, and a tap
 * on the dialog's root closes it.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melsatra.android.dialog.DialogBindingCallback
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.onClicked
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeBigImageBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeImageBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * The QR code the device scans to join the Wi-Fi entered before: the network's name and its QR
 * code (AddDeviceUtils.generateQRCode); tapping the code shows it full screen.
 */
class QrCodeImageActivity : AddDeviceActivityTpl() {

    /**
     * Read lazily from the launching intent, so it is null when no extra was stored under
     * PARAM_FLOW_CONFIG.
     */
    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceQrCodeImageBinding>(layoutInflater, R.layout.activity_add_device_qr_code_image, null, false)
        // The content is added before the null check, so the empty layout still shows when no flow
        // config arrived.
        addToScrollView(binding, tplBinding)
        val flow = flowConfig ?: return
        // A missing model or SSID gives an empty title rather than leaving the layout's own text.
        binding.txtTitle.text = flow.model?.wifiSSID ?: ""
        AddDeviceUtils.generateQRCode(this, flow, binding.image, R.dimen.qr_code_size)
        binding.image.onClicked {
            AddDeviceDialogs.showBigQRCodeDialog(this, object : DialogBindingCallback<ActivityAddDeviceQrCodeBigImageBinding> {
                override fun onDialogContentViewBinding(dialog: NVDialogFragment?, binding: ActivityAddDeviceQrCodeBigImageBinding) {
                    // The lambda parameter named binding hides the page binding here, so this
                    // draws into the dialog's image, at the larger size.
                    AddDeviceUtils.generateQRCode(this@QrCodeImageActivity, flow, binding.image, R.dimen.qrcode_max_width)
                    binding.root.onClicked { NVDialogFragment.dismissDialog(this@QrCodeImageActivity, dialog) }
                }
            })
        }
    }
}
