/*
 * Shows the state of a camera's memory card and lets the user format it. The displayed state
 * covers free, recorded and total size, plus a status title, subtitle and tip. Model holds
 * observable fields bound to the layout. Presenter receives the card preference from its base,
 * stores it on the model and asks the activity to refresh the fields through updateTFCardInfo.
 * Formatting starts from a status-dependent dialog and then runs a formatExternalStorage command.
 * The command's callback hides the panel and clears the busy flag unless the result code is 1.
 * Nothing is sent back: getNewPreference returns null and back presses never count as changes.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.control.NvCameraControlService
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.SizeConverter
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class TFCardPreferenceActivity : PreferenceActivityTpl<NvCameraTFCardPreference>() {
    class Model(context: Context, device: NVLocalDeviceNode) :
        PreferenceModelTpl<NvCameraTFCardPreference>(device) {
        @JvmField var title = ObservableField("")
        @JvmField var subTitle = ObservableField("")
        /**
         * The size fields start at "0 KB", the same text getByteString produces for a zero size.
         */
        @JvmField var freeSize = ObservableField("0 KB")
        @JvmField var recordSize = ObservableField("0 KB")
        @JvmField var totalSize = ObservableField("0 KB")
        @JvmField var statusTip = ObservableField("")
        @JvmField var mounted = ObservableBoolean(false)
        @JvmField var panelVisible = ObservableBoolean(false)
        @JvmField var formatting = ObservableBoolean(false)

        /**
         * Raw card status from the last preference, starting at 0. It is passed to TFCardUtils
         * both to pick the format dialog and to look up texts.
         */
        var status = 0

        init {
            // This tip comes from the initial status 0; updateTFCardInfo replaces it once a
            // preference arrives.
            statusTip.set(TFCardUtils.getStatusTip(context, status))
        }
    }

    class Presenter(
        context: TFCardPreferenceActivity, model: PreferenceModelTpl<NvCameraTFCardPreference>, accountManager: AccountManager?
    ) : PreferencePresenterTpl<NvCameraTFCardPreference>(context, model, accountManager) {
        /**
         * Handle of the running format command. It is unsubscribed before a new command starts and
         * again on release.
         */
        private var taskSendCommand: Disposable? = null

        override fun getPreference(): Boolean {
            val model: TFCardPreferenceActivity.Model = getModel()
            // Clears the busy flag before each refresh. This ends the formatting state set by
            // extFormat even if no callback reported success.
            model.formatting.set(false)
            return super.getPreference()
        }

        fun tfCardActivity(): TFCardPreferenceActivity {
            return getActivity<TFCardPreferenceActivity>()
        }

        fun onBackPressed() {
            context.onBackPressedSupport()
        }

        fun formatSDCard() {
            val activity = tfCardActivity()
            val model: TFCardPreferenceActivity.Model = getModel()
            // TFCardUtils picks the dialog from the current status and is given extFormat as the
            // action to run.
            TFCardUtils.showDialogByStatus(activity, model.device, model.status) { this.extFormat() }
        }

        override fun release() {
            super.release()
            RxJavaUtils.unsubscribe(taskSendCommand)
        }

        @Throws(NVAPIException::class, CloneNotSupportedException::class)
        override fun getNewPreference(oldPreference: NvCameraTFCardPreference): NvCameraTFCardPreference? {
            // Returning null means this screen has no edited preference to send.
            return null
        }

        override fun isPreferenceChangedOnBackPressed(): Boolean {
            return false
        }

        override fun onPreferenceReceived(
            result: ENvPreferenceServiceResult,
            preference: NvCameraTFCardPreference?
        ) {
            val model: TFCardPreferenceActivity.Model = getModel()
            // The preference is stored even when it is null. updateTFCardInfo then returns early,
            // so the displayed values stay as they were.
            model.setPreference(preference)
            tfCardActivity().updateTFCardInfo(model, preference)
        }

        override fun onPreferenceSent(
            result: ENvPreferenceServiceResult,
            preference: NvCameraTFCardPreference?
        ) {
        }

        private fun extFormat() {
            val model: TFCardPreferenceActivity.Model = getModel()
            val device = model.device
            // Marks the format as busy and shows the panel before sending. Any earlier command is
            // unsubscribed first, so its callback no longer updates the model.
            model.formatting.set(true)
            model.panelVisible.set(true)
            RxJavaUtils.unsubscribe(taskSendCommand)
            taskSendCommand = SimpleCameraControl.formatExternalStorage(
                tfCardActivity(),
                device,
                NvCameraControlService.Callback { result ->
                    model.panelVisible.set(false)
                    // Only code 1 counts as a finished format
                    when (result.code) {
                        // On success, formatting stays true until the next preference arrives
                        // through updateTFCardInfo or getPreference runs.
                        1 -> LOG.info("ext_format done")
                        else -> {
                            // Any other code, whether a failure or a timeout, ends the busy state
                            // immediately.
                            model.formatting.set(false)
                            LOG.error("ext_format failed or timeout: {}", result.code)
                        }
                    }
                })
        }
    }

    private var binding: TFCardPreferenceActivityBinding? = null
    /**
     * Left title from the launch extras. It is read in newModel and applied in onCreate only when
     * non-empty.
     */
    private var leftTitle: String? = null

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraTFCardPreference> {
        leftTitle = parser.title()
        return TFCardPreferenceActivity.Model(this, deviceNode)
    }

    override fun newPresenter(
        parser: ExtrasParser, model: PreferenceModelTpl<NvCameraTFCardPreference>, accountManager: AccountManager
    ): TFCardPreferenceActivity.Presenter {
        return TFCardPreferenceActivity.Presenter(this, model, accountManager)
    }

    override fun onCreate(parser: ExtrasParser) {
        binding = ActivityUtils.bindContentView<TFCardPreferenceActivityBinding>(
            this, R.layout.activity_tf_card_setting
        )
        // The Lottie loading color is applied only after the activity has resumed, not during
        // onCreate.
        RxJavaUtils.runOnUiThreadAfterResumed(this, Consumer<Boolean> { v: Boolean? ->
            LottieUtils.setLoadingColorCommon(
                binding!!.lottie
            )
        })

        if (!TextUtils.isEmpty(leftTitle)) {
            binding!!.titleBar.setLeftTitleText(leftTitle)
        }
        // These casts hold because newModel and newPresenter above create exactly these types.
        binding!!.model = mModel as TFCardPreferenceActivity.Model
        binding!!.presenter = mPresenter as TFCardPreferenceActivity.Presenter
    }

    private fun updateTFCardInfo(model: Model, preference: NvCameraTFCardPreference?) {
        if (null == preference) {
            LOG.warn("do nothing without preference obj!")
            return
        }

        val status = preference.status
        model.status = status
        // Any arriving preference ends a busy formatting state.
        model.formatting.set(false)
        model.freeSize.set(getByteString(preference.freeSize))
        model.recordSize.set(getByteString(preference.recordedSize))
        model.totalSize.set(getByteString(preference.totalSize))
        val isWorking = TFCardUtils.isWorking(status)
        val isNoTFCard = TFCardUtils.isNoTFCard(status)
        // The mounted flag follows the working status, and the panel shows only when no card is
        // present. For a status that is neither, both flags end up false.
        model.mounted.set(isWorking)
        model.panelVisible.set(isNoTFCard)
        if (isWorking) {
            // Used space is total minus free. For example, a total of 32,000,000 and free space of
            // 12,000,000 give 20,000,000 before conversion.
            model.title.set(
                String.format(
                    "%s %s",
                    getText(R.string.SDCard_Text_Normal_Title),
                    getByteString(preference.totalSize - preference.freeSize)
                )
            )
            // The free size is appended in its formatted form, directly after the resource text,
            // with no separator added here.
            model.subTitle.set(getText(R.string.SDCard_Text_Normal_SubTitle).toString() + model.freeSize.get())
        } else {
            model.title.set(getString(TFCardUtils.getStatusTitle(status)))
            model.subTitle.set(getString(TFCardUtils.getStatusSubTitle(status)))
        }
        model.statusTip.set(TFCardUtils.getStatusTip(this, status))
    }

    companion object {
        // Zero sizes are shown as "0 KB"
        private fun getByteString(size: Long): String {
            val string = SizeConverter.KBTrim.convert(size)
            // The converter's zero forms, "0 B" or a bare "0" once spaces and control characters
            // are trimmed, become "0 KB".
            if (string != "0 B" && string.trim { it <= ' ' } != "0") {
                return string
            }
            return "0 KB"
        }

        @JvmStatic
        @JvmOverloads
        fun start(context: BaseActivity, serialNumber: String?, leftTitle: String? = null) {
            // The title extra becomes leftTitle in newModel. JvmOverloads gives Java callers a
            // two-argument form in which leftTitle is null.
            IntentBuilder(context, TFCardPreferenceActivity::class.java)
                .serialNum(serialNumber)
                .title(leftTitle)
                .start(context)
        }
    }
}
