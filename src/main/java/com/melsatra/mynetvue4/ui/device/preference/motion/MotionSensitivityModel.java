/*
 * Model for the sensitivity screen that adds a working sensitivity value the user edits before it
 * is sent.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MotionSensitivityModel extends PreferenceModelTpl<NvCameraMotionPreference> {

    /**
     * The bar writes this value and the presenter reads it when sending.
     */
    public int mSensitivity;

    MotionSensitivityModel(NVLocalDeviceNode device) {
        super(device);
    }

    public boolean isSensitivityChanged() {
        // Compares against the last stored preference, which the presenter replaces after a
        // successful send.
        return mSensitivity != getPreference().sensitivity;
    }
}
