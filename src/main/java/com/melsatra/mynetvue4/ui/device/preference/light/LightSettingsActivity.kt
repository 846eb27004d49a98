/*
 * Shows and edits a camera's light settings: brightness, an on/off timer schedule, and a
 * PIR-triggered light mode with its duration. The Activity builds a Model from the device node and
 * a Presenter over it. It binds both to the layout and sends seek bar and switch events to the
 * Presenter. Each Presenter setter updates the Model and at once asks for a new preference to be
 * sent, which getNewPreference builds from the Model's current fields. When a preference arrives,
 * onPreferenceReceived stores it and refreshes the Model's observables and description strings on
 * the UI thread.
 */
package com.melsatra.mynetvue4.ui.device.preference.light

import android.content.Context
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityDeviceLightSettingsBinding
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl
import com.melsatra.mynetvue4.ui.utils.TimerUtils
import com.melsatra.mynetvue4.utils.bindContentView
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener

import org.slf4j.LoggerFactory

class LightSettingsActivity : PreferenceActivityTpl<NvCameraLightPreference>() {
    private lateinit var binding: ActivityDeviceLightSettingsBinding
    /**
     * Holds the values shown on screen. Capability flags, switches and descriptions are
     * observables for data binding, while pirTriggerType, pirTriggerDuration and timer are plain
     * fields read when a preference is built.
     */
    class Model(device: NVLocalDeviceNode) : PreferenceModelTpl<NvCameraLightPreference>(device) {
        var pirTriggerType= 0
        @JvmField var timerDescription = ObservableField<String>("")
        @JvmField var pirTriggerTypeDescription = ObservableField<String>("")
        @JvmField var pirTriggerDurationDescription = ObservableField<String>("")
        @JvmField var brightness= ObservableInt(80)
        @JvmField var timerEnabled= ObservableBoolean(false)
        @JvmField var pirTriggerEnabled= ObservableBoolean(false)
        @JvmField var supportLightBrightness= ObservableBoolean(false)
        @JvmField var supportLightTimer= ObservableBoolean(false)
        @JvmField var supportLightPirSetting= ObservableBoolean(false)
        var pirTriggerDuration= 3000
        var timer= TimerPeriodRecord.default

        /**
         * Capability flags and brightness come from the device node, so the screen has values
         * before any preference is received; the initial 80 lasts only until this block runs.
         */
        init {
            val supportLightBrightness = device.supportLightBrightness()
            val supportLightTimer = device.supportLightTimer()
            val supportLightPirSetting = device.supportLightPirSetting()

            this.supportLightBrightness.set(supportLightBrightness)
            this.supportLightTimer.set(supportLightTimer)
            this.supportLightPirSetting.set(supportLightPirSetting)
            brightness.set(device.lightBrightness)
            GLOG.debug("supportLightBrightness:$supportLightBrightness, supportLightTimer:$supportLightTimer, supportLightPirSetting:$supportLightPirSetting")
        }

        /**
         * A null preference leaves every field unchanged. Missing values fall back to brightness
         * 80, the default timer record, PIR type 0 and duration 3000.
         */
        fun update(context: Context, preference: NvCameraLightPreference?) {
            if (preference != null) {
                brightness.set(preference.brightness ?: 80)
                timer = preference.timer ?: TimerPeriodRecord.default
                timerEnabled.set(timer!!.isEnable)
                GLOG.debug("brightness:${brightness.get()}, scheduler:${timer!!.toHexString()}")

                // This is computed from the raw nullable type before the 0 default is applied, so
                // a missing type reads as disabled; type 2 gives enabled, type 0 gives disabled.
                pirTriggerEnabled.set(isPirTriggerEnabled(preference.pirTriggerType))
                pirTriggerType = preference.pirTriggerType ?:0
                pirTriggerDuration = preference.pirTriggerDuration ?: 3000
                GLOG.debug("pirTrigger:enabled=${pirTriggerEnabled.get()}, type:${pirTriggerType}, duration:${pirTriggerDuration}")

                timerDescription.set(TimerUtils.generateTimePeriodString(context, timer!!) + "\n" + TimerUtils.generateRepeatString(context, timer!!))
                // Types 1 and 2 map to the Always and Night strings; any other value, including
                // the disabled value 0, shows an empty string.
                pirTriggerTypeDescription.set(
                    when(pirTriggerType) {
                        PIR_TRIGGER_ALWAYS-> context.getString(R.string.PirTriggerType_Text_Always)
                        PIR_TRIGGER_NIGHT-> context.getString(R.string.PirTriggerType_Text_Night)
                        else-> ""
                    })
                pirTriggerDurationDescription.set(NVUtils.getTimeString(context, pirTriggerDuration))
            }
        }

