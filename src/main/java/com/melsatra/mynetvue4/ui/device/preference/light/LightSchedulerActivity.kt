/*
 * Plugs a camera light schedule into the shared time-period settings screen, supplying the model,
 * presenter, injection and back title the base activity asks for. The presenter converts between
 * the light preference and the timer list the base screen edits. Reading always yields exactly one
 * timer, and writing stores only the first timer of the list. The companion start opens this
 * screen, passing a serial number and a timer record index through IntentBuilder.
 */
package com.melsatra.mynetvue4.ui.device.preference.light

import android.content.Context
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.TimerPeriodRecord
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodActivity
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl

class LightSchedulerActivity: CommonTimePeriodActivity<NvCameraLightPreference>() {

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraLightPreference> {
        return LightSchedulerPeriodModel(this, deviceNode)
    }

    override fun newPresenter(
        parser: ExtrasParser,
        model: PreferenceModelTpl<NvCameraLightPreference>,
        am: AccountManager
    ): PreferencePresenterTpl<NvCameraLightPreference> {
        // The model argument is ignored. getModel must return the LightSchedulerPeriodModel
        // created by newModel, because the presenter constructor accepts only that type.
        return LightSchedulerPresenter(this, getModel<LightSchedulerPeriodModel>(), am)
    }

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun getBackText(): String {
        return getString(R.string.LightSetting_Text_Title)
    }

    /**
     * Adds nothing to CommonTimePeriodModel beyond a distinct type for the presenter. Being inner,
     * each instance keeps a reference to its enclosing activity.
     */
    inner class LightSchedulerPeriodModel(c: Context, devNode: NVLocalDeviceNode) :
        CommonTimePeriodModel<NvCameraLightPreference>(c, devNode)

    open class LightSchedulerPresenter(
        activity: LightSchedulerActivity,
        model: LightSchedulerPeriodModel,
        am: AccountManager
    ) : CommonTimePeriodPresenter<NvCameraLightPreference>(activity, model, am) {

        override fun createNewPreference(): NvCameraLightPreference {
            return NvCameraLightPreference(null, null, null, null)
        }

        override fun getTimersFromPreference(preference: NvCameraLightPreference?): MutableList<TimerPeriodRecord> {
            // Always a one-element list. A null preference or null timer both fall back to
            // TimerPeriodRecord.default, so the editor never starts empty.
            return mutableListOf(preference?.timer ?: TimerPeriodRecord.default)
        }

        // The light preference holds a single timer, so only the first record is kept
        override fun getNewPreference(old: NvCameraLightPreference?, timers: MutableList<TimerPeriodRecord>?): NvCameraLightPreference {
            val preference = old?.clone() as NvCameraLightPreference
            // Only the first timer is kept; an empty or null list falls back to
            // TimerPeriodRecord.default.
            preference.timer = timers?.firstOrNull() ?: TimerPeriodRecord.default
            return preference
        }
    }

    companion object {
        /**
         * The serial number identifies the device. The index is stored as the timer record index
         * extra for the screen to read through its ExtrasParser.
         */
        fun start(c: Context, serialNum: String, index: Int) {
            IntentBuilder(c, LightSchedulerActivity::class.java)
                .serialNum(serialNum)
                .timerRecordIndex(index)
                .start(c)
        }
    }
}
