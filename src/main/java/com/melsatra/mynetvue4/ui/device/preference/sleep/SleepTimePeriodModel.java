/*
 * Model for the single sleep-period editor; it adds nothing to the common time-period model except
 * fixing the preference type.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.content.Context;

import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel;

public class SleepTimePeriodModel extends CommonTimePeriodModel<NvCameraSleepTimerPreference> {
    public SleepTimePeriodModel(Context context, NVLocalDeviceNode dev) {
        super(context, dev);
    }
}
