/*
 * Data-binding model for the smart guard screen. It adds an observable switch state, false at
 * first, and an observable character text to the template's preference model, which is built from
 * the device node.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class RenvizaXSettingModel extends PreferenceModelTpl<NvCameraSmartGuardPreference> {
    public ObservableBoolean smartGuardOn = new ObservableBoolean(false);
    public ObservableField<String> character = new ObservableField<>();

    RenvizaXSettingModel(NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
