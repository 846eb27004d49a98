/*
 * Builds and shows the dialogs and the bottom popup for the add-device flow, each as a static
 * method on one object that Java can call through @JvmStatic. Most methods create an
 * NVDialogFragment from a DialogConfig, add buttons in order and show it under a fixed tag. The ID
 * and Wi-Fi input dialogs instead hand their layout binding to a DialogFlow, whose onNext block
 * runs when the positive button calls next. Choices are reported through EventTracker, and routing
 * goes through AddDeviceUtils or RoutingAction with the FlowConfig, whose model can record the
 * connection method.
 */
package com.melsatra.client.ui.device.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogBindingCallback
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ClickWrapper
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.window.CommonPopupWindow
import com.melsatra.client.ui.device.add.BaseActivity
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.Branch
import com.melsatra.client.ui.device.add.config.flow.BranchParams
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeBigImageBinding
import com.melsatra.client.ui.device.add.databinding.ViewInputDeviceIdBinding
import com.melsatra.client.ui.device.add.databinding.ViewInputWifiInfoBinding
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.view.dialog.NVDialogFragmentTextLinkBinding

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Holds no state besides LOG.
 */
object AddDeviceDialogs {

    /**
     * Internal rather than private so SelectChatTargetHandler, in a separate file, can log through
     * it; it is tagged with the simple class name.
     */
    internal val LOG: Logger = LoggerFactory.getLogger(AddDeviceDialogs::class.java.simpleName)

    /**
     * Asks whether to leave the flow. Each callback runs with the dialog as receiver; the positive
     * button runs onPositive first and then calls EventTracker.end with success = false, so that
     * end is recorded even when onPositive is null.
     */
    @JvmStatic
    fun showInterruptAlertDialog(
        activity: NvActivityTpl,
        onPositive: (NVDialogFragment.() -> Unit)? = null,
        onNegative: (NVDialogFragment.() -> Unit)? = null) {

        NVDialogFragment.create(DialogConfig(
            context = activity,
            titleId = R.string.AddDevice_Dialog_Interrupt_Title,
            messageId = R.string.AddDevice_Dialog_Interrupt_Content))
            .addButton(textId = R.string.AddDevice_Dialog_Interrupt_Negative,
                onButtonClick = { dialog, _, _ -> onNegative?.invoke(dialog) }
            )
            .addButton(textId = R.string.AddDevice_Dialog_Interrupt_Positive,
                onButtonClick = { dialog, _, _ ->
                    onPositive?.invoke(dialog)
                    EventTracker.end(activity, success = false)
                }
            )
            .show(activity, "exit-add-device-flow")
    }

    /**
     * Only builds the dialog, so the caller must show it. The single button forwards the clicked
     * view to listener and does nothing when listener is null.
     */
    @JvmStatic
    fun createInvalidQRCodeDialog(
        activity: NvActivityTpl,
        listener: View.OnClickListener?): NVDialogFragment {
        return NVDialogFragment.create(DialogConfig(
            context = activity,
            titleId = R.string.AddDevice_Dialog_InvalidDeviceQRCode_Title,
            messageId = R.string.AddDevice_Dialog_InvalidDeviceQRCode_Content))
            .addButton(textId = R.string.AddDevice_Dialog_InvalidDeviceQRCode_Positive,
                onButtonClick = { _, view, _ -> listener?.onClick(view) }
            )
    }

