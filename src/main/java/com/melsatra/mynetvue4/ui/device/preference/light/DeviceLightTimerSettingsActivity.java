/*
 * Shows a device's manual and PIR light timer values as hints on two clickable items, and opens a
 * separate selector screen for each. The base template builds a Model holding the device node and
 * a Presenter bound to this activity. When the presenter receives the preference, it formats both
 * values with the two selector screens' static text helpers, stores the preference in the model
 * and posts the hint updates to the UI thread. The hints are written through the binding, so it
 * must exist, which means onCreate has already run.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class DeviceLightTimerSettingsActivity extends PreferenceActivityTpl<NvCameraLightTimerPreference> {
    /**
     * Set in onCreate and read by the nested Presenter through the activity reference, so it stays
     * null until the layout is bound.
     */
    private DeviceLightTimerSettingsActivityBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(final DeviceSettingComponent deviceSettingComponent, final ExtrasParser extrasParser)
            throws Exception {
        // Fills this activity's injected base-class members (user manager, media module and device
        // setting module) before the template uses them.
        deviceSettingComponent.inject(this);
    }

    @Override
    protected Model newModel(
            final ExtrasParser       extrasParser,
            final NVLocalDeviceNode device
    ) {
        return new Model(device);
    }

    @Override
    protected Presenter newPresenter(
            final ExtrasParser                         extrasParser,
            final PreferenceModelTpl<NvCameraLightTimerPreference> model,
            final AccountManager                           accountManager
    ) {
        return new Presenter(this, model, accountManager);
    }

    @Override
    protected void onCreate(final ExtrasParser extrasParser) {
        // The cast holds only while this layout id maps to
        // DeviceLightTimerSettingsActivityBinding.
        binding = (DeviceLightTimerSettingsActivityBinding) ActivityUtils.bindContentView(this,
                R.layout.activity_device_light_timer_settings);
    }

    /**
     * Takes a View so it can serve as a click handler, and routes to the standard back handling.
     */
    public void onBackClick(final View v) {
        onBackPressedSupport();
    }

    public void startManualLightTimerPreferenceActivity(final View v) {
        // Passes only the serial number, so the child screen identifies the same device from it.
        ManualLightTimerPreferenceActivity.start(this, deviceNode.getSerialNumber());
    }

    public void startPIRLightTimerPreferenceActivity(final View v) {
        PIRLightTimerPreferenceActivity.start(this, deviceNode.getSerialNumber());
    }

    public static void start(final Context context, final String serialNum) {
        new IntentBuilder(context, DeviceLightTimerSettingsActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    //-------------------------------------- inner support class -----------------------------------------------
    private static class Presenter extends PreferencePresenterTpl<NvCameraLightTimerPreference> {
        public Presenter(
                final PreferenceActivityTpl<NvCameraLightTimerPreference> context,
                final PreferenceModelTpl<NvCameraLightTimerPreference>    model,
                final AccountManager                                      accountManager
        ) {
            super(context, model, accountManager);
        }

        @Override
        protected NvCameraLightTimerPreference getNewPreference(
                final NvCameraLightTimerPreference preference
        ) throws NVAPIException, CloneNotSupportedException {
            // The preference is returned unchanged, and a null is logged as "N".
            LOG.info("pref:{}", preference == null ? "N" : preference);
            return preference;
        }

        @Override
        public void onPreferenceReceived(
                final ENvPreferenceServiceResult result,
                final NvCameraLightTimerPreference     preference
        ) {
            // The cast holds because newPresenter always passes this activity as the presenter's
            // context.
            final DeviceLightTimerSettingsActivity context = (DeviceLightTimerSettingsActivity) getContext();
            // getManualLightTimerText reads preference.manual, so the preference must be non-null
            // by this point.
            final String manualTxt = ManualLightTimerPreferenceActivity.getManualLightTimerText(context, preference);
            final String pirTxt = PIRLightTimerPreferenceActivity.getPIRLightTimerText(context, preference);
            LOG.info("pref:{}, manual:{}, pir:{}", preference == null ? "N" : preference, manualTxt, pirTxt);
            // The model keeps the latest received preference, and the UI shows labels derived from
            // that same object.
            mModel.setPreference(preference);
            // Both strings are computed on the calling thread, and only the two view setters are
            // posted through runOnUiThread.
            context.runOnUiThread(() -> {
                context.binding.itemManualTimer.setNvHint(manualTxt);
                context.binding.itemPirTimer.setNvHint(pirTxt);
            });
        }

        @Override
        public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraLightTimerPreference preference) {
            // The send result is only logged, and no UI state changes here.
            LOG.info("result: {}, pref:{}", result, preference == null ? "N" : preference);
        }

        @Override
        protected boolean isPreferenceChangedOnBackPressed() {
            // Reports no change on back press to the base template.
            return false;
        }
    }

    /**
     * Adds nothing to the template model and only forwards the device node.
     */
    private static class Model extends PreferenceModelTpl<NvCameraLightTimerPreference> {
        public Model(NVLocalDeviceNode device) {
            super(device);
        }
    }
}
