/*
 * Lets the user pick a device time zone from every id the runtime knows, and preselects the one
 * stored on the device node. A caller opens it with start under REQUEST_TIMEZONE. A pick is turned
 * into an NvCameraTimePreference by parseIndexesToPreference. On a successful submit the Presenter
 * writes the offset and name onto the node and sets RESULT_OK with the zone name. The caller reads
 * that name back with getResult.
 */
package com.melsatra.mynetvue4.ui.device.preference.time;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraTimePreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorModel;
import com.melsatra.mynetvue4.ui.device.preference.CommonPreferenceSelectorPresenter;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceTimePreferenceSelectorActivity extends CommonPreferenceSelectorActivity<NvCameraTimePreference> {
    /**
     * The same request code is used by start and checked by getResult.
     */
    static private final int REQUEST_TIMEZONE = 0x1;

    static private final String EXTRA_TIMEZONE_NAME = "extra_timezone_name";

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // getSelectedIndexesByDeviceTimezone reads mModel and deviceNode, so it runs only after
        // super.onCreate.
        super.onCreate(parser);
        // skip if parse failed
        List<Integer> indexes = getSelectedIndexesByDeviceTimezone();
        if (indexes == null) return;
        // select if parse succeed
        setSelected(indexes);
    }

    @Override
    protected String title() {
        return getString(R.string.TimeZone_Text_SelectTimeZone);
    }

    @Override
    protected String[] selectorValues() {
        // Relies on mModel being the Model that newModel returns.
        return ((Model)mModel).selectorValues;
    }

    @Override
    protected CommonPreferenceSelectorModel<NvCameraTimePreference, String> newModel(ExtrasParser parser, NVLocalDeviceNode deviceNode) {
        return new Model(this, deviceNode);
    }

    @Override
    protected CommonPreferenceSelectorPresenter<NvCameraTimePreference> newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraTimePreference> model,
                                                                                     AccountManager accountManager) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected NvCameraTimePreference generatePreference() {
        return new NvCameraTimePreference();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The result is set to RESULT_CANCELED, so getResult returns null for the caller.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void parseIndexesToPreference(List<Integer> selections, NvCameraTimePreference preference, NvCameraTimePreference recentlyPreference) {
        // Only the first selection is used, as an index into the same id array that selectorValues
        // returns.
        int selection = selections.get(0);
        String zoneID = ((Model)mModel).getSelections()[selection];
        TimeZone tz = TimeZone.getTimeZone(zoneID);
        int timezoneOffset = NvTimeZoneUtils.getDeviceTimeZoneValue(tz);
        // useDaylightTime reports whether the zone has daylight saving at all, not whether it is
        // in effect now; for "UTC" it is false.
        boolean inSummerTime = tz.useDaylightTime();
        preference.timezone = timezoneOffset;
        preference.summerTimeOn = inSummerTime;
        preference.timezoneName = zoneID;
        long now = System.currentTimeMillis();
        // Used only for the log line, which shows the current time's short and long zone names in
        // English.
        SimpleDateFormat sdf = new SimpleDateFormat("zzz:zzzz", Locale.ENGLISH);
        sdf.setTimeZone(tz);
        LOG.info("idx:{}, pref:{}, id:{}, tz:{}", selection, preference, zoneID, sdf.format(now));
    }

    /**
     * Returns null, meaning no selection, when the preference is missing or has no zone name.
     * Otherwise it first copies the name onto the device node, because the lookup below reads it
     * from there.
     */
    @Override
    protected List<Integer> parsePreferenceToIndexes(NvCameraTimePreference preference) {
        // skip if timezoneName is empty
        if (preference == null || TextUtils.isEmpty(preference.timezoneName)) return null;
        // notify changes to device node if preference available
        if (deviceNode != null) {
            deviceNode.setTimezoneName(preference.timezoneName);
        }
        // refresh selection
        return getSelectedIndexesByDeviceTimezone();
    }

    private List<Integer> getSelectedIndexesByDeviceTimezone() {
        String zoneIDWanted = deviceNode == null ? null : deviceNode.getTimezoneName();
        // The lookup yields no selection when the node has no zone name, there is no id list, or
        // the name is absent from it.
        if (TextUtils.isEmpty(zoneIDWanted)) return null;

        String[] selectorValues = selectorValues();
        if (selectorValues == null || selectorValues.length == 0) return null;

        List<String> selections = Arrays.asList(selectorValues);
        // An exact string match; indexOf gives -1 for a name not in the list, for example one
        // spelled with different case.
        int tz = selections.indexOf(zoneIDWanted);
        if (tz < 0 || tz >= selections.size()) return null;
        LOG.info("timezone: {}, index:{}, size:{}", zoneIDWanted, tz, selections.size());
        // The result is a one-element list, since only one zone can be chosen.
        return Arrays.asList(tz);
    }

    static public void start(Activity activity, String serialNum) {
        new IntentBuilder(activity, DeviceTimePreferenceSelectorActivity.class)
                .serialNum(serialNum)
                .startActivityForResult(activity, REQUEST_TIMEZONE);
    }

    static public String getResult(Intent data, int requestCode, int resultCode) {
        // Answers only for this activity's request code and RESULT_OK; in that case data must be
        // non-null.
        if (resultCode == RESULT_OK && requestCode == REQUEST_TIMEZONE) {
            return data.getStringExtra(EXTRA_TIMEZONE_NAME);
        }
        return null;
    }

    static private class Model  extends CommonPreferenceSelectorModel<NvCameraTimePreference, String> {
        /**
         * Lists every time zone id in the order TimeZone.getAvailableIDs returns them. The first
         * id is the default selection, while getDefaultValue reports "UTC".
         */
        final String[] selectorValues = TimeZone.getAvailableIDs();

        public Model(Context context, NVLocalDeviceNode deviceNode) {
            super(context, deviceNode);
        }

        @Override
        protected String[] getSelections() {
            return selectorValues;
        }

        @Override
        protected String getDefaultSelection() {
            return selectorValues[0];
        }

        @Override
        public String getDefaultValue() {
            return "UTC";
        }

        @Override
        protected String[] getPreferenceValues() {
            return null;
        }
    }

    static private class Presenter extends CommonPreferenceSelectorPresenter<NvCameraTimePreference> {

        public Presenter(PreferenceActivityTpl<NvCameraTimePreference> context, PreferenceModelTpl<NvCameraTimePreference> model, AccountManager accountManager) {
            super(context, model, accountManager);
        }

        /**
         * This selector turns off the pre-submit preference check and the refresh on resume.
         */
        @Override
        protected boolean shouldCheckPreferenceBeforeASubmission() {
            return false;
        }

        @Override
        protected boolean shouldUpdatePreferencesOnNextResumed() {
            return false;
        }

        @Override
        protected void onPreferenceSubmitResult(ENvPreferenceServiceResult resultCode, NvCameraTimePreference preference, NVLocalDeviceNode deviceNode) {
            // The superclass handles the result first; only SUCCESS updates the node and sets the
            // activity result, and every other code leaves them as they were.
            super.onPreferenceSubmitResult(resultCode, preference, deviceNode);
            switch (resultCode) {
                case SUCCESS:
                    String timezoneName = preference.timezoneName;
                    if (deviceNode != null) {
                        // The node stores the numeric offset as a string next to the zone name.
                        deviceNode.setTimezoneString(String.valueOf(preference.timezone));
                        deviceNode.setTimezoneName(timezoneName);
                    }
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_TIMEZONE_NAME, timezoneName);
                    getActivity().setResult(RESULT_OK, intent);
                    break;
            }
        }
    }
}
