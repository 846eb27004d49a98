/*
 * Base screen for one step of an add-device flow. onCreate inflates a shared template with a title
 * bar, a scrolling middle and a bottom bar, and binds a fresh AddDeviceUiModel to it. When the
 * subclass supplies a FlowConfig, AddDeviceUtils fills the template's buttons and sends their
 * actions back through performAction. Methods marked MagicMethod are named entry points those
 * actions can reach: they open dialogs, the browser or system settings, or store entered serial
 * numbers and Wi-Fi credentials in the FlowConfig and advance the flow. Subclasses provide
 * flowConfig, finish setup in the four-argument onCreate, and may replace the middle area with the
 * scroll-view and content-view helpers.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melsatra.android.router.Router
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.MagicMethod
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.Throwables

abstract class AddDeviceActivityTpl : BaseActivity() {

    /**
     * Set during onCreate; while it is null, showBranches anchors its window to the window's decor
     * view instead.
     */
    private var binding: ActivityAddDeviceTplBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before flowConfig is first read below.
        Router.inject(this)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this,
            R.layout.activity_add_device_tpl
        ) as ActivityAddDeviceTplBinding
        val model = AddDeviceUiModel()
        binding.model = model
        this.binding = binding
        // Back uses the normal back handling, while close below ends the whole add flow.
        binding.titleBack.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                onBackPressedSupport()
            }
        })
        binding.titleClose.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // If the flow asks for it, close waits for the user to confirm in a dialog and
                // then terminates with confirmed=true; otherwise it terminates at once with false.
                if(showInterruptAlert()) {
                    AddDeviceDialogs.showInterruptAlertDialog(this@AddDeviceActivityTpl, {
                        terminate(true)
                    })
                } else {
                    terminate(false)
                }
            }
        })
        // flowConfig is an abstract property, so it is read once into a local and that one value
        // is used for the null check and setup.
        val flow = flowConfig
        if(flow == null) {
            LOG.warn("flow is null")
        } else {
            setupWorkFlow(binding, model, flow)
        }
        // This subclass hook runs even when flow is null, so implementations must cope with a null
        // flowConfig.
        onCreate(savedInstanceState, binding, model, flow)
    }

    /**
     * The default ends the flow the same way whatever confirmed is; overrides can tell the two
     * close paths apart.
     */
    protected open fun terminate(confirmed: Boolean) {
        AddDeviceUtils.terminateTheAddFlow(this)
    }

    private fun setupWorkFlow(binding: ActivityAddDeviceTplBinding, model: AddDeviceUiModel, flow: FlowConfig) {
        val footprint = flow.footprint
        LOG.debug("footprint: {}", footprint)
        // The callback gets an action string and its source. Empty actions are only logged, and
        // the rest are dispatched with this activity, which is how MagicMethod entry points get
        // reached.
        AddDeviceUtils.fillTemplate(this, model, flow, binding.positiveBtn, binding.negativeBtn, null)
        { action, source ->
            if(TextUtils.isEmpty(action)) {
                LOG.warn("handle invalid action: {}.{}", footprint, source)
            } else {
                LOG.debug("handle action: {} -> {}: action:{}", footprint, source, action)
                AddDeviceUtils.performAction(this@AddDeviceActivityTpl, flow, action)
            }
        }
    }

    protected open fun showInterruptAlert(): Boolean {
        val flow = flowConfig
        // With no flow, closing never asks for confirmation.
        return flow?.showInterruptAlert() ?: false
    }


    /**
     * 访问该方法，则弹出分支选择的浮动面板
     */
    @MagicMethod("showBranches")
    fun showBranches() {
        // Returns without a message when the flow, its page config or its branch parameters are
        // missing. If showing the window throws, the footprint and stack trace are logged and a
        // toast is shown.
        val flow = flowConfig?:return
        val footprint = flow.footprint
        try {
            LOG.debug("showBranches: footprint:{}", footprint)
            val anchorView = binding?.root ?: window.decorView
            val pageConfig = flow.pageConfig ?: return
            val branchParams = pageConfig.branch ?: return
            AddDeviceDialogs.showBranchSelectionWindow(this, flow, branchParams, anchorView)
        } catch (e: Exception) {
            LOG.error("footprint:{}, error:{}", footprint, Throwables.getStackTraceAsString(e))
            Toast.makeText(this, "@showBranches: branchParams is null!", Toast.LENGTH_LONG).show()
        }
    }

    @MagicMethod("learnMoreAboutWiFiBand")
    fun learnMoreAboutWiFiBand() {
        IntentUtils.browse(this, "https://support.example/hc/en-us/articles/360001498258")
    }

    @MagicMethod("changeNetwork")
    fun changeNetwork() {
        // The event is tracked before the app leaves for the system Wi-Fi settings screen.
        AddDeviceUtils.trackEvent(this, LOG, "User try enable WiFi")
        IntentUtils.showSystemWiFiSetting(this)
    }

    @MagicMethod("showManualInputView")
    fun showManualInputView() {
        EventTracker.track(this, TrackEvent("enter_id_manually"))
        // The first lambda runs when the dialog is dismissed and the second receives the entered
        // serial number. The showing hook runs only when the call reports that input is under way.
        val inputting = AddDeviceDialogs.showSerialNumberInputDialog(this, flowConfig,
            { dialog, context ->
                onInputDeviceIDDialogDismiss()
            },
            {
                handleRecognizedDeviceID(it)
            }
        )
        if(inputting) {
            onInputDeviceIDDialogShowing()
        }
    }

    protected open fun onInputDeviceIDDialogShowing() {
    }

    protected open fun onInputDeviceIDDialogDismiss() {
    }

    /**
     * Protected so subclasses can feed IDs they recognize through the same path as manual entry.
     * If flowConfig is null the ID is only logged and tracked.
     */
    protected fun handleRecognizedDeviceID(serialNumber: String) {
        LOG.info("startAddDeviceFlow: s/n: {}", serialNumber)
        EventTracker.userInputDeviceInfo(serialNumber)
        val flow = this.flowConfig
        if(flow != null) {
            // The footprint is overwritten before the flow starts, so later log lines name this
            // entry point.
            flow.footprint = "/AddDeviceV3/DeviceIDScanner"
            AddDeviceUtils.startAddDeviceFlow(this, flow, serialNumber)
        }
    }

    /**
     * Read at the end of handleInputtedWiFiInfo; the default false leaves this screen open.
     */
    protected open fun shouldFinishAfterInput(): Boolean {
        return false
    }


    @MagicMethod("playVideo")
    fun playVideo() {
        val flow = this.flowConfig?:return
        // Does nothing when the flow has no product.
        flow.product?. run {
            IntentUtils.browse(this@AddDeviceActivityTpl, setupDemoVideo)
        }
    }

    @MagicMethod("showManualEnterDialog")
    fun showManualEnterDialog() {
        // Passing null means no SSID is filled in ahead of time.
        showWiFiInputDialog(null)
    }

    @MagicMethod("checkNetwork")
    fun checkNetwork() {
        AddDeviceDialogs.showCheckPhoneNetworkDialog(this, flowConfig)
    }

    protected fun showWiFiInputDialog(knownSSID: String?) {
        AddDeviceDialogs.showWiFiInputDialog(this, knownSSID) { ssid, password ->
            handleInputtedWiFiInfo(ssid, password)
        }
    }

    /**
     * Stores the SSID and password on the flow config through chained setters, then runs the
     * page's success target. Any exception logs the serial number and SSID and shows the
     * unknown-error toast. A missing flow config returns before the finish check; otherwise the
     * finish check runs after both success and failure.
     */
    private fun handleInputtedWiFiInfo(ssid: String?, password: String) {
        var serialNumber: String? = null
        try {
            val flowConfig = flowConfig ?: return
            serialNumber = flowConfig.serialNumber
            flowConfig.withWifiSSID(ssid).withWifiPassword(password)

            val successTarget = flowConfig.pageConfig?.status?.successTarget
            AddDeviceUtils.performAction(this, flowConfig, successTarget)
        } catch (e: Exception) {
            LOG.error(
                "s/n:{}, ssid:{}, e:{}",
                serialNumber,
                ssid,
                Throwables.getStackTraceAsString(e)
            )
            showUnknownError()
        }

        if(shouldFinishAfterInput()) {
            finish()
        }
    }

    fun showUnknownError() {
        Toast.makeText(this, R.string.NVErrorCode_Uknown, Toast.LENGTH_SHORT).show()
    }

    /**
     * May be null, so each use here checks for null first.
     */
    protected abstract val flowConfig: FlowConfig?

    protected abstract fun onCreate(savedInstanceState: Bundle?, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel, flowConfig: FlowConfig?)

    protected fun addToScrollView(binding: ViewDataBinding, tplBinding: ActivityAddDeviceTplBinding) {
        val v = binding.root
        addToScrollView(v, tplBinding)
    }

    protected fun addToScrollView(view: View, tplBinding: ActivityAddDeviceTplBinding) {
        // Cleared first so the scroll view holds only the new child.
        tplBinding.scrollView.removeAllViews()
        tplBinding.scrollView.addView(view)
    }

    protected fun setInternalContentView(binding: ViewDataBinding, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel) {
        setInternalContentView(binding.root, tplBinding, tplModel)
    }

    /**
     * Removes the scroll view and puts v at child index 0, filling the space between the title bar
     * and the bottom bar.
     */
    protected fun setInternalContentView(v: View, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)

        layoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar)
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_bar)

        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, layoutParams)
    }

    /**
     * Same swap as setInternalContentView but with no placement rules, so v fills the whole
     * container at index 0, ahead of the bars in child order.
     */
    protected fun setBackgroundContentView(v: View, tplBinding: ActivityAddDeviceTplBinding, tplModel: AddDeviceUiModel) {
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT)

        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, layoutParams)
    }
}
