/*
 * Lets the user pick one of nine fixed durations for the pir field of a light-timer preference.
 * The nested Model keeps the durations in seconds and builds a label array that runs parallel to
 * them, so index i in one array matches index i in the other. The activity uses the two arrays to
 * turn a selected index into a value and a value back into an index. getPIRLightTimerText builds
 * the same Model with no device to turn a stored pir value into its label.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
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
import com.melsatra.mynetvue4.utils.NVUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 计时最小单位为秒, 最大单位为分钟
 * 秒列表: 10, 20, 30
 * 分钟列表: 1, 2, 5, 10, 15, 20
 */
public class PIRLightTimerPreferenceActivity extends CommonPreferenceSelectorActivity<NvCameraLightTimerPreference> {

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected String title() {
        return getString(R.string.PIRLightTimerSetting_Text_Title);
    }

    @Override
    protected String[] selectorValues() {
        // The labels come from the Model, so mModel must be the Model returned by newModel or this
        // cast fails.
        return ((Model) mModel).selectorValues;
    }

    @Override
    protected Model newModel(ExtrasParser extrasParser, NVLocalDeviceNode device) {
        return new Model(this, device);
    }

    @Override
    protected Presenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected NvCameraLightTimerPreference generatePreference() {
        return new NvCameraLightTimerPreference();
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> selected, NvCameraLightTimerPreference preference, NvCameraLightTimerPreference local) {
        // Only the first entry is read because the selector holds a single choice; an empty list
        // throws here.
        final int index = selected.get(0);
        final Model model = (Model) mModel;
        final String s = model.getSelections()[index];
        // Passes the chosen label together with the parallel label and value arrays, 1200 as the
        // fallback, and a filter that rejects null and zero.
        final Integer i = cherryPick(model.getSelections(), model.getPreferenceValues(), s, model.getDefaultValue(), item -> item != null && item != 0);
        preference.pir = i;
        // Copies manual from the stored preference, so only pir differs from what the device
        // already has.
        preference.manual = local.manual;
        LOG.info("idx:{}, txt:{}, val:{}", index, s, i);
    }

    @Override
    protected List<Integer> parsePreferenceToIndexes(NvCameraLightTimerPreference preference) {
        final List<Integer> integers = Arrays.asList(((Model) mModel).getPreferenceValues());
        // indexOf compares the boxed values with equals, so pir 300 gives index 5, while a null or
        // unlisted value gives -1.
        final int index = integers.indexOf(preference.pir);
        // Clamps the index into 0..8, so the -1 from an unknown value selects index 0, the
        // 10-second entry, instead of causing an out-of-range read.
        final int fixedIndex = Math.max(Math.min(index, integers.size() - 1), 0);
        final String s = selectorValues()[fixedIndex];
        LOG.info("val:{}, txt:{}, idx:{}", preference.pir, s, fixedIndex);
        return Arrays.asList(fixedIndex);
    }

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, PIRLightTimerPreferenceActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    public static String getPIRLightTimerText(Context context, NvCameraLightTimerPreference preference) {
        // The device is null here because only the fixed values and labels are needed.
        final Model model = new Model(context, null);
        return cherryPick(model.getPreferenceValues(), model.getSelections(), preference.pir, model.getDefaultSelection(), item -> !TextUtils.isEmpty(item));
    }

    private static class Presenter extends CommonPreferenceSelectorPresenter<NvCameraLightTimerPreference> {

        public Presenter(PreferenceActivityTpl<NvCameraLightTimerPreference> activity, PreferenceModelTpl<NvCameraLightTimerPreference> model, AccountManager accountManager) {
            super(activity, model, accountManager);
        }
    }
    private static class Model extends CommonPreferenceSelectorModel<NvCameraLightTimerPreference, Integer> {
        /**
         * Labels parallel to getPreferenceValues, built once when the Model is constructed.
         */
        final String[] selectorValues;

        public Model(Context context, NVLocalDeviceNode device) {
            super(context, device);
            final Integer[] preferenceValues = getPreferenceValues();
            selectorValues = new String[preferenceValues.length];
            for (int idx = 0; idx < preferenceValues.length; idx++) {
                // Each label is built from the seconds value at the same index; for example, index
                // 3 is built from 60.
                selectorValues[idx] = NVUtils.getTimeString(context, preferenceValues[idx]);
            }
        }

        @Override
        protected String[] getSelections() {
            return selectorValues;
        }

        @Override
        protected String getDefaultSelection() {
            // Returns the last label, the one built from 1200, so it names the same entry as
            // getDefaultValue.
            return selectorValues[selectorValues.length - 1];
        }

        @Override
        protected Integer[] getPreferenceValues() {
            // A new array is built on every call, and the order here sets the index order of both
            // the labels and the selector.
            return new Integer[]{10, 20, 30, 60, 120, 5 * 60, 10 * 60, 15 * 60, 20 * 60};
        }

        @Override
        public Integer getDefaultValue() {
            return 20 * 60;
        }
    }
}
