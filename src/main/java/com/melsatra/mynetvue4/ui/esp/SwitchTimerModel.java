/*
 * Preference model for the switch timer list screen, adding an observable edit-mode flag to the
 * base model.
 */
package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class SwitchTimerModel extends PreferenceModelTpl<NvCameraSwitchTimerPreference> {
    /**
     * Starts false; SwitchTimerPresenter flips it in toggleEdit and clears it on delete.
     */
    public ObservableBoolean inEditMode = new ObservableBoolean(false);

    public SwitchTimerModel(NVLocalDeviceNode node) {
        super(node);
    }
}
