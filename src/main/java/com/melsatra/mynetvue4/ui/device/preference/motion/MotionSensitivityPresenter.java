/*
 * Moves the motion preference between the service and the sensitivity screen. When a preference is
 * received, it is stored in the model and copied into the working sensitivity, and then the bar is
 * drawn. When the user goes back with a changed value, a copy of the stored preference is sent
 * with the new sensitivity. A failed send puts the bar back to the stored value.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionSensitivityPresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {

    public static final Logger LOG = LoggerFactory.getLogger(MotionSensitivityPresenter.class.getSimpleName());

    MotionSensitivityPresenter(MotionSensitivityActivity activity, MotionSensitivityModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference previous) throws CloneNotSupportedException {
        NvCameraMotionPreference preference = (NvCameraMotionPreference) previous.clone();
        // The copy is always sent with on set to true, whatever the stored value was.
        preference.on = true;
        preference.sensitivity = getModel().mSensitivity;
        return preference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().isSensitivityChanged();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult status, NvCameraMotionPreference preference) {
        if (ENvPreferenceServiceResult.FAILED == status) {
            // On failure a new default preference is used, so the model and the bar still get
            // initialized.
            preference = new NvCameraMotionPreference();
        }
        getModel().setPreference(preference);
        getModel().mSensitivity = preference.sensitivity;
        getActivity().initSensitivityBar();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult status, NvCameraMotionPreference preference) {
        if (ENvPreferenceServiceResult.SUCCESS == status) {
            // After a successful send the sent preference becomes the baseline, so
            // isSensitivityChanged turns false.
            getModel().setPreference(preference);
        } else {
            // After a failed send the working value goes back to the stored one, and the bar is
            // redrawn to match.
            getModel().mSensitivity = getModel().getPreference().sensitivity;
            getActivity().initSensitivityBar();
        }
    }

    @Override
    protected MotionSensitivityModel getModel() {
        return (MotionSensitivityModel) super.getModel();
    }

    @Override
    protected MotionSensitivityActivity getActivity() {
        return (MotionSensitivityActivity) super.getActivity();
    }
}
