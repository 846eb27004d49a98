/*
 * Edits a doorbell's indoor chime preference. Model holds the chosen type and the digital duration
 * in seconds, next to the stored preference. Presenter changes these from the layout and builds
 * the preference to send. A received preference, or an empty one if the read failed, becomes the
 * stored preference and fills the fields. A successful send replaces the stored preference, so
 * isChanged compares the edits with what the device last accepted. Durations are sent in
 * milliseconds: seconds × 1000 for digital, a fixed 300 for mechanical, and 0 for none.
 */
package com.melsatra.mynetvue4.ui.device.preference.chime;

import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.NvUiCameraChimeDurationPreferenceBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.common.CommonSelectorActivity;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.List;

/**
 * The indoor chime a doorbell rings: none, a mechanical one (a short fixed pulse) or a digital one
 * (rung for a chosen number of seconds). The choice is sent with the title bar's button.
 */
public class NvUiCameraChimeDurationPreferenceActivity extends PreferenceActivityTpl<NvCameraDoorbellPreference> {
    /**
     * Request code that pairs the duration selector's result with this screen in onActivityResult.
     */
    private static final int REQUEST_DURATION = 1;
    /**
     * Digital chimes ring 1 to 10 seconds; the device takes milliseconds.
     */
    private static final int MIN_DURATION_SECONDS = 1;
    private static final int MAX_DURATION_SECONDS = 10;
    /**
     * Sent for a mechanical chime whatever duration is chosen.
     */
    private static final int MECHANICAL_DURATION_MILLS = 300;
    /**
     * Duration sent when there is no chime or no type.
     */
    private static final int CHIME_OFF = 0;

    private NvUiCameraChimeDurationPreferenceBinding binding;

    /**
     * The chime types with the type code the doorbell preference carries.
     */
    public enum IndoorChimeType {
        /**
         * These codes are the values read from and written to preference.type.
         */
        DIGITAL(0),
        MECHANICAL(1),
        NONE(2);

        private final int code;

        IndoorChimeType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * An unknown code counts as no chime.
         */
        public static IndoorChimeType parse(int code) {
            for (IndoorChimeType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            // Example: code 7 matches no constant and yields NONE.
            return NONE;
        }
    }

    /**
     * The edited type and digital duration (seconds); the stored preference is what the device
     * has.
     */
    public static class Model extends PreferenceModelTpl<NvCameraDoorbellPreference> {
        /**
         * Starts at the minimum of 1 second until a preference arrives.
         */
        public final ObservableInt shortcutTime = new ObservableInt(MIN_DURATION_SECONDS);
        public final ObservableField<IndoorChimeType> chimeType = new ObservableField<>(IndoorChimeType.NONE);

        Model(NVLocalDeviceNode node) {
            super(node);
        }

        void update(NvCameraDoorbellPreference preference) {
            chimeType.set(IndoorChimeType.parse(preference.type));
            // Milliseconds become whole seconds, never below 1. Example: 2500 gives 2, 300 gives 0
            // and is raised to 1, 0 gives 1. There is no upper clamp, so 15000 gives 15.
            shortcutTime.set(Math.max(MIN_DURATION_SECONDS, preference.shortcutTime / 1000));
        }

        int getShortcutTimeMills() {
            // Example: DIGITAL with 4 seconds gives 4000, MECHANICAL gives 300, and NONE or null
            // gives 0.
            IndoorChimeType type = chimeType.get();
            if (type == IndoorChimeType.DIGITAL) {
                return shortcutTime.get() * 1000;
            } else if (type == IndoorChimeType.MECHANICAL) {
                return MECHANICAL_DURATION_MILLS;
            }
            return CHIME_OFF;
        }

        boolean isChanged() {
            NvCameraDoorbellPreference preference = getPreference();
            // Before any preference is stored, nothing counts as changed.
            if (preference == null) {
                return false;
            }
            IndoorChimeType type = chimeType.get();
            // Example: the stored preference is type 0 with 3000 ms. DIGITAL with 3 seconds is
            // unchanged, while MECHANICAL changes the code. A null type always counts as changed.
            return type == null || type.getCode() != preference.type || getShortcutTimeMills() != preference.shortcutTime;
        }
    }

    public static class Presenter extends PreferencePresenterTpl<NvCameraDoorbellPreference> {

