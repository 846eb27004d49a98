/*
 * Shows and edits a camera's general settings. The template base class asks for a
 * GeneralSettingModel and a GeneralSettingPresenter, and onCreate binds both to the layout. It
 * then wires each control so that a user change goes to the presenter, to SimpleCameraControl or
 * to PreferencesUtils. The LDC and video codec switches first compare the new state with the
 * model, then ask for confirmation in a dialog, and quietly revert the switch on cancel. The
 * pinnedAtTop value captured in onCreate is compared in onPause to flag a change, and onResume
 * refreshes the firmware flag each time the screen returns.
 */
package com.melsatra.mynetvue4.ui.device.preference.general

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityGeneralSettingsBinding
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener

class GeneralSettingActivity : PreferenceActivityTpl<NvCameraGeneralPreference>() {

    /**
     * Holds the layout binding, assigned only as the last step of onCreate, so it stays null until
     * every listener has been wired.
     */
    private var binding: ActivityGeneralSettingsBinding? = null
    /**
     * Snapshot of model.pinnedAtTop taken in onCreate before any listener can change it; onPause
     * compares the current value against it.
     */
    private var lastPinnedAtTopState: Boolean = false

    companion object {
        @JvmStatic
        fun start(context: Context?, serialNumber: String?) {
            // The serial number travels as an intent extra, which the base class later reads
            // through ExtrasParser to find the device.
            val intent = IntentBuilder(context, GeneralSettingActivity::class.java)
                .serialNum(serialNumber)
            intent.start(context)
        }
    }

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        // The component injects this activity's fields before the model and presenter are built.
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraGeneralPreference> {
        // Later code casts mModel to GeneralSettingModel in onCreate, onResume and onPause, so
        // this must keep returning that type.
        return GeneralSettingModel(this, deviceNode)
    }

    override fun newPresenter(parser: ExtrasParser, model: PreferenceModelTpl<NvCameraGeneralPreference>, accountManager: AccountManager): GeneralSettingPresenter {
        // The presenter gets the device manager from NvManagers.checkIfUpdate and depends on the
        // model built by newModel, hence the cast below.
        val deviceManager = NvManagers.checkIfUpdate(this).device()
        return GeneralSettingPresenter(this, model as GeneralSettingModel, accountManager, deviceManager)
    }

    override fun onCreate(parser: ExtrasParser) {
        val binding =
            ActivityUtils.bindContentView<ActivityGeneralSettingsBinding>(this, R.layout.activity_general_settings)
        binding.setModel(mModel as GeneralSettingModel)
        binding.setPresenter(generalPresenter)
        val model = mModel as GeneralSettingModel
        // Read here, before the listeners below are attached, so the snapshot reflects the state
        // the screen opened with.
        lastPinnedAtTopState = model.pinnedAtTop.get()

        // Volume is saved only from the onSubmit callback, which passes the progress value to the
        // presenter.
        binding.speakerVolume.setOnSeekBarChangeListener(object : OnSeekBarSubmitListener() {
            override fun onSubmit(progress: Int) {
                generalPresenter.saveSpeakerVolume(progress)
            }
        })
        // Reads the switch state after the click. If the device is offline it shows a toast and
        // flips the switch back to the opposite of that state; otherwise it sends the state to
        // sleepControl. When device is null, nothing happens.
        binding.sleep.setOnSwitchClickListener {
            val sleep = binding.sleep
            val nvChecked = sleep.isNvChecked
            device?.let {
                if (!it.isOnline) {
                    Toast.makeText(this@GeneralSettingActivity, R.string.Home_Dialog_Offline_Title, Toast.LENGTH_SHORT).show()
                    binding.sleep.isNvChecked = nvChecked.not()
                    return@setOnSwitchClickListener
                }
                SimpleCameraControl.sleepControl(this@GeneralSettingActivity, it, nvChecked)
            }
        }
        // These switches save straight through the presenter with no confirmation or online check.
        binding.statusLight.setOnCheckedChangeListener { _, isChecked -> generalPresenter.saveStatusLight(isChecked) }
        binding.startUpTone.setOnCheckedChangeListener { _, isChecked -> generalPresenter.saveStartUpTone(isChecked) }
        binding.flip.setOnCheckedChangeListener { _, isChecked -> generalPresenter.saveFlip(isChecked) }
        binding.doorbellNotification.setOnCheckedChangeListener { _, isChecked ->
            generalPresenter.saveDoorbellNotification(isChecked)
        }
        binding.motionNotification.setOnCheckedChangeListener { _, isChecked ->
            generalPresenter.saveMotionNotification(isChecked)
        }
        setupLDCSwitch(binding, model)
        setupVideoCodecSwitch(binding, model)
        setupOnlyHumanNotificationSwitch(binding)
        setupPreferencesSwitch(binding, model)
        this.binding = binding
    }

