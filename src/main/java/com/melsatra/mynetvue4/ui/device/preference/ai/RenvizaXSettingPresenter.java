/*
 * Presenter for the smart guard screen that keeps the model's switch state and its stored
 * preference in step with the device. A received preference fills the model, and a switch change
 * sends a new one through setPreference. A successful send replaces the stored preference, and
 * back handling compares the switch with the stored value.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class RenvizaXSettingPresenter extends PreferencePresenterTpl<NvCameraSmartGuardPreference> {

    RenvizaXSettingPresenter(RenvizaXSettingActivity activity, RenvizaXSettingModel model, AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraSmartGuardPreference getNewPreference(NvCameraSmartGuardPreference old) throws CloneNotSupportedException {
        final NvCameraSmartGuardPreference newPreference = (NvCameraSmartGuardPreference)old.clone();
        newPreference.smartGuardOn = getModel().smartGuardOn.get();
        return newPreference;
    }
    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSmartGuardPreference preference) {
        // On failure a default-constructed preference replaces the argument, and both the model
        // and the switch are filled from it.
        if(result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraSmartGuardPreference();
        }
        getModel().setPreference(preference);
        getModel().smartGuardOn.set(preference.smartGuardOn);
    }
    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSmartGuardPreference preference) {
        // Only a successful send updates the stored preference. After a failed send the older
        // value stays, so isPreferenceChangedOnBackPressed still sees the switch as changed.
        if(result == ENvPreferenceServiceResult.SUCCESS) getModel().setPreference(preference);
    }
    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return getModel().smartGuardOn.get() != getModel().getPreference().smartGuardOn;
    }
    public void saveCheckSatus(boolean isCheck) {
        // Equal values return early, so no request is sent when the model already holds the state.
        // For example, if the model holds true and the switch reports true, nothing is sent. If
        // the switch reports false, the model is set to false and setPreference(false) is called.
        if (getModel().smartGuardOn.get() != isCheck) {
            getModel().smartGuardOn.set(isCheck);
            setPreference(false);
        }
    }
    @Override
    protected RenvizaXSettingModel getModel() {
        return (RenvizaXSettingModel)super.getModel();
    }
}
