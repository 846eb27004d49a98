package com.melsatra.client.ui.device.add

import android.os.Bundle
import com.melsatra.android.utils.onClicked
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.RoutingAction

/**
 * Naming the device just added: the product's recommended names or one typed in
 * (NameDevicePresenter). The positive button, enabled while a name is picked, renames the device
 * and ends the flow.
 */
class NameDeviceActivity : AddDeviceActivityTpl() {

    override val flowConfig: FlowConfig? by lazy {
        intent.getParcelableExtra<FlowConfig>(RoutingAction.PARAM_FLOW_CONFIG)
    }

    override fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?) {
        // The recommended names are null when the flow has no product.
        val presenter = NameDevicePresenter(this, tplModel, flowConfig, flowConfig?.product?.recommendNames)
        setInternalContentView(presenter.root, tplBinding, tplModel)
        // A button text from the page config wins; Next is only the fallback.
        if (tplModel.positiveBtnText.get().isNullOrEmpty()) {
            tplModel.positiveBtnText.set(getString(R.string.AddDeviceFlow_Button_Next))
        }
        // The bar and button show whatever the page config says, since the name is confirmed only
        // through this button.
        tplModel.bottomBarVisible.set(true)
        tplModel.positiveBtnVisible.set(true)
        tplBinding.positiveBtn.onClicked { presenter.nameDevice() }
    }
}