    /**
     * Returns early when the model already holds the new state, so a change that matches the
     * stored value opens no dialog. Confirming saves through the presenter. Cancelling restores
     * the old state with setNvCheckedQuiet. Both the online and the offline dialog share these two
     * actions.
     */
    private fun setupLDCSwitch(binding: ActivityGeneralSettingsBinding, model: GeneralSettingModel) {
        binding.ldc.setOnCheckedChangeListener { _, newCheckState ->
            if (model.ldc.get() == newCheckState) {
                return@setOnCheckedChangeListener
            }
            val positiveConfirmAction = { _: NVDialogFragment, _: View, _: String? ->
                generalPresenter.saveLDC(newCheckState)
            }
            val negativeCancelAction = { _: NVDialogFragment, _: View, _: String? ->
                binding.ldc.setNvCheckedQuiet(newCheckState.not())
            }
            // Online, the title depends on the direction and the content string is the same either
            // way. Offline, the title is fixed and the content depends on the direction; each
            // dialog uses its own tag.
            if (mModel.isOnline) {
                NVDialogFragment.create(
                    this,
                    if (newCheckState) R.string.LDCSetting_Dialog_TurnOnTitle else R.string.LDCSetting_Dialog_TurnOffTitle,
                    R.string.LDCSetting_Dialog_TurnOnContent
                )
                    .addButton(
                        textId = R.string.LDCSetting_Dialog_Switch_Negative,
                        onButtonClick = negativeCancelAction
                    )
                    .addButton(
                        textId = R.string.LDCSetting_Dialog_Switch_Positive,
                        onButtonClick = positiveConfirmAction
                    )
                    .show(this, "online_ldc_control")
            } else {
                NVDialogFragment.create(
                    this,
                    R.string.LDCSetting_Dialog_Offline_Title,
                    if (newCheckState) R.string.LDCSetting_Dialog_Offline_TurnOnContent else R.string.LDCSetting_Dialog_Offline_TurnOffContent
                )
                    .addButton(
                        textId = R.string.LDCSetting_Dialog_Offline_Negative,
                        onButtonClick = negativeCancelAction
                    )
                    .addButton(
                        textId = R.string.LDCSetting_Dialog_Offline_TurnOnPositive,
                        onButtonClick = positiveConfirmAction
                    )
                    .show(this, "offline_ldc_control")
            }
        }
    }

    /**
     * Has a single button with no click action; it is shown when H.265 is requested on an API
     * level below Lollipop.
     */
    internal fun showVideoCodecSwitchNotSupported() {
        NVDialogFragment.create(
            this,
            R.string.HEVCSetting_Dialog_NotSupportSwitchToH265_Title,
            R.string.HEVCSetting_Dialog_NotSupportSwitchToH265_Content
        ).addButton(
            textId = R.string.HEVCSetting_Dialog_NotSupportSwitchToH265_Positive
        ).show(this, "NotSupportSwitchToH265")
    }

