/*
 * Single-choice selector for the manual light timer, offering eight values from 30 to 2*60*60 that
 * NVUtils.getTimeString turns into labels. The Model builds the label array in parallel with the
 * value array, so index i of one matches index i of the other. parsePreferenceToIndexes turns
 * preference.manual into the preselected index, and parseIndexesToPreference maps the chosen index
 * back to a value while keeping the pir field from the latest preference. The static
 * getManualLightTimerText lets the settings list render the current value without opening this
 * screen.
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

public class ManualLightTimerPreferenceActivity extends CommonPreferenceSelectorActivity<NvCameraLightTimerPreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(final DeviceSettingComponent deviceSettingComponent, final ExtrasParser extrasParser) throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected String title() {
        return getString(R.string.ManualLightTimerSetting_Text_Title);
    }

    @Override
    protected String[] selectorValues() {
        // The cast holds because newModel always returns this Model.
        return ((Model) mModel).selectorValues;
    }

    @Override
    protected Model newModel(
            final ExtrasParser       extrasParser,
            final NVLocalDeviceNode device
    ) {
        return new Model(this, device);
    }

    @Override
    protected Presenter newPresenter(
            final ExtrasParser                    extrasParser,
            final PreferenceModelTpl<NvCameraLightTimerPreference> model,
            final AccountManager                  accountManager
    ) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected NvCameraLightTimerPreference generatePreference() {
        // Returns an empty preference that parseIndexesToPreference then fills.
        return new NvCameraLightTimerPreference();
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> selectedIndexes, NvCameraLightTimerPreference preference, NvCameraLightTimerPreference recentlyPreference) {
        // Only the first index is used, so the selection list must hold at least one entry.
        final int selectedIndex = selectedIndexes.get(0);
        final Model mModel = (Model) this.mModel;
        final String text = mModel.getSelections()[selectedIndex];
        // Looks up the chosen label among the selections to get the matching value, using a
        // default of 30 and a check that accepts only non-null, non-zero results.
        final Integer manual = cherryPick(
                mModel.getSelections(),
                mModel.getPreferenceValues(),
                text,
                mModel.getDefaultValue(),
                val -> val != null && val != 0
        );
        preference.manual = manual;
        // Copying pir from the most recent preference means only the manual timer changes, so
        // recentlyPreference must be non-null.
        preference.pir = recentlyPreference.pir;
        LOG.info("idx:{}, txt:{}, val:{}", selectedIndex, text, manual);
    }

    @Override
    protected List<Integer> parsePreferenceToIndexes(NvCameraLightTimerPreference preference) {
        final List<Integer> keys = Arrays.asList(((Model) mModel).getPreferenceValues());
        // indexOf returns -1 for a value outside the list, Math.min caps the index at the last
        // slot, and Math.max on the next line lifts -1 to 0. For example, a manual value of 600
        // gives index 3, while 45 or null gives -1, then 0, which selects the first label.
        final int index  = Math.min(keys.indexOf(preference.manual), keys.size() - 1);
        final int lastSelectedIndex = Math.max(index, 0);
        final String text = selectorValues()[lastSelectedIndex];
        LOG.info("val:{}, txt:{}, idx:{}", preference.manual, text, lastSelectedIndex);
        // Returns one index because only a single choice is allowed.
        return Arrays.asList(lastSelectedIndex);
    }

    public static void start(final Context context, final String serialNum) {
        new IntentBuilder(context, ManualLightTimerPreferenceActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    public static String getManualLightTimerText(final Context context, final NvCameraLightTimerPreference preference) {
        // The device is null because the model is built only for its value and label arrays, which
        // need just the context.
        final Model model = new Model(context, null);
        // Performs the reverse lookup of the one above: preference.manual is searched among the
        // values to pick a label, with the first label as fallback and a check that rejects empty
        // text.
        return cherryPick(
                model.getPreferenceValues(),
                model.getSelections(),
                preference.manual,
                model.getDefaultSelection(),
                text -> !TextUtils.isEmpty(text)
        );
    }

    //--------------------------------------------- support class -------------------------------------------
    private static class Presenter extends  CommonPreferenceSelectorPresenter<NvCameraLightTimerPreference> {
        public Presenter(
                final PreferenceActivityTpl<NvCameraLightTimerPreference> context,
                final PreferenceModelTpl<NvCameraLightTimerPreference>    model,
                final AccountManager                                      accountManager
        ) {
            // Adds nothing to the common selector presenter.
            super(context, model, accountManager);
        }
    }

    private static class Model extends CommonPreferenceSelectorModel<NvCameraLightTimerPreference, Integer> {
        /**
         * Labels are kept in the same order as getPreferenceValues, so one index addresses both
         * arrays.
         */
        final String[] selectorValues;

        public Model(
                Context           context,
                NVLocalDeviceNode device
        ) {
            super(context, device);
            // Each call returns a new array, so the labels are built once here and stored.
            final Integer[] preferenceValues = getPreferenceValues();
            selectorValues = new String[preferenceValues.length];
            for (int idx = 0; idx < preferenceValues.length; idx++) {
                selectorValues[idx] = NVUtils.getTimeString(context, preferenceValues[idx]);
            }
        }

        @Override
        protected String[] getSelections() {
            return selectorValues;
        }

        @Override
        protected String getDefaultSelection() {
            // This is the label of the first value, 30, which matches getDefaultValue.
            return selectorValues[0];
        }

        @Override
        protected Integer[] getPreferenceValues() {
            // The eight values are in ascending order, and that order fixes both the on-screen
            // list order and the index mapping.
            return new Integer[]{30, 60, 5*60, 10*60, 20*60, 30*60, 60*60, 2*60*60};
        }

        @Override
        public Integer getDefaultValue() {
            // Equals the first entry of getPreferenceValues.
            return 30;
        }
    }
}