    /**
     * The positive button keeps the dialog open when clicked (closeDialogWhenClicked = false), so a
     * wrong ID can be corrected; its EnableStateController drives its enabled state.
     */
    @JvmStatic
    fun showSerialNumberInputDialog(
        activity: NvActivityTpl,
        flow: FlowConfig?,
        dismissCb: ((NVDialogFragment, Context) -> Unit)? = null,
        serialNumberConsumer: ((String) -> Unit)? = null): Boolean {

        // Checks the typed ID each time the positive button calls dialogFlow.next.
        val dialogFlow = DialogFlow<ViewInputDeviceIdBinding>(
            onNext = { fragment, binding ->
                val sn = binding.deviceIdEt.text.toString().trim { it <= ' ' }

                LOG.debug("serialNumber_input: {}", sn)
                if(AddDeviceUtils.isValidSerialNumber(sn)) {
                    // Uses an empty product name when there is no flow, so the event still carries
                    // all three fields.
                    val productName = flow?.productName ?: ""

                    EventTracker.track(activity, TrackEvent("enter_correct_id", sn, productName))
                    // The dialog is dismissed before the consumer runs. A consumer exception is
                    // logged and not rethrown, because the dialog is already gone.
                    fragment.dismiss()
                    try {
                        serialNumberConsumer?.invoke(sn)
                    } catch (e: Exception) {
                        LOG.error("s/n:{}, err:{}", sn, Throwables.getStackTraceAsString(e))
                    }
                } else {
                    EventTracker.track(activity, TrackEvent("enter_incorrect_id", sn))
                    // The dialog stays open here because the positive button does not close on
                    // click. The tip shows so the user can correct the ID and try again.
                    binding.tipsTv.text = activity.getString(R.string.AddDevice_Dialog_EnterDeviceID_InvalidDeviceID)
                }
            })

        // Back press and outside taps both cancel. Because dismissCb is registered through
        // onDismiss, it also sees the dismissal that follows a valid ID.
        NVDialogFragment.create(DialogConfig(
            context = activity,
            layoutId = R.layout.view_input_device_id,
            cancelable = true,
            cancelOnClickOutside = true,
            bindingCallback = { dialog, binding -> dialogFlow.handleViewBinding(dialog!!, binding!!) }))
            .addButton(textId = R.string.AddDevice_Dialog_EnterDeviceID_Negative)
            .addButton(
                textId = R.string.AddDevice_Dialog_EnterDeviceID_Positive,
                onButtonClick = { dialog, _, _ -> dialogFlow.next(dialog) },
                controller = NVStateButton.EnableStateController(),
                closeDialogWhenClicked = false
            )
        .onDismiss(dismissCb)
        .show(activity, "input-device-id")
        // show leaves the dialog out only when the activity is no longer valid
        return NVDialogFragment.isActivityValid(activity)
    }

    @JvmStatic
    fun showBigQRCodeDialog(
        activity: NvActivityTpl,
        callback: DialogBindingCallback<ActivityAddDeviceQrCodeBigImageBinding>?) {

        // Shows a full-screen dialog with no buttons. Its binding is cast before it is handed to
        // callback, which throws if the layout yields another binding type.
        NVDialogFragment.create(DialogConfig(
            context = activity,
            styleId = R.style.CommonFullScreenDialogStyle,
            layoutId = R.layout.activity_add_device_qr_code_big_image,
            bindingCallback = { fragment, binding ->
                callback?.onDialogContentViewBinding(fragment, binding as ActivityAddDeviceQrCodeBigImageBinding)
            }))
        .show(activity, "big-image")
    }

    @JvmStatic
    fun show5GHzWiFiNotSupportedDialog(
        activity: NvActivityTpl,
        is5GInstructionsDisabled: Boolean,
        onNegative: (NVDialogFragment.() -> Unit)? = null,
        onPositive: (NVDialogFragment.() -> Unit)? = null,
        textLinkHandler: View.OnClickListener,
        reconfirm: Boolean = false) {

        LOG.error("-------------------------R.layout.dialog_text_link")
        // With reconfirm, the first button uses the still-connect text instead of the plain
        // negative text; either way it runs onNegative.
        val resId = if (reconfirm)
            R.string.AddDevice_Dialog_Unsupport5G_StillConnect
        else
            R.string.AddDevice_Dialog_Unsupport5G_Negative
        // Not cancelable, so the user must pick one of the two buttons.
        NVDialogFragment.create(DialogConfig(
            context = activity,
            layoutId = R.layout.dialog_text_link,
            cancelable = false,
            cancelOnClickOutside = false,
            bindingCallback = { f, b ->

                var supportView : String?= null
                if (! is5GInstructionsDisabled) {
                    // The learn-more text is set only when instructions are enabled. Otherwise
                    // supportView stays null and the link is hidden below.
                    supportView = activity.getString(R.string.AddDevice_Text_LearnMoreAboutWiFiBand)
                }
                val binding = b as NVDialogFragmentTextLinkBinding
                binding.contentTitle.apply {
                    text = activity.getString(R.string.AddDevice_Dialog_Unsupport5G_Title)
                }
                binding.content.apply {
                    text = activity.getString(R.string.AddDevice_Dialog_Unsupport5G_Content)
                }
                binding.textLink.apply {
                    if (TextUtils.isEmpty(supportView)) {
                        visibility = View.GONE
                    } else {
                        text = supportView
                        // The OR keeps the existing paint flags and only adds the underline.
                        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        setOnClickListener(ClickWrapper(textLinkHandler))
                    }
                }
            }))
            .addButton(
                textId = resId,
                onButtonClick = { dialog, _, _ ->
                    onNegative?.invoke(dialog)
                }
            )
            .addButton(
                textId = R.string.AddDevice_Dialog_Unsupport5G_Positive,
                onButtonClick = { dialog, _, _ ->
                    onPositive?.invoke(dialog)
                }
            )
        .show(activity, "confirm-5g-wifi")
    }

