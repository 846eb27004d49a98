/*
 * State the sleep-timer list screen binds to: the device preference from the base model plus two
 * observable flags that the presenter sets.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

public class SleepTimerModel extends PreferenceModelTpl<NvCameraSleepTimerPreference> {

    /**
     * Flipped by SleepTimerPresenter.toggleEdit and cleared after any delete.
     */
    public ObservableBoolean inEditMode = new ObservableBoolean(false);

    /**
     * True once the timer count reaches the presenter's limit of 1, so with zero timers it is
     * false and with one it is true.
     */
    public ObservableBoolean limited = new ObservableBoolean(false);

    public SleepTimerModel(NVLocalDeviceNode dev) {
        super(dev);
    }
}
