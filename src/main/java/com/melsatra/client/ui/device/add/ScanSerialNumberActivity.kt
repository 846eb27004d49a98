/*
 * Hosts the camera scanner on the add-device template page and routes each decoded code. onCreate
 * puts the layout into the template and creates an NvCaptureManager over the barcode view, with
 * this activity as its result handler. The activity then forwards resume, pause, saved state and
 * destroy to that manager. Each result is checked with AddDeviceUtils.isValidSerialNumber and goes
 * either to handleRecognizedDeviceID or to the invalid-code dialog. The enter-ID dialog hooks
 * pause and resume the same manager.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.zxing.integration.android.IntentResult
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.databinding.ActivityScanSerialNumberBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.ui.qrcode.NvCaptureManager

/**
 * Reading the device ID from the QR code on the device label with the camera (NvCaptureManager).
 * A valid ID goes on as an entered one does; any other code is shown as invalid and scanning
 * resumes. The camera rests while the enter-ID dialog is open.
 */
class ScanSerialNumberActivity : AddDeviceActivityTpl(), NvCaptureManager.NvCaptureResultHandler {

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    /**
     * Null until onCreate runs; every use goes through ?., so lifecycle calls that come earlier do
     * nothing.
     */
    private var capture: NvCaptureManager? = null

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityScanSerialNumberBinding>(layoutInflater, R.layout.activity_scan_serial_number, null, false)
        setInternalContentView(binding, tplBinding, tplModel)
        capture = NvCaptureManager(this, binding.barcodeView, this)
    }

    override fun handleScanResult(result: IntentResult) {
        // The decoded text goes to the validity check as is, without a null test here.
        val serialNumber = result.contents
        if (AddDeviceUtils.isValidSerialNumber(serialNumber)) {
            handleRecognizedDeviceID(serialNumber)
        } else {
            LOG.warn("invalid device QR code: {}", serialNumber)
            // The camera is told to resume only from this dialog's click listener, not when the
            // dialog is shown.
            AddDeviceDialogs.createInvalidQRCodeDialog(this, View.OnClickListener { capture?.onResume() })
                .show(this, "invalid-device-qrcode")
        }
    }

    override fun handleScanTimeout() {
        // No timeout is set on this scanner.
        LOG.warn("scan timeout")
    }

    override fun onInputDeviceIDDialogShowing() {
        // Pairs with onInputDeviceIDDialogDismiss below, which resumes the same manager.
        capture?.onPause()
    }

    override fun onInputDeviceIDDialogDismiss() {
        capture?.onResume()
    }

    override fun onResume() {
        super.onResume()
        capture?.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so the manager writes its own state into the same bundle.
        capture?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The manager is released before the superclass's onDestroy, while onResume and onPause
        // call super first.
        capture?.onDestroy()
        super.onDestroy()
    }
}
