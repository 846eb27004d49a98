/*
 * Holds the motion preference for one device node, adding nothing to the base preference model.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

class MotionZoneModel extends PreferenceModelTpl<NvCameraMotionPreference> {

  MotionZoneModel(NVLocalDeviceNode deviceNode) {
    super(deviceNode);
  }
}
