/*
 * Model for the motion timer-period screen; it adds no state of its own and only fixes
 * `CommonTimePeriodModel` to `NvCameraMotion2Preference`, passing the context and device node up.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;

import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel;

public class MotionTimePeriodModel extends CommonTimePeriodModel<NvCameraMotion2Preference>
{
    public MotionTimePeriodModel(final Context context, final NVLocalDeviceNode devNode) {
        super(context, devNode);
    }
}
