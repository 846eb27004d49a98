/*
 * Drives a camera's general settings screen. It copies the device preference into the observable
 * fields of GeneralSettingModel, and each changed switch is written back through the inherited
 * setPreference. Doorbell, motion and only-human push notification settings are read and written
 * separately through DeviceManager on the IO thread, using the cached pnsSetting both to fill
 * unedited fields and to roll back the switches. requestBeforeGetPreference loads the advanced
 * human detection service info, which later decides whether the only-human switch may be turned
 * on. The remaining methods open sub-screens, confirm a reboot or remove the device.
 */
package com.melsatra.mynetvue4.ui.device.preference.general

import android.content.Context

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl
import com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivity
import com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivity
import com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity
import com.melsatra.mynetvue4.ui.device.preference.nightvision.NightVisionPreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerActivity
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils
import com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.DialogUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

class GeneralSettingPresenter(activity: GeneralSettingActivity, model: GeneralSettingModel?, accountManager: AccountManager?, deviceManager: DeviceManager)
    : PreferencePresenterTpl<NvCameraGeneralPreference>(activity, model, accountManager) {

    private val deviceManager = deviceManager
    /**
     * Kept so that fetchPnsSetting can dispose of any fetch still running before it starts a new
     * one.
     */
    private var taskFetchPnsSetting: Disposable? = null
    /**
     * Last notification setting received from the server. It is null until a fetch succeeds, and
     * it stays null for shared users. All three notification save methods do nothing while it is
     * null. It also supplies the mobileOn and motionCall fields and the rollback values when a
     * save fails.
     */
    private var pnsSetting: NVLocalDevicePNSSetting? = null
    /**
     * Cached cloud service info for advanced human detection. Null means it was never fetched, the
     * device is on LAN or lacks support, or the fetch threw. requestAwsHumanDetectionInfo only
     * tries again while it is null.
     */
    private var advHumanDetectionServiceInfo: ServiceInfoV2? = null

    override fun onResume(shouldSetupShadowInfoChangedListener: Boolean) {
        super.onResume(shouldSetupShadowInfoChangedListener)
        // Fetched on every resume, so the notification switches are reloaded each time the screen
        // comes back to the foreground.
        fetchPnsSetting()
    }

    @Throws(CloneNotSupportedException::class, NVAPIException::class)
    override fun getNewPreference(oldPreference: NvCameraGeneralPreference): NvCameraGeneralPreference {
        // Cloning keeps every field this screen does not edit, for example romVersion,
        // nightVisionMode and sleep. Only the six fields below are overwritten from the model.
        val newPreference = oldPreference.clone() as NvCameraGeneralPreference

        newPreference.speakerVolume = generalModel.speakerVolume.get()
        newPreference.flip          = generalModel.flip.get()
        newPreference.ldc           = generalModel.ldc.get()
        newPreference.startUpTone   = generalModel.startUpTone.get()
        newPreference.statusLight   = generalModel.statusLight.get()
        // Unlike the other fields, this comes from the model's videoCodec property and not from
        // the videoCodecH265Enabled switch.
        newPreference.videoCodec    = generalModel.videoCodec

        return newPreference
    }

    @Throws(NVAPIException::class)
    override fun requestBeforeGetPreference(accountManager: AccountManager) {
        super.requestBeforeGetPreference(accountManager)
        // Cannot fail because of the service lookup: requestAwsHumanDetectionInfo catches and logs
        // every Exception itself.
        requestAwsHumanDetectionInfo()
    }

    /**
     * Makes a blocking cloud call, so callers run it off the main thread: through
     * requestBeforeGetPreference, or on IO from saveOnlyHumanNotification. Once the info is
     * cached, later calls return at once. If the call throws, the info stays null and the model's
     * enabled flag keeps its old value.
     */
    private fun requestAwsHumanDetectionInfo() {
        if (null == advHumanDetectionServiceInfo) {
            val model = generalModel
            val device = model.getDevice()
            if (!device.isLAN && device.supportAdvancedHumanDetection()) {
                try {
                    advHumanDetectionServiceInfo = NvManagers.SERVICE.cloud().getServiceInfo(
                            ServiceInfoRequest(device, ECloudServiceGroup.ADVANCED_MOTION_RECORDING))
                    // The enabled flag is true only when info came back and grants access. A
                    // non-null info whose hasAccessRight is false sets it to false.
                    model.setAdvancedHumanDetectionEnabled(null != advHumanDetectionServiceInfo && advHumanDetectionServiceInfo!!.hasAccessRight())
                } catch (e: Exception) {
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
            }
        }
    }

    override fun onPreferenceReceived(result: ENvPreferenceServiceResult, preference: NvCameraGeneralPreference?) {
        // A null preference or a FAILED result is replaced by a default NvCameraGeneralPreference.
        // The fields below then still get values, and the default is stored as the model's
        // preference.
        val validPreference = if (preference == null || result == ENvPreferenceServiceResult.FAILED) NvCameraGeneralPreference() else preference
        val model = generalModel
        val node = model.getDevice()
        model.setPreference(validPreference)
        // The firmware version must be on the node before newFirmwarePrepared below, because that
        // call receives the node.
        node!!.currentFirmware = validPreference.romVersion

        val newFirmwarePrepared = DeviceType.newFirmwarePrepared(context, node)
        model.newFirmwarePrepared.set(newFirmwarePrepared)
        model.flip.set(validPreference.flip)
        model.ldc.set(validPreference.ldc)
        model.startUpTone.set(validPreference.startUpTone)
        model.statusLight.set(validPreference.statusLight)

        model.speakerVolume.set(validPreference.speakerVolume)
        // Only code 1 shows H.265 as on. Any other value, such as 0 or 2, shows it as off.
        model.videoCodecH265Enabled.set(validPreference.videoCodec == 1)
        model.wifiSsid.set(node.wifiSSID)
        // The integer mode becomes a localized label through parseNightVisionMode.
        model.nightVisionMode.set(parseNightVisionMode(validPreference.nightVisionMode))
        model.sleep.set(validPreference.sleep)

        val tfCardStatus = model.tfCardStatus
        // The raw card status code is turned into a display text by TFCardUtils.
        tfCardStatus.set(TFCardUtils.getStatusTip(context, validPreference.tfCardStatus))
        // Runs last, after every field above has been filled from the same preference.
        model.updateDeviceStatus(context, node)
    }

    /**
     * Maps 0 to Auto, 1 to Always On and 2 to Always Off. Any other code falls back to Auto, so 7
     * or -1 both show Auto.
     */
    private fun parseNightVisionMode(nightVisionMode: Int): String {
        return when(nightVisionMode) {
            0 -> context.getString(R.string.NightVisionModePreference_Text_Auto)
            1 -> context.getString(R.string.NightVisionModePreference_Text_AlwaysOn)
            2 -> context.getString(R.string.NightVisionModePreference_Text_AlwaysOff)
            else -> context.getString(R.string.NightVisionModePreference_Text_Auto)
        }
    }

    /**
     * On success the sent preference becomes the model's stored one, so the next getNewPreference
     * clones it. On failure the switches are reset to the previous values. Flip, LDC, speaker
     * volume and codec come from the model's stored preference, while startUpTone and statusLight
     * are read from the preference argument.
     */
    override fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: NvCameraGeneralPreference?) {
        if (ENvPreferenceServiceResult.SUCCESS == result) {
            generalModel.setPreference(preference)
        } else {
            val newGeneralSettingModel = generalModel
            newGeneralSettingModel.flip.set((newGeneralSettingModel.getPreference() as NvCameraGeneralPreference).flip)
            newGeneralSettingModel.ldc.set(newGeneralSettingModel.getPreference().ldc)
            newGeneralSettingModel.startUpTone.set(preference!!.startUpTone)
            newGeneralSettingModel.statusLight.set(preference.statusLight)

            newGeneralSettingModel.speakerVolume.set((newGeneralSettingModel.getPreference() as NvCameraGeneralPreference).speakerVolume)
            newGeneralSettingModel.videoCodecH265Enabled.set(newGeneralSettingModel.getPreference().videoCodec == 1)
        }
    }

    /**
     * Shared users are skipped. Their pnsSetting therefore stays null, and the doorbell, motion
     * and only-human saves never send anything for them.
     */
    private fun fetchPnsSetting() {
        val node = generalModel.getDevice()
        if (!node.isOwned) {
            LOG.warn("{}: ignored for shared user", node.serialNumber)
            return
        }

        RxJavaUtils.unsubscribe(taskFetchPnsSetting)
        // The network read runs on IO. A success goes to onNotificationSettingReceived. An error
        // is only logged, so pnsSetting and the switches keep their earlier values.
        taskFetchPnsSetting = RxJavaUtils.subscribeOnIO(Callable {
            deviceManager.getPNSSetting(node.deviceID, node.webEndpoint)
        }, Consumer {
            onNotificationSettingReceived(it)
        }, Consumer {
            LOG.error("get pns setting failed. {}", Throwables.getStackTraceAsString(it))
        })
    }

    /**
     * A null result still clears the cache, which turns off the notification saves, but the
     * switches keep showing their last values.
     */
    private fun onNotificationSettingReceived(pnsSetting: NVLocalDevicePNSSetting?) {
        this.pnsSetting = pnsSetting
        if (pnsSetting != null) {
            generalModel.doorbellNotificationOn.set(pnsSetting.bellEvent)
            generalModel.motionNotificationOn.set(pnsSetting.motionEvent)
            generalModel.onlyHumanNotificationOn.set(pnsSetting.onlyHumanOn)
        }
    }

    /**
     * Typed access to the inherited model; each read calls getModel() again.
     */
    protected val generalModel: GeneralSettingModel get() = getModel()

    /**
     * Each save method updates the model field and submits only when the value actually changes,
     * so setting the same value twice sends one request.
     */
    fun saveStatusLight(statusLight: Boolean) {
        if (generalModel.statusLight.get() != statusLight) {
            generalModel.statusLight.set(statusLight)
            setPreference(false)
        }
    }

    fun saveStartUpTone(startUpTone: Boolean) {
        if (generalModel.startUpTone.get() != startUpTone) {
            generalModel.startUpTone.set(startUpTone)
            setPreference(false)
        }
    }

    fun saveFlip(flip: Boolean) {
        if (generalModel.flip.get() != flip) {
            generalModel.flip.set(flip)
            setPreference(false)
        }
    }

    fun saveLDC(ldcEnabled: Boolean) {
        if (generalModel.ldc.get() != ldcEnabled) {
            generalModel.ldc.set(ldcEnabled)
            setPreference(false)
        }
    }

    fun saveSpeakerVolume(volume: Int) {
        if (generalModel.speakerVolume.get() != volume) {
            generalModel.speakerVolume.set(volume)
            setPreference(false)
        }
    }

    /**
     * The flag is cleared first and set again only when a change is really submitted.
     * onPreferenceSubmitResult therefore shows codec dialogs only for submissions that carry a
     * codec change. Example: the switch goes from off to on, the flag becomes true and
     * setPreference runs. A repeat call with on clears the flag and sends nothing.
     */
    fun saveVideoCodec(videoCodecH265Enabled: Boolean) {
        LOG.debug("videoCodecH265Enabled:" + generalModel.videoCodecH265Enabled.get() + " -> " + videoCodecH265Enabled)
        generalModel.waitingForVideoCodecResponse = false
        if (generalModel.videoCodecH265Enabled.get() != videoCodecH265Enabled) {
            generalModel.videoCodecH265Enabled.set(videoCodecH265Enabled)
            generalModel.waitingForVideoCodecResponse = true
            setPreference(false)
        }
    }

    /**
     * The switch is flipped at once, before the request. The request rebuilds the full setting
     * from the cache and the current switches, and mobileOn and motionCall default to true if the
     * cache has become null by the time the IO lambda runs. On success the cache takes the new
     * value. On failure the switch goes back to the cached bellEvent, or to false if the cache is
     * gone.
     */
    fun saveDoorbellNotification(on: Boolean) {
        if (pnsSetting != null && generalModel.doorbellNotificationOn.get() != on) {
            generalModel.doorbellNotificationOn.set(on)

            val node = generalModel.mDevNode
            val dialog = NVDialogFragment.newProgressDialog(context)
            RxJavaUtils.subscribeOnIO(Callable<kotlin.Boolean> {
                deviceManager.setPNSSetting(UpdateDevicePNSSettingsRequest(NVLocalDevicePNSSetting()
                        .withMobileOn(pnsSetting?.mobileOn ?: true)
                        .withBellEvent(on)
                        .withMotionEvent(generalModel.motionNotificationOn.get())
                        .withOnlyHumanOn(generalModel.onlyHumanNotificationOn.get())
                        .withMotionCall(pnsSetting?.motionCall ?: true)
                        .withMotionCallPeriod(pnsSetting?.motionCallPeriod), node))
                // setPNSSetting's outcome is used only through success or error. This true exists
                // only to complete the Callable.
                true
            }, Consumer<Disposable> {
                dialog.show(context, "saveDoorbellNotification")
            }, Action {
                dialog.dismiss(context)
            }, Consumer<kotlin.Boolean> {
                pnsSetting?.bellEvent = on
            }, Consumer<Throwable> {
                generalModel.doorbellNotificationOn.set(pnsSetting?.bellEvent ?: false)
                LOG.error("set doorbell pns setting failed. {}", it.message)
            })
        }
    }

    /**
     * Same flow as saveDoorbellNotification, but it edits motionEvent and reads the doorbell value
     * from its switch.
     */
    fun saveMotionNotification(on: Boolean) {
        if (pnsSetting != null && generalModel.motionNotificationOn.get() != on) {
            generalModel.motionNotificationOn.set(on)

            val node = generalModel.mDevNode
            val dialog = NVDialogFragment.newProgressDialog(context)
            RxJavaUtils.subscribeOnIO(Callable<kotlin.Boolean> {
                deviceManager.setPNSSetting(UpdateDevicePNSSettingsRequest(NVLocalDevicePNSSetting()
                        .withMobileOn(pnsSetting?.mobileOn ?: true)
                        .withBellEvent(generalModel.doorbellNotificationOn.get())
                        .withMotionEvent(on)
                        .withOnlyHumanOn(generalModel.onlyHumanNotificationOn.get())
                        .withMotionCall(pnsSetting?.motionCall ?: true)
                        .withMotionCallPeriod(pnsSetting?.motionCallPeriod), node))
                true
            }, Consumer<Disposable> {
                dialog.show(context, "saveOnlyHumanNotification")
            }, Action {
                dialog.dismiss(context)
            }, Consumer<kotlin.Boolean> {
                pnsSetting?.motionEvent = on
            }, Consumer<Throwable> {
                generalModel.motionNotificationOn.set(pnsSetting?.motionEvent ?: false)
                LOG.error("set motion pns setting failed. {}", it.message)
            })
        }
    }

    /**
     * action receives the final only-human value whenever this flow decides one: after a save,
     * after a failed save, or when the upgrade dialog is dismissed. Nothing happens and action is
     * never called while pnsSetting is null.
     */
    fun saveOnlyHumanNotification(on: Boolean, lookup: Boolean = true, action: (onlyHumanOn: Boolean) -> Unit) {
        LOG.debug("AwsHumanDetection.serviceStatus:" + advHumanDetectionServiceInfo?.serviceStatus
                + ", pnsSetting:" + pnsSetting)
        if (pnsSetting != null) {
            val node = generalModel.mDevNode
            // The service info is fetched lazily the first time. On success this method calls
            // itself again with the caller's value and no lookup, so it falls into the branch
            // below even when the fetch left the info null.
            if (lookup && null == advHumanDetectionServiceInfo) {
                val dialog = NVDialogFragment.newProgressDialog(context)
                // Runs the blocking lookup on IO behind a progress dialog. Its own exceptions are
                // caught inside, so the retry below runs even when the lookup failed.
                RxJavaUtils.subscribeOnIO(Callable<Any> {
                    requestAwsHumanDetectionInfo()
                }, Consumer { dialog.show(context, "HumanAlert.loading") }
                    , Action { dialog.dismiss(context) }
                    , Consumer { saveOnlyHumanNotification(on, false, action) }
                    , Consumer { ExceptionUtils.handle(context, it) })

            } else {
                // A null service info or status is treated as UNKNOWN, so the only-human switch is
                // allowed only when the plan is IN_PLAN or IN_TRIAL, the device already has human
                // detection enabled, or only-human is already on on the server. Without one of
                // these, the upgrade dialog is shown and the switch is forced back off.
                val serviceStatus = advHumanDetectionServiceInfo?.serviceStatus ?: ECloudServiceStatus.UNKNOWN
                if (serviceStatus == ECloudServiceStatus.IN_PLAN
                    || serviceStatus == ECloudServiceStatus.IN_TRIAL
                    || node.humanDetectionEnabled
                    || pnsSetting!!.onlyHumanOn
                ) {
                    // Passes the cached object itself. doSaveOnlyHumanNotification reads the
                    // unedited fields and the rollback values from it.
                    doSaveOnlyHumanNotification(node, pnsSetting!!, on, action)
                } else {
                    // need to upgrade to advanced human detection
                    NVDialogFragment.create(DialogConfig(context,
                        titleId = R.string.GeneralSetting_Text_Dialog_NotSuportHumanAlertOnly_Title,
                        messageId = R.string.GeneralSetting_Text_Dialog_NotSuportHumanAlertOnly_Content,
                        cancelable = true)
                    ).addButton(R.string.GeneralSetting_Text_Dialog_NotSuportHumanAlertOnly_Negative)
                        .addButton(R.string.GeneralSetting_Text_Dialog_NotSuportHumanAlertOnly_Positive) { _, _, _ ->
                            WebViewUtils.showAWSHumanDetectionIntro(context)
                        }
                        .onDismiss { _, _ ->
                        generalModel.onlyHumanNotificationOn.set(false)
                        // Reports the forced off state to the caller so that it can reset its own
                        // control.
                        action(false)
                    }.show(context, "HumanAlert.Disabled")
                }
            }
        }
    }

    /**
     * Any only-human change also sends motionEvent as true, so motion notifications get switched
     * on with it. Example: motion is off and only-human is off, and the user enables only-human.
     * The request carries the current bell value, motion true and only-human true, and on success
     * the motion switch shows on. On failure both switches return to the cached values and the
     * callback gets the cached onlyHumanOn.
     */
    private fun doSaveOnlyHumanNotification(
        node: NVLocalDeviceNode,
        pnsSetting: NVLocalDevicePNSSetting,
        on: Boolean,
        callback: (onlyHumanOn: Boolean) -> Unit
    ) {
        LOG.debug("humanAlert:" + generalModel.onlyHumanNotificationOn.get() + " -> " + on)
        // If the value is unchanged, no request is sent and the callback is not called.
        if (generalModel.onlyHumanNotificationOn.get() != on) {
            generalModel.onlyHumanNotificationOn.set(on)

            val dialog = NVDialogFragment.newProgressDialog(context)
            RxJavaUtils.subscribeOnIO(Callable<kotlin.Boolean> {
                deviceManager.setPNSSetting(UpdateDevicePNSSettingsRequest(NVLocalDevicePNSSetting()
                    .withMobileOn(pnsSetting.mobileOn)
                    .withBellEvent(generalModel.doorbellNotificationOn.get())
                    .withMotionEvent(true)
                    .withOnlyHumanOn(on)
                    .withMotionCall(pnsSetting.motionCall)
                    .withMotionCallPeriod(pnsSetting.motionCallPeriod), node))
                true
            }, Consumer<Disposable> {
                dialog.show(context, "saveOnlyHumanNotification")
            }, Action {
                dialog.dismiss(context)
            }, Consumer<kotlin.Boolean> {
                this.pnsSetting?.motionEvent = true
                this.pnsSetting?.onlyHumanOn = on
                generalModel.motionNotificationOn.set(true)
                callback(on)
            }, Consumer<Throwable> {
                generalModel.motionNotificationOn.set(pnsSetting.motionEvent)
                generalModel.onlyHumanNotificationOn.set(pnsSetting.onlyHumanOn)
                callback(pnsSetting.onlyHumanOn)
                LOG.error("set motion pns setting failed. {}", it.message)
            })
        }
    }

    override fun onPreferenceSubmitResult(
        result: ENvPreferenceServiceResult?,
        preference: NvCameraGeneralPreference?,
        device: NVLocalDeviceNode?
    ) {
        // The base handling runs first. The codec branch below only adds to it.
        super.onPreferenceSubmitResult(result, preference, device)
        if (generalModel.waitingForVideoCodecResponse) {
            // Cleared before anything else, so a later unrelated submission does not show the
            // codec dialogs again.
            generalModel.waitingForVideoCodecResponse = false
            LOG.info("result:" + result + ", videoCodec:" + generalModel.videoCodec)
            if (result == ENvPreferenceServiceResult.SUCCESS) {
                showVideoCodecSwitchSuccess()
            } else {
                val videoCodec = generalModel.videoCodec
                // Inverts the switch that saveVideoCodec had flipped. Example: it was off, the
                // user turned it on, the submit failed, and it shows off again.
                generalModel.videoCodecH265Enabled.set(!generalModel.videoCodecH265Enabled.get())
                // The dialog tag joins the codec value and the result, so different failures get
                // different tags.
                DialogUtils.showDataLoadFailed(context, "SwitchToVideoCodec" + videoCodec + result)
            }
        }
    }

    private fun showVideoCodecSwitchSuccess() {
        val videoCodec = generalModel.videoCodec
        // The tag holds the codec value, so each codec gets its own tag.
        NVDialogFragment.create(context,
            R.string.HEVCSetting_Dialog_SwitchEncoderSuccessful_Title,
            R.string.HEVCSetting_Dialog_SwitchEncoderSuccessful_Content)
            .addButton(R.string.HEVCSetting_Dialog_SwitchEncoderSuccessful_Positive)
            .show(context, "SwitchToVideoCodec" + videoCodec + "Successful")
    }

    fun gotoDeviceInfo() {
        DeviceInfoActivity.start(context, generalModel.getSerialNumber())
    }

    /**
     * The reboot is requested only after the positive button. The second dialog opens right after
     * rebootSystem returns, and this code does not check any result from that call.
     */
    fun reboot() {
        val activity = context as BaseActivity
        NVDialogFragment.create(DialogConfig(activity, titleId = R.string.RebootDevice_Dialog_Title,
                messageId = R.string.RebootDevice_Dialog_Content))
            .addButton(R.string.RebootDevice_Dialog_Negative)
            .addButton(R.string.RebootDevice_Dialog_Positive, { _, _, _ ->
                SimpleCameraControl.rebootSystem(activity, generalModel.mDevNode)

                NVDialogFragment.create(DialogConfig(activity, titleId = R.string.RebootDevice_Dialog_RequestOK_Title,
                        messageId = R.string.RebootDevice_Dialog_RequestOK_Content))
                    .addButton(R.string.RebootDevice_Dialog_RequestOK_Positive)
                    .show(activity, "reboot-sent")
            })
            .show(activity, "reboot")
    }

    fun gotoSleepTimerSetting() {
        IntentBuilder(context, SleepTimerActivity::class.java)
                .serialNum(generalModel.getSerialNumber()).start(context)
    }

    fun gotoLabFeatures() {
        IntentBuilder(context, LabFeaturesActivity::class.java)
                .serialNum(generalModel.getSerialNumber()).start(context)
    }

    fun gotoTimeSetting() {
        IntentBuilder(context, DeviceTimePreferenceActivity::class.java)
                .serialNum(generalModel.getSerialNumber()).start(context)
    }

    fun gotoWifiSetting() {
        // Goes through the shared companion helper, and the model's online state picks the Wi-Fi
        // flow.
        gotoWiFiSetting(context as NvActivityTpl, context.getString(R.string.GeneralSetting_Text_Title), generalModel.getSerialNumber(), generalModel.isOnline)
    }

    fun gotoWiFiNoiseAndSignalStrengthPage() {
        // The inherited context is cast to BaseActivity because the target screen's start method
        // is called with that type.
        WiFiNoiseAndSignalStrengthPreferenceActivity.start(context as BaseActivity,generalModel.getSerialNumber())
    }

    fun gotoLightTimerSetting() {
        DeviceLightTimerSettingsActivity.start(context, generalModel.getSerialNumber())
    }

    fun gotoLightSetting() {
        LightSettingsActivity.start(context, generalModel.getSerialNumber())
    }

    fun gotoTFCardSetting() {
        TFCardPreferenceActivity.start(context as BaseActivity, generalModel.getSerialNumber())
    }

    fun gotoNightVisionSetting() {
        NightVisionPreferenceActivity.start(context, generalModel.getSerialNumber())
    }

    fun gotoDoorbellPreference() {
        IntentBuilder(context, NvUiCameraDoorbellPreferenceActivity::class.java)
            .serialNum(generalModel.getSerialNumber()).start(context)
    }

    /**
     * Owners and shared users get different dialog texts and analytics labels. Both confirm
     * buttons lead to the same sendRemoveRequest.
     */
    fun deleteDevice() {
        val node = generalModel.mDevNode
        val dialog = if (node.isOwned) {
            NVDialogFragment.create(DialogConfig(context, titleId = R.string.GeneralSetting_Dialog_DeleteDevice_Title,
                    messageId = R.string.GeneralSetting_Dialog_DeleteDevice_Content, imageId = R.drawable.popup_delete))
                    .addButton(R.string.GeneralSetting_Dialog_DeleteDevice_Negative)
                    .addButton(R.string.GeneralSetting_Dialog_DeleteDevice_Positive, { _, _, _ ->
                        FirebaseUtils.logEventClick(context, "setting", "remove_device", "remove_device", "setting")
                        sendRemoveRequest()
                    })

        } else {
            NVDialogFragment.create(DialogConfig(context, titleId = R.string.GeneralSetting_Dialog_DeleteShareDevice_Title,
                    messageId = R.string.GeneralSetting_Dialog_DeleteShareDevice_Content))
                    .addButton(R.string.GeneralSetting_Dialog_DeleteShareDevice_Negative)
                    .addButton(R.string.GeneralSetting_Dialog_DeleteShareDevice_Positive, { _, _, _ ->
                        FirebaseUtils.logEventClick(context, "setting", "remove_device", "remove_shared_device", "setting")
                        sendRemoveRequest()
                    })
        }
        // The chosen confirmation dialog is shown; nothing is sent until its positive button is
        // pressed.
        dialog.show(context, "RemoveDevice");
    }

    private fun sendRemoveRequest() {
        // A deviceID of 0 is treated as missing. Nothing is sent, and the user sees no message,
        // only the log entry.
        if (generalModel.mDevNode.deviceID == 0L) {
            LOG.warn("Cannot remove device without deviceID.")
            return
        }
        val dialog = NVDialogFragment.newProgressDialog(context)
        RxJavaUtils.subscribeOnIO(Callable<kotlin.Boolean>
        {
            LOG.info("send remove device request")
            val node = generalModel.mDevNode
            // The delete call is told whether the device is owned or shared, matching the two
            // dialogs in deleteDevice.
            val callType = if (node.isOwned) NVGetDevicesCallType.owned else NVGetDevicesCallType.shared
            deviceManager.delete(generalModel.mDevNode.deviceID, generalModel.mDevNode.webEndpoint, callType)
            true
        }, Consumer<Disposable> {
            dialog.show(context, "RemoveDevice.loading")
        }, Action { dialog.dismiss(context) }
        , Consumer<kotlin.Boolean> {
            LOG.info("remove device success")
            // Only after a successful delete does the app go back to the home screen with the
            // removed node. Failures are handed to ExceptionUtils and the screen stays open.
            HomeActivityBase.startWithNodeDeleted(context, generalModel.mDevNode)
        }, Consumer<Throwable> {
            LOG.info("remove device fail")
            ExceptionUtils.handle(context, it)
        })
    }

    /**
     * Always false, and each save method already submits its change as soon as it happens.
     */
    override fun isPreferenceChangedOnBackPressed(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun gotoWiFiSetting(context: NvActivityTpl?, title: String?, serialNumber: String?, online: Boolean) {
            val deviceType = DeviceType.getDeviceType(context, serialNumber)
            if (null != deviceType && deviceType.isESPDevice) {
                // ESP devices always use the offline WiFi config flow
                context?.let { AddDeviceUtils.startOfflineWiFiConfigFlow(it, serialNumber, title) }
                return
            }
            if (online) {
                DeviceOnlineWiFiListActivity.start(context, serialNumber, title)
            } else {
                DeviceOfflineWiFiConfigActivity.start(context, serialNumber, title)
            }
        }
    }
}
