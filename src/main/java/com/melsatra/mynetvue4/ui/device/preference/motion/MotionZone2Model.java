/*
 * Model for the zone screen; it only fixes `PreferenceModelTpl` to `NvCameraMotion2Preference` and
 * holds the device node, with no extra state.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.annotation.NonNull;

import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

class MotionZone2Model extends PreferenceModelTpl<NvCameraMotion2Preference> {

    MotionZone2Model(@NonNull NVLocalDeviceNode deviceNode) {
        super(deviceNode);
    }
}
