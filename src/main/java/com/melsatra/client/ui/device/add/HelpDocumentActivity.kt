package com.melsatra.client.ui.device.add

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceHelpDocumentBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * A help, instructions or cloud-service document (RoutingAction.HELP, INSTRUCTIONS, DOCS): the page
 * the flow's help footprint names, in a web view whose links lead on into the flow. Back goes back
 * in the document first.
 */
class HelpDocumentActivity : AddDeviceActivityTpl() {

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    /**
     * Kept for the back key; null until onCreate.
     */
    private var binding: ActivityAddDeviceHelpDocumentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        val binding = DataBindingUtil.inflate<ActivityAddDeviceHelpDocumentBinding>(layoutInflater, R.layout.activity_add_device_help_document, null, false)
        this.binding = binding
        setInternalContentView(binding, tplBinding, tplModel)
        // A document has no page config of its own, so no buttons: the template leaves the bar as is.
        if (flowConfig?.pageConfig == null) tplModel.bottomBarVisible.set(false)
        binding.webView.setFlowConfig(flowConfig, tplModel)
    }

    override fun onBackPressedSupport() {
        // A step back inside the web view uses up the press; the activity's back runs only when it
        // can't go back, or the binding is null.
        if (binding?.webView?.canGoBackOnBackPressed() != true) {
            super.onBackPressedSupport()
        }
    }
}
