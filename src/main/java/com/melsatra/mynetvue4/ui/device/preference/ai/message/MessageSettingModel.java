/*
 * Holds preference state of type NvCameraSpeakerPreference for one device node through
 * PreferenceModelTpl. It adds an observable daylight flag that starts false, so bound views update
 * when the flag changes.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.message;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraSpeakerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MessageSettingModel extends PreferenceModelTpl<NvCameraSpeakerPreference> {
    public ObservableBoolean isDaylightOn = new ObservableBoolean(false);
    public MessageSettingModel(NVLocalDeviceNode devNode) {
        super(devNode);
    }
}