        /**
         * True only for the two active trigger types 1 and 2; null or 0 gives false.
         */
        private fun isPirTriggerEnabled(type: Int?): Boolean {
            return type == PIR_TRIGGER_ALWAYS || type == PIR_TRIGGER_NIGHT
        }

        /**
         * Keeps the switch state and the timer record's own enable flag in step, since the record
         * is what gets sent; a null timer only updates the switch.
         */
        fun setTimerEnable(enabled: Boolean) {
            timerEnabled.set(enabled)
            timer?.isEnable = enabled
        }

        /**
         * Turning the trigger on selects the night type 2, never the always type 1, whatever type
         * was held before; turning it off stores 0.
         */
        fun setPirTriggerEnabled(enabled: Boolean) {
            pirTriggerEnabled.set(enabled)
            pirTriggerType = if (enabled) PIR_TRIGGER_NIGHT else PIR_TRIGGER_DISABLE
        }
    }

    class Presenter(context: PreferenceActivityTpl<NvCameraLightPreference>?, model: PreferenceModelTpl<NvCameraLightPreference>, accountManager: AccountManager?) :
        PreferencePresenterTpl<NvCameraLightPreference>(context, model, accountManager)
    {
        /**
         * Throws ClassCastException if this presenter was given any model other than Model.
         */
        private fun getLightModel() : Model { return mModel as Model }
        /**
         * Throws IllegalStateException through checkEnv when the context or the serial number is
         * null, before any screen is started.
         */
        fun gotoSetLightTimer(context: Context?) {
            val serialNum = checkEnv(context)
            LightSchedulerActivity.start(context!!, serialNum, 0)
        }

        fun gotoSetLightPirTriggerType(context: Context?) {
            val serialNum = checkEnv(context)
            PirTriggerTypePreferenceActivity.start(context, serialNum)
        }

        fun gotoSetLightPirTriggerDuration(context: Context?) {
            PIRLightTimerPreferenceActivity.start(context, checkEnv(context))
        }

        /**
         * Returning early on an unchanged value means a control callback that reports what the
         * Model already holds sends nothing. Otherwise the new value is stored first, so the
         * preference built afterwards carries it.
         */
        fun setBrightness(brightness: Int) {
            if (getLightModel().brightness.get() == brightness) {
                return
            }
            getLightModel().brightness.set(brightness)
            setPreference(false)
        }

        /**
         * Same early return as setBrightness; the Model setter also flips the timer record's
         * enable flag, so the sent timer matches the switch.
         */
        fun setTimerEnabled(enabled: Boolean) {
            if (getLightModel().timerEnabled.get() == enabled) {
                return
            }
            getLightModel().setTimerEnable(enabled)
            setPreference(false)
        }

        fun setPirTriggerEnabled(enabled: Boolean) {
            if (getLightModel().pirTriggerEnabled.get() == enabled) {
                return
            }
            getLightModel().setPirTriggerEnabled(enabled)
            setPreference(false)
        }

        /**
         * Both checks throw IllegalStateException with the given message; the returned serial
         * number tells the opened screen which device to configure.
         */
        private fun checkEnv(context: Context?): String {
            check(context != null) { "Context should not be null" }
            val serialNum = mModel?.device?.serialNumber
            check(serialNum != null) { "Unknown device" }
            return serialNum
        }

        /**
         * The raw preference is stored on the base model first. The observable update is posted
         * with runOnUiThread because it changes bound views and reads string resources.
         */
        override fun onPreferenceReceived(result: ENvPreferenceServiceResult, preference: NvCameraLightPreference?) {
            val activity = getContext() as LightSettingsActivity
            LOG.debug("pref:{}", preference)
            mModel.setPreference(preference)
            activity.runOnUiThread(Runnable {
                getLightModel().update(activity, preference)
            })
        }

        /**
         * Returns false; changes are sent as each control changes, through the setters above.
         */
        override fun isPreferenceChangedOnBackPressed(): Boolean {
            return false
        }

        /**
         * Builds a fresh preference from Model fields instead of editing oldPreference, which is
         * only logged. The PIR type is sent only when the PIR trigger switch is on, otherwise 0 is
         * sent. With the switch off and type 1 stored, the device receives 0.
         */
        override fun getNewPreference(oldPreference: NvCameraLightPreference?): NvCameraLightPreference {
            LOG.info("pref:$oldPreference")
            val preference = NvCameraLightPreference(null, TimerPeriodRecord.default, null, null)
            val brightness = getLightModel().brightness.get()
            val timer = getLightModel().timer
            val timerEnabled = getLightModel().pirTriggerEnabled.get()
            val pirTriggerType = getLightModel().pirTriggerType
            val pirTriggerDuration = getLightModel().pirTriggerDuration
            preference.brightness = brightness
            preference.timer = timer
            preference.pirTriggerType = if (timerEnabled) pirTriggerType else PIR_TRIGGER_DISABLE
            preference.pirTriggerDuration = pirTriggerDuration
            return preference
        }

        /**
         * Only logs the result; a null preference is logged as N.
         */
        override fun onPreferenceSent(result: ENvPreferenceServiceResult, preference: NvCameraLightPreference?) {
            LOG.info("result: {}, pref:{}" , result, if (preference == null) "N" else preference)
        }
    }

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): Model {
        return Model(deviceNode)
    }

    override fun newPresenter(
        parser: ExtrasParser?,
        model: PreferenceModelTpl<NvCameraLightPreference>,
        accountManager: AccountManager?
    ): PreferencePresenterTpl<NvCameraLightPreference> {
        return Presenter(this, model, accountManager)
    }

    /**
     * Casts to Presenter, which newPresenter always returns.
     */
    fun getMyPresenter() : Presenter { return mPresenter as Presenter }
    /**
     * Binding sets the presenter and model for layout expressions. It then wires the seek bar and
     * the two switches to the Presenter setters, which ignore unchanged values.
     */
    override fun onCreate(parser: ExtrasParser) {
        binding = bindContentView(R.layout.activity_device_light_settings) {
            presenter = getMyPresenter()
            model = this@LightSettingsActivity.mModel as Model
            brightness.setOnSeekBarChangeListener(object : OnSeekBarSubmitListener() {
                override fun onSubmit(progress: Int) {
                    getMyPresenter().setBrightness(progress)
                }
            })
            timer.setOnCheckedChangeListener { _, isChecked -> getMyPresenter().setTimerEnabled(isChecked) }
            pirTrigger.setOnCheckedChangeListener { _, isChecked -> getMyPresenter().setPirTriggerEnabled(isChecked) }
        }
    }

    fun onBackClick(v: View?) {
        onBackPressedSupport()
    }

    /**
     * PIR trigger type codes: 0 disabled, 1 always, 2 night, matching the text choices in update.
     */
    companion object {
        private val GLOG = LoggerFactory.getLogger(LightSettingsActivity::class.java.simpleName)
        private const val PIR_TRIGGER_ALWAYS = 1
        private const val PIR_TRIGGER_DISABLE = 0
        private const val PIR_TRIGGER_NIGHT = 2

        /**
         * Opens this screen for the device with the given serial number, passed as an intent
         * extra.
         */
        fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, LightSettingsActivity::class.java)
                .serialNum(serialNumber)
                .start(context)
        }
    }
}
