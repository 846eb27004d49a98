/*
 * Holds the editable state for the camera motion-detection settings screen: whether detection is
 * on, the chosen sensitivity, and which optional features the device reports. The two change
 * checks compare these editable values with the last preference stored in the base model, so they
 * can be called only after a preference has been stored.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class MotionSetModel extends PreferenceModelTpl<NvCameraMotionPreference> {
    public ObservableBoolean isMotionOn         = new ObservableBoolean(false);
    public ObservableInt sensitivity        = new ObservableInt(0);

    public ObservableBoolean isSupportSensitivity = new ObservableBoolean(false);
    public ObservableBoolean isSupportZone = new ObservableBoolean(false);
    public ObservableBoolean isSupportTime = new ObservableBoolean(false);

    /**
     * The support flags are read once from the device node when the model is built and are not
     * refreshed afterwards.
     */
    MotionSetModel(NVLocalDeviceNode devNode) {
        super(devNode);

        boolean isSupportTime = devNode.supportMotionTimer();
        boolean isSupportZone = devNode.supportMotionZone();
        boolean isSupportSensitivity =  devNode.supportMotionSensitivity();
        this.isSupportTime.set(isSupportTime);
        this.isSupportZone.set(isSupportZone);
        this.isSupportSensitivity.set(isSupportSensitivity);
    }

    /**
     * True when the switch differs from the stored baseline. For example, stored on=false with the
     * switch flipped on gives true.
     */
    public boolean isMotionOnChanged() {
        return getPreference().on != this.isMotionOn.get();
    }

    /**
     * Compares the observable sensitivity with the stored baseline, so a value moved away and then
     * back counts as unchanged.
     */
    public boolean isSensitivityChanged() {
        return this.sensitivity.get() != getPreference().sensitivity;
    }
}