    private fun setupVideoCodecSwitch(binding: ActivityGeneralSettingsBinding, model: GeneralSettingModel) {
        // As with LDC, a change that matches model.videoCodecH265Enabled returns without a dialog.
        binding.videoCodec.setOnCheckedChangeListener { _, checked ->
            if (model.videoCodecH265Enabled.get() == checked) {
                return@setOnCheckedChangeListener
            }
            val negativeAction = { _: NVDialogFragment, _: View, _: String? ->
                binding.videoCodec.setNvCheckedQuiet(checked.not())
            }
            // Logs the codec as 1 for H.265 and 0 for H.264, alongside the raw flag.
            LOG.debug("videoCodec:${if (checked) 1 else 0}, checked:$checked")
            if (checked) {
                // 切换成H.265
                if (checked) { // confirm
                    // Below API 21 it shows the not-supported dialog and returns before any
                    // confirmation or save.
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                        showVideoCodecSwitchNotSupported()
                        return@setOnCheckedChangeListener
                    }
                    // The positive button saves H.265 (true), and the negative button quietly
                    // restores the switch to off.
                    NVDialogFragment.create(
                        this@GeneralSettingActivity,
                        R.string.HEVCSetting_Dialog_SwitchH265Confirm_Title,
                        R.string.HEVCSetting_Dialog_SwitchH265Confirm_Content
                    ).addButton(
                        textId = R.string.HEVCSetting_Dialog_SwitchH265Confirm_Negative,
                        onButtonClick = negativeAction
                    ).addButton(
                        textId = R.string.HEVCSetting_Dialog_SwitchH265Confirm_Positive
                    ) { _, _, _ ->
                        generalPresenter.saveVideoCodec(true)
                    }.show(this@GeneralSettingActivity, "SwitchH265Confirm")
                }
            } else {
                // 切换成H.264
                NVDialogFragment.create(
                    this@GeneralSettingActivity,
                    R.string.HEVCSetting_Dialog_SwitchH264Confirm_Title,
                    R.string.HEVCSetting_Dialog_SwitchH264Confirm_Content
                ).addButton(
                    textId = R.string.HEVCSetting_Dialog_SwitchH264Confirm_Negative,
                    onButtonClick = negativeAction
                ).addButton(
                    textId = R.string.HEVCSetting_Dialog_SwitchH264Confirm_Positive
                ) { _, _, _ ->
                    generalPresenter.saveVideoCodec(false)
                }.show(this@GeneralSettingActivity, "SwitchH264Confirm")
            }
        }
    }

    private fun setupOnlyHumanNotificationSwitch(binding: ActivityGeneralSettingsBinding) {
        // The description is the hint followed by the "learn more" text. Only that trailing part
        // gets styled and made clickable.
        val onlyHumanNotificationHint = getString(R.string.GeneralSetting_Text_HumanAlertOnlyHint) +
                getString(R.string.GeneralSetting_Text_HumanAlertOnlyLearnMore)

        // Spans run from the end of the hint to the end of the full text. For example, a 40-char
        // hint plus a 10-char suffix gives the range 40..50.
        val startColorIndex = getString(R.string.GeneralSetting_Text_HumanAlertOnlyHint).length

        val stopColorIndex = onlyHumanNotificationHint.length
        val spannableString = SpannableString(onlyHumanNotificationHint)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewUtils.showAWSHumanDetectionIntro(this@GeneralSettingActivity)
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from growing over text inserted at their
        // edges.
        spannableString.setSpan(clickableSpan, startColorIndex, stopColorIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.NV_01_Company)),
            startColorIndex,
            stopColorIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.onlyHumanNotification.setNvDescription(spannableString)
        // Without LinkMovementMethod the description TextView would not dispatch taps to the
        // ClickableSpan.
        binding.onlyHumanNotification.setNvDescriptionMovementMethod(LinkMovementMethod.getInstance())
        // The presenter reports a result through the callback, and the switch is set to that
        // result rather than left at the tapped state.
        binding.onlyHumanNotification.setOnCheckedChangeListener { _, checked ->
            generalPresenter.saveOnlyHumanNotification(checked) { result ->
                binding.onlyHumanNotification.setNvChecked(result)
            }
        }
    }

    private fun setupPreferencesSwitch(binding: ActivityGeneralSettingsBinding, model: GeneralSettingModel) {
        // The model is updated only when it differs, but the value is written to PreferencesUtils
        // for this deviceNode on every callback.
        binding.watermark.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != model.enableWatermark.get()) {
                model.enableWatermark.set(isChecked)
            }
            PreferencesUtils.setWaterMarkEnabled(this, deviceNode, isChecked)
        }
        // Same pattern for pinnedAtTop; the model value changed here is what onPause compares
        // against the snapshot.
        binding.pinnedAtTop.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != model.pinnedAtTop.get()) {
                model.pinnedAtTop.set(isChecked)
            }
            PreferencesUtils.setPinnedAtTop(this, deviceNode, isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // The mModel null check guards the cast. newFirmwarePrepared is recomputed on each resume
        // so the flag is refreshed whenever the screen returns.
        if (null != mModel) {
            val newFirmwarePrepared = DeviceType.newFirmwarePrepared(this, deviceNode)
            (mModel as GeneralSettingModel).newFirmwarePrepared.set(newFirmwarePrepared)
        }
    }

    override fun onPause() {
        super.onPause()
        if (null != mModel) {
            // Only sets the changed flag to true when the value differs from the snapshot; this
            // method never clears it.
            if (lastPinnedAtTopState != (mModel as GeneralSettingModel).pinnedAtTop.get()) {
                PreferencesUtils.setPinnedAtTopChanged(this, true)
            }
        }
    }

    /**
     * Closes the screen; the View parameter is ignored.
     */
    fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Resolved on every access from the base class's getPresenter(), which yields the
     * GeneralSettingPresenter built in newPresenter.
     */
    private val generalPresenter: GeneralSettingPresenter get() = getPresenter()
}
