/*
 * Drives the zone screen. It stores the received `NvCameraMotion2Preference` in the model, asks
 * the activity to draw its zones, and builds the preference to send from the activity's
 * enabled-cell set. A failed load shows a default preference instead. A failed send redraws the
 * zones from the model's unchanged preference, dropping the unsent edit.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class MotionZone2Presenter extends PreferencePresenterTpl<NvCameraMotion2Preference> {

    MotionZone2Presenter(@NonNull MotionZone2Activity activity, @NonNull final MotionZone2Model model, @NonNull final AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraMotion2Preference getNewPreference(final NvCameraMotion2Preference oldPreference) throws CloneNotSupportedException {
        NvCameraMotion2Preference preference = (NvCameraMotion2Preference) oldPreference.clone();
        // Saving zones also switches motion detection on; every other field comes from the clone.
        preference.on = true;
        // The zones come straight from the grid's current enabled set.
        preference.zones = getActivity().getCurrZoneList();
        return preference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Compares by content with the stored zones, so order of selection does not matter. A null
        // stored zones field always counts as a change.
        return !getActivity().getCurrZoneList().equals(mModel.getPreference().zones);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotion2Preference preference) {
        if (ENvPreferenceServiceResult.FAILED == result) {
            preference = new NvCameraMotion2Preference();
        }
        mModel.setPreference(preference);
        // The model is set first because `initZoneData` reads the preference from it.
        getActivity().initZoneData();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotion2Preference preference) {
        if (ENvPreferenceServiceResult.SUCCESS == result) {
            mModel.setPreference(preference);
        } else {
            getActivity().initZoneData();
        }
    }

    @Override
    protected MotionZone2Activity getActivity() {
        return (MotionZone2Activity)super.getActivity();
    }
}
