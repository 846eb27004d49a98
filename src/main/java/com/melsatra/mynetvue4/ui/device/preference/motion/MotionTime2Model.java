/*
 * Observable flags for the time-period list screen: whether the list is in delete-edit mode, and
 * whether the number of periods has reached the cap.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MotionTime2Model extends PreferenceModelTpl<NvCameraMotion2Preference> {
    public ObservableBoolean inEditMode= new ObservableBoolean(false);
    /**
     * Starts true, so the cap counts as reached until the presenter has loaded the timers and
     * recomputed it.
     */
    public ObservableBoolean limited = new ObservableBoolean(true);

    public MotionTime2Model(NVLocalDeviceNode devNode) {
        super(devNode);
    }

}
