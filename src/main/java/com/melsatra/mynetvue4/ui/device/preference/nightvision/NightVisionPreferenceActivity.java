/*
 * Lets the user pick one of three night-vision modes through the shared single-list selector
 * screen. The nested Model supplies the labels Auto, Always on and Always off, with the values 0,
 * 1 and 2 and a default of 0. Conversion between the preference and the selected list positions
 * treats nightVisionMode directly as the position, which works because each value equals its
 * index. The nested Presenter adds no behaviour to the shared selector presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.nightvision;

import android.content.Context;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorPresenter;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

import java.util.Arrays;
import java.util.List;

public class NightVisionPreferenceActivity extends CommonPreferenceSelectorActivity<NvCameraNightVisionModePreference> {

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraNightVisionModePreference> newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode) {
        return new Model(this, deviceNode);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraNightVisionModePreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected String title() {
        return getString(R.string.NightVisionModePreference_Text_Title);
    }

    @Override
    protected String[] selectorValues() {
        // Casts because mModel is declared with the base model type. It is always the nested Model
        // built in newModel.
        return ((Model)mModel).getSelections();
    }

    @Override
    protected NvCameraNightVisionModePreference generatePreference() {
        return new NvCameraNightVisionModePreference();
    }

    @Override
    protected List<Integer> parsePreferenceToIndexes(NvCameraNightVisionModePreference nvCameraNightVisionModePreference) {
        // The mode value is used directly as the list position. For example, mode 2 selects the
        // third label, Always off.
        return Arrays.asList(nvCameraNightVisionModePreference.nightVisionMode);
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> indexes, NvCameraNightVisionModePreference target, NvCameraNightVisionModePreference recentlyPreference) {
        // Only one position is read, so this screen is single-choice. An empty list would throw
        // here.
        target.nightVisionMode = indexes.get(0);
    }

    /**
     * The labels in selections and the values in getPreferenceValues are matched by position, so
     * the two arrays must stay the same length and in the same order.
     */
    private static class Model extends CommonPreferenceSelectorModel<NvCameraNightVisionModePreference, Integer> {

        final String[] selections;

        public Model(Context context, NVLocalDeviceNode deviceNode) {
            super(context, deviceNode);
            selections = new String[] {
                    context.getString(R.string.NightVisionModePreference_Text_Auto),
                    context.getString(R.string.NightVisionModePreference_Text_AlwaysOn),
                    context.getString(R.string.NightVisionModePreference_Text_AlwaysOff)
            };
        }

        @Override
        protected String[] getSelections() {
            return selections;
        }

        @Override
        protected String getDefaultSelection() {
            // The default label is the first one, which pairs with getDefaultValue returning 0.
            return selections[0];
        }

        @Override
        protected Integer[] getPreferenceValues() {
            return new Integer[]{ 0, 1, 2 };
        }

        @Override
        protected Integer getDefaultValue() {
            return 0;
        }
    }

    /**
     * Kept as its own type only so newPresenter can return a concrete class.
     */
    private static class Presenter extends CommonPreferenceSelectorPresenter<NvCameraNightVisionModePreference> {

        public Presenter(PreferenceActivityTpl<NvCameraNightVisionModePreference> context, PreferenceModelTpl<NvCameraNightVisionModePreference> model, AccountManager accountManager) {
            super(context, model, accountManager);
        }
    }

    /**
     * Passes the device serial as the intent extra that the base activity uses to find the device.
     */
    public static void start(Context context, String deviceSerial) {
        new IntentBuilder(context, NightVisionPreferenceActivity.class).serialNum(deviceSerial).start(context);
    }
}
