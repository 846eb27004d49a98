/*
 * Moves doorbell settings between the model and the preference service through the presenter
 * template. A received preference becomes the model's stored baseline and fills its observables.
 * getNewPreference builds the outgoing preference from the edited values. A successful send
 * replaces the baseline, while a failed one restores only the speaker volume. The presenter also
 * opens the chime duration screen for the same device.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;

public class NvUiCameraDoorbellPreferencePresenter extends PreferencePresenterTpl<NvCameraDoorbellPreference> {
    /**
     * Shortcut time written when no chime type is selected.
     */
    static final int   CHIME_OFF = 0;
    static final int   DIGITAL_DURATION_MIN = 1000;
    static final int   MECHANICAL_DURATION = 300;
    NvUiCameraDoorbellPreferencePresenter(NvUiCameraDoorbellPreferenceActivity context, NvUiCameraDoorbellPreferenceModel model, AccountManager am) {
        super(context, model, am);
    }

    @Override
    protected NvCameraDoorbellPreference getNewPreference(NvCameraDoorbellPreference oldPref) throws CloneNotSupportedException {
        // Cloning keeps every field of the old preference that this screen does not edit. A clone
        // failure is thrown to the caller.
        NvCameraDoorbellPreference    preference = (NvCameraDoorbellPreference) oldPref.clone();
        preference.type = getModel().type.get();
        // No chime: duration is cleared
        preference.shortcutTime = getModel().type.get() == NvUiCameraDoorbellPreferenceModel.TYPE_NONE ?
                CHIME_OFF : getModel().shortcutTime.get();
        preference.speakerVolume = getModel().speakerVolume.get();
        return preference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraDoorbellPreference newPref) {
        // On failure a default preference is used instead, so the baseline and the observables
        // still get values.
        if (result == ENvPreferenceServiceResult.FAILED) {
            newPref = new NvCameraDoorbellPreference();
        }
        getModel().setPreference(newPref);
        getModel().type.set(newPref.type);
        getModel().shortcutTime.set(newPref.shortcutTime);
        getModel().speakerVolume.set(newPref.speakerVolume);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraDoorbellPreference pref) {
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(pref);
        } else {
            // Only the volume is rolled back to the stored value. Type and shortcut time keep
            // their edited values, so isDoorbellChanged may still report a change.
            getModel().speakerVolume.set(getModel().getPreference().speakerVolume);
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isDoorbellChanged();
    }

    @Override
    protected NvUiCameraDoorbellPreferenceActivity getActivity() {
        return (NvUiCameraDoorbellPreferenceActivity)super.getActivity();
    }

    @Override
    protected NvUiCameraDoorbellPreferenceModel getModel() {
        return (NvUiCameraDoorbellPreferenceModel)super.getModel();
    }


    public void saveSpeakerVolume(int value) {
        // Equal values are skipped and nothing is sent. Otherwise the model is updated first, and
        // then the base class's setPreference(false) is called.
        if (getModel().speakerVolume.get() != value) {
            getModel().speakerVolume.set(value);
            setPreference(false);
        }
    }

    public void gotoChimeSetting() {
        // The chime screen is given only the device serial number taken from the model.
        new IntentBuilder(getContext(), NvUiCameraChimeDurationPreferenceActivity.class)
                .serialNum(mModel.getSerialNumber())
                .start(getContext());
    }

}
