/*
 * Holds the start and stop picker positions for the single-period motion schedule screen. Both
 * start at 0, and the activity's picker listeners write them. Their units are whatever positions
 * the pickers report.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MotionTimeModel extends PreferenceModelTpl<NvCameraMotionPreference> {
    public ObservableInt mStartTime = new ObservableInt(0);
    public ObservableInt mStopTime = new ObservableInt(0);

    MotionTimeModel(NVLocalDeviceNode devNode) {
        super(devNode);
    }
}
