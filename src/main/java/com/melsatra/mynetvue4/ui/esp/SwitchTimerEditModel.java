/*
 * Timer model for the switch timer edit screen; it adds nothing to CommonTimerModel but fixes its
 * preference type to the camera switch timer preference.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;

import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerModel;

public class SwitchTimerEditModel extends CommonTimerModel<NvCameraSwitchTimerPreference> {
    public SwitchTimerEditModel(Context context, NVLocalDeviceNode devNode) {
        super(context, devNode);
    }
}