    @JvmStatic
    fun showBranchSelectionWindow(
        context: Context,
        flow: FlowConfig?,
        params: BranchParams,
        target: View) {

        // The title and cancel text come from params, and the title row is hidden when the title
        // is null or empty.
        val model = CommonPopupWindow.CommonPopupWindowModel()
        model.title.set(params.title)
        model.titleVisible.set(! TextUtils.isEmpty(params.title))
        model.cancel.set(params.cancelText)

        // No popup is shown when the branch list is null.
        params.branches?.let {
            CommonPopupWindow<Branch>(
                context = context,
                model = model,
                dataSet = it,
                binder = { window, itemBinding, branch, position ->
                    itemBinding.itemName.text = branch.name
                    itemBinding.root.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(view: View) {

                            // The popup closes before routing, so it is gone whatever the chosen
                            // target does.
                            window.dismiss()

                            var track: String? = null
                            // A null target is formatted as an empty string. The path is matched
                            // only to pick a connection method and a tracking event; any other
                            // path leaves both unset but still routes.
                            val path = RoutingAction.OPEN_PATH.format(branch.target ?: "")
                            when(path) {
                                "/AddDeviceV3/PowerOn",
                                "/AddDeviceV3/ConnectAntenna",
                                "/AddDeviceV3/CloseToRouter" -> {
                                    // 2: Wi-Fi connection
                                    flow?.model?.withNetworkConnectionMethod(2)
                                    track = "select_wifi_connection_method"
                                }
                                "/AddDeviceV3/ConnectCable" -> {
                                    // 1: wired connection
                                    flow?.model?.withNetworkConnectionMethod(1)
                                    track = "select_wired_connection_method"
                                }
                                "/AddDeviceV3/ScanWiFiQRCode" -> {
                                    track = "select_qrcode_config_method"
                                }
                                "/AddDeviceV3/SmartLink" -> {
                                    track = "select_smartlink_config_method"
                                }
                            }

                            // Only paths that matched one of the cases above produce a tracking
                            // event.
                            track?.let { EventTracker.track(context, TrackEvent(it)) }
                            // Routing gets the raw branch target, not the formatted path.
                            AddDeviceUtils.performAction(context, flow, branch.target)
                        }
                    })
                }
            )
                .showAtBottomOf(target)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showWiFiInputDialog(
        context: Activity,
        ssid: String?,
        handler: ((String?, String) -> Unit)? = null) {

        val dialogFlow = DialogFlow<ViewInputWifiInfoBinding>(
            onViewBinding = { _, binding ->
                val isSSIDInputted = ! TextUtils.isEmpty(ssid)
                binding.ssidInputted = isSSIDInputted
                if (isSSIDInputted) {
                    binding.contentTitle.text = ssid
                }
            },
            onNext = { _, binding ->
                if (handler != null) {
                    // For a known network, the given ssid goes with password1; otherwise the typed
                    // SSID, trimmed, goes with password2. The password is not trimmed, and only
                    // its length is logged.
                    val s = if (binding.ssidInputted) ssid else binding.ssid.text.toString().trim { it <= ' ' }
                    val p = if (binding.ssidInputted) binding.password1.text else binding.password2.text
                    val pwd = p.toString()
                    LOG.debug("input: ssid:{}, pwd.length:{}", s, pwd.length)
                    handler.invoke(s, pwd)
                }
            })

        NVDialogFragment.create(DialogConfig(
            context = context,
            layoutId = R.layout.view_input_wifi_info,
            bindingCallback = { dialog, binding -> dialogFlow.handleViewBinding(dialog!!, binding!!) }))
            .addButton(
                textId = R.string.AddDevice_Dialog_EnterSSID_Negative
            )
            .addButton(
                textId = R.string.AddDevice_Dialog_EnterSSID_Positive,
                onButtonClick = { dialog, _, _ ->
                    dialogFlow.next(dialog) }
            )
        .show(context, "input-wifi-password")
    }

