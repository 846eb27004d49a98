/*
 * Settings screen for choosing when a camera light's PIR sensor triggers: at all times, or only at
 * night. The private Model holds two parallel arrays: the on-screen labels, and the integer values
 * stored in the preference (1 for always, 2 for night). The two parse methods convert between the
 * stored integer and a selection index through these arrays. Any unknown stored value is shown as
 * the night option. The casts of mModel to Model only hold because newModel always returns a
 * Model.
 */
package com.melsatra.mynetvue4.ui.device.preference.light

import android.content.Context
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorActivity
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorModel
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorPresenter
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl

class PirTriggerTypePreferenceActivity: CommonPreferenceSelectorActivity<NvCameraLightPirTriggerPreference>() {

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun newModel(parser: ExtrasParser, deviceNode: NVLocalDeviceNode): PreferenceModelTpl<NvCameraLightPirTriggerPreference> {
        return Model(this, deviceNode)
    }


    override fun newPresenter(parser: ExtrasParser?,
                              model: PreferenceModelTpl<NvCameraLightPirTriggerPreference>,
                              accountManager: AccountManager?): PreferencePresenterTpl<NvCameraLightPirTriggerPreference> {
        return Presenter(this, model, accountManager)
    }

    override fun title(): String = getString(R.string.PirTriggerType_Text_Title)

    /**
     * Labels come from the Model so that their order matches preferenceValues, which the parse
     * methods index into.
     */
    override fun selectorValues(): Array<String> = (mModel as Model).selections

    /**
     * A fresh preference starts at the night value, so an unset device shows the second option
     * selected.
     */
    override fun generatePreference(): NvCameraLightPirTriggerPreference = NvCameraLightPirTriggerPreference(PIR_TRIGGER_TYPE_DEFAULT)

    /**
     * Examples: a null preference gives 2, which is index 1; a stored 1 gives index 0; a stored 7
     * is replaced by 2 in wrap and gives index 1.
     */
    override fun parsePreferenceToIndexes(preference: NvCameraLightPirTriggerPreference?): MutableList<Int>? {
        var type = preference?.pirTriggerType ?: PIR_TRIGGER_TYPE_DEFAULT
        type = wrap(type)
        var index = (mModel as Model).preferenceValues.indexOf(type)
        // This guards the lookup in case preferenceValues and wrap ever disagree, so the selector
        // never gets a negative index.
        if (index < 0) index = 0
        return mutableListOf(index)
    }

    @Suppress("USELESS_CAST")
    override fun parseIndexesToPreference(indices: MutableList<Int>?, preference: NvCameraLightPirTriggerPreference?, recentlyPreference: NvCameraLightPirTriggerPreference?) {
        // The index maps straight back to a value: 0 gives 1 and 1 gives 2. With no indices it
        // uses index 0, which writes 1 (always), not the default. A null preference makes this do
        // nothing.
        preference?.pirTriggerType = (mModel as Model).preferenceValues[indices?.get(0) ?:0]
    }


    private class Model(context: Context, deviceNode: NVLocalDeviceNode):
            CommonPreferenceSelectorModel<NvCameraLightPirTriggerPreference, Int>(context, deviceNode) {

        /**
         * Label order must match getPreferenceValues, because position i in one array is read as
         * value i in the other.
         */
        val selectionArray = arrayOf(context.getString(R.string.PirTriggerType_Text_Always),
                context.getString(R.string.PirTriggerType_Text_Night))

        public override fun getSelections(): Array<String> = selectionArray

        override fun getDefaultSelection(): String = selectionArray[0]

        public override fun getPreferenceValues(): Array<Int> = arrayOf(PIR_TRIGGER_TYPE_ALWAYS, PIR_TRIGGER_TYPE_NIGHT)

        override fun getDefaultValue(): Int = PIR_TRIGGER_TYPE_DEFAULT
    }

    /**
     * Any value other than 1 or 2 is replaced by the default before the index lookup.
     */
    private fun wrap(type: Int): Int = if (type == PIR_TRIGGER_TYPE_ALWAYS || type == PIR_TRIGGER_TYPE_NIGHT) type else PIR_TRIGGER_TYPE_DEFAULT

    private class Presenter(context: PreferenceActivityTpl<NvCameraLightPirTriggerPreference>?,
                            model: PreferenceModelTpl<NvCameraLightPirTriggerPreference>,
                            accountManager: AccountManager?):
            CommonPreferenceSelectorPresenter<NvCameraLightPirTriggerPreference>(context, model, accountManager)

    companion object {
        private const val PIR_TRIGGER_TYPE_ALWAYS = 1
        private const val PIR_TRIGGER_TYPE_NIGHT = 2  /* default */
        /**
         * The default points at the night constant, so changing the default needs only this line.
         */
        private const val PIR_TRIGGER_TYPE_DEFAULT = PIR_TRIGGER_TYPE_NIGHT

        /**
         * Opens the screen for one device, passing the serial number as an extra so the base
         * activity can find the device.
         */
        fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, PirTriggerTypePreferenceActivity::class.java)
                    .serialNum(serialNumber) .start(context)
        }
    }
}