        Presenter(NvUiCameraChimeDurationPreferenceActivity activity, Model model, AccountManager am) {
            super(activity, model, am);
        }

        @Override
        protected Model getModel() {
            // Declares the return type as Model so the presenter reaches Model's fields and
            // methods.
            return super.getModel();
        }

        public void selectChimeType(IndoorChimeType type) {
            getModel().chimeType.set(type);
        }

        public void selectChimeDuration() {
            // Gives 10 entries, one per whole second from 1 to 10.
            int count = MAX_DURATION_SECONDS - MIN_DURATION_SECONDS + 1;
            String[] values = new String[count];
            String unit = getString(R.string.Common_Text_TimeUnit_Seconds);
            for (int i = 0; i < count; i++) {
                // Example: i = 0 gives "1" followed by the seconds unit, and i = 9 gives "10"
                // followed by it.
                values[i] = (MIN_DURATION_SECONDS + i) + unit;
            }
            // Converts seconds to a list index. Example: 4 seconds is index 3.
            int selected = getModel().shortcutTime.get() - MIN_DURATION_SECONDS;
            // The choice comes back through the activity's onActivityResult under
            // REQUEST_DURATION.
            CommonSelectorActivity.startSingleChoice(getContext(), getString(R.string.DoorbellPreference_ChimeType_Digital),
                    values, selected, REQUEST_DURATION);
        }

        void onDurationSelected(List<Integer> selected) {
            // A cancelled or empty selection leaves the duration unchanged.
            if (selected == null || selected.isEmpty()) {
                return;
            }
            // Only the first index is used. Index 0 gives 1 second and index 9 gives 10.
            getModel().shortcutTime.set(MIN_DURATION_SECONDS + selected.get(0));
        }

        /**
         * Sends the choice and closes the screen once the device took it.
         */
        public void submitChimePreferences() {
            setPreference(true);
        }

        public void showHowToDistinguishChime() {
            getContext().startActivity(new Intent(getContext(), FAQActivity.class));
        }

        private String getString(int id) {
            return getContext().getString(id);
        }

        @Override
        protected NvCameraDoorbellPreference getNewPreference(NvCameraDoorbellPreference oldPreference) throws CloneNotSupportedException {
            // Cloning keeps every field this screen does not edit as it was.
            NvCameraDoorbellPreference preference = (NvCameraDoorbellPreference) oldPreference.clone();
            IndoorChimeType type = getModel().chimeType.get();
            // A null type is sent as NONE, code 2, matching the 0 ms duration from
            // getShortcutTimeMills.
            preference.type = (type == null ? IndoorChimeType.NONE : type).getCode();
            preference.shortcutTime = getModel().getShortcutTimeMills();
            return preference;
        }

        @Override
        public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraDoorbellPreference preference) {
            if (result == ENvPreferenceServiceResult.FAILED) {
                // After a failed read, a new default preference gives the screen and isChanged a
                // base to work from.
                preference = new NvCameraDoorbellPreference();
            }
            // The stored preference is set before the fields are filled from it.
            getModel().setPreference(preference);
            getModel().update(preference);
        }

        @Override
        public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraDoorbellPreference preference) {
            // After a failed send the old stored preference stays, so the edits still count as
            // changed on back.
            if (result == ENvPreferenceServiceResult.SUCCESS) {
                getModel().setPreference(preference);
            }
        }

        @Override
        protected boolean isPreferenceChangedOnBackPressed() {
            return getModel().isChanged();
        }
    }

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraDoorbellPreference> newModel(ExtrasParser parser, NVLocalDeviceNode node) {
        return new Model(node);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraDoorbellPreference> newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraDoorbellPreference> model, AccountManager accountManager) {
        return new Presenter(this, (Model) model, accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // The model and presenter must be set on the binding for the layout's bindings to reach
        // them.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_function_chime_duration_setting);
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());
        binding.titleBar.setOnLeftBtnClick(v -> onBackPressedSupport());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter can be null, so the result is dropped in that case.
        Presenter presenter = getPresenter();
        if (presenter != null) {
            // getSelectedResults receives REQUEST_DURATION to match against the request code, and
            // onDurationSelected ignores a null or empty result.
            presenter.onDurationSelected(CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_DURATION));
        }
    }
}
