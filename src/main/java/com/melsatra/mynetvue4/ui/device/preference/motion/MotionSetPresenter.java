/*
 * Loads, edits and saves the camera's motion on/off state and sensitivity. A received preference
 * becomes the stored baseline and is copied into the model's observables. Each user change updates
 * an observable and sends right away, and getNewPreference builds the outgoing packet by cloning
 * the baseline and overlaying the observable values. After a send, success makes the sent
 * preference the new baseline, while failure resets the observables to the baseline. The time and
 * zone navigation picks the newer or older screen from the device's capabilities.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class MotionSetPresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {

    MotionSetPresenter(MotionSetActivity context, MotionSetModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference preference) throws CloneNotSupportedException {
        // Cloning keeps every other field of the stored preference in the packet and leaves the
        // baseline untouched until the send succeeds.
        NvCameraMotionPreference cameraMotionPreference = (NvCameraMotionPreference) preference.clone();

        cameraMotionPreference.on = getModel().isMotionOn.get();
        cameraMotionPreference.sensitivity = getModel().sensitivity.get();
        return cameraMotionPreference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isMotionOnChanged() || getModel().isSensitivityChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        // After a failed fetch, a default-constructed preference stands in so the observables
        // still receive values and the change checks have a baseline.
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraMotionPreference();
        }

        getModel().setPreference(preference);
        getModel().isMotionOn.set(preference.on);
        getModel().sensitivity.set(preference.sensitivity);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
        } else {
            // Rolls the user's edit back. For example, the switch is turned on, the send fails,
            // and isMotionOn returns to the stored false, which the bound switch then shows.
            getModel().isMotionOn.set(getModel().getPreference().on);
            getModel().sensitivity.set(getModel().getPreference().sensitivity);
        }
    }

    @Override
    protected MotionSetModel getModel() {
        return (MotionSetModel)super.getModel();
    }



    public void saveCheckSatus(boolean isCheck) {
        // Only a real change sends. A callback that repeats the current state does nothing.
        if(getModel().isMotionOn.get() != isCheck){
            getModel().isMotionOn.set(isCheck);
            setPreference(false);
        }
    }

    public void saveSensitivity(int newSensitivity){
        // Same guard as the switch: an unchanged sensitivity sends nothing.
        if(getModel().sensitivity.get() != newSensitivity){
            getModel().sensitivity.set(newSensitivity);
            setPreference(false);
        }
    }

    public void gotoMotionTimeSetting() {
        // Chooses the schedule editor by device capability. Both screens receive only the serial
        // number.
        if (getModel().mDevNode.supportNewMotionTimer()) {
            MotionTime2Activity.start(getContext(), getModel().getSerialNumber());
        } else {
            MotionTimeActivity.start(getContext(), getModel().getSerialNumber());
        }
    }

    public void gotoMotionZoneSetting() {
        if (getModel().mDevNode.supportNewMotionZone()) {
            MotionZone2Activity.start(getContext(), getModel().getSerialNumber());
        } else {
            MotionZoneActivity.start(getContext(), getModel().getSerialNumber());
        }
    }
}
