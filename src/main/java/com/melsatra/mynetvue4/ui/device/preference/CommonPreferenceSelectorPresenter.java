/*
 * Moves a preference between the device service and a CommonPreferenceSelectorActivity. A received
 * preference is stored in the model and turned into checked rows; on save, the checked rows are
 * turned back into a newly generated preference.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;

import java.util.List;

public class CommonPreferenceSelectorPresenter<P extends INvPreference> extends PreferencePresenterTpl<P> {

    public CommonPreferenceSelectorPresenter(PreferenceActivityTpl<P> context, PreferenceModelTpl<P> model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected CommonPreferenceSelectorActivity<P> getActivity() {
        // The unchecked cast assumes the context is a CommonPreferenceSelectorActivity; any other
        // activity makes this throw ClassCastException.
        return (CommonPreferenceSelectorActivity<P>) getContext();
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        return false;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, P preference) {
        // On a failed fetch, the activity's generated preference stands in, so the model and the
        // checks are still set.
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = getActivity().generatePreference();
        }
        mModel.setPreference(preference);

        List<Integer> selected = getActivity().parsePreferenceToIndexes(preference);
        getActivity().setSelected(selected);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, P preference) {
        // do nothing
    }

    @Override
    protected P getNewPreference(P oldPreference) throws NVAPIException, CloneNotSupportedException {
        P p = getActivity().generatePreference();
        List<Integer> selected = getActivity().getSelectedIndices();
        // With nothing checked, the freshly generated preference is returned as is and
        // oldPreference is never consulted.
        if (!selected.isEmpty()) {
            getActivity().parseIndexesToPreference(selected, p, oldPreference);
        }
        return p;
    }
}