    /**
     * Labels the item with name and serial when the name is non-empty, else with the serial alone:
     * "Porch" and "AB12" give "Porch (AB12)", while null or "" gives "AB12".
     */
    class DeviceNameItem(serialNumber: String, name: String?)
        : SelectableItem(if ((name?.length ?: 0) > 0) "$name ($serialNumber)" else serialNumber) {
        /**
         * Kept so item handlers can read the raw serial and name without parsing the label.
         */
        val name = name
        val serialNumber = serialNumber
    }

    fun showSelectDeviceDialog(
        context: Context,
        startChat: (targetDevice: String?) -> Unit) {

            startChat(null)
        }

    fun showCheckPhoneNetworkDialog(context: BaseActivity, flow: FlowConfig?) {
        val wifiEnabled = NetworkUtils.isAndroidOSNetworkConnectedWithWiFi(context);

        var ssid = NetworkUtils.getWifiSsid(context)
        // A null SSID becomes empty, so the checks below need no null handling.
        if (ssid == null) {
            ssid = ""
        }
        LOG.debug("wifiEnabled: $wifiEnabled, ssid:$ssid")
        // The SSID counts as unknown when it is empty or contains the "<unknown ssid>" placeholder
        // text.
        val unknownSsid = (ssid.isEmpty() || ssid.contains("<unknown ssid>"));
        // There are three outcomes. On Wi-Fi with a readable SSID, the flow goes straight to
        // LocalFinding. Off Wi-Fi, a dialog offers the system Wi-Fi settings. On Wi-Fi with an
        // unknown SSID, a location dialog's positive button requests the WIFI_STATE permission.
        if ((wifiEnabled && !unknownSsid)) {
            RoutingAction.OPEN_PATH.perform(context, flow, "/AddDeviceV3/LocalFinding")
        } else if (!wifiEnabled) {
            NVDialogFragment.create(DialogConfig(
                context = context,
                titleId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Title,
                messageId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Content))
                .addButton(textId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Nagetive)
                .addButton(textId = R.string.AddDevice_Dialog_PhoneConnectWiFi_Positive,
                    onButtonClick = { _, _, _ -> IntentUtils.showSystemWiFiSetting(context) })
                .show(context, "phone-not-connected-to-wifi")
        } else {
            NVDialogFragment.create(DialogConfig(
                context = context,
                titleId = R.string.AddDevice_Dialog_GPSLocation_Title,
                messageId = R.string.AddDevice_Dialog_GPSLocation_Content))
                .addButton(textId = R.string.AddDevice_Dialog_GPSLocation_Negative)
                .addButton(textId = R.string.AddDevice_Dialog_GPSLocation_Positive,
                    onButtonClick = { _, _, _ ->
                        context.checkPermissionGranted(ENvAppPermission.WIFI_STATE, true, object : NvAppPermissionCallback {
                            override fun onAppPermissionGrantedResult(
                                permission: ENvAppPermission?,
                                granted: Boolean
                            ) {
                                if (!granted) {
                                    LOG.debug("GPS/WIFI permission not granted")
                                } else {
                                    LOG.debug("GPS/WIFI permission granted")
                                }
                            }
                        })
                    })
                .show(context, "phone-not-connected-to-wifi")
        }
    }

	}
