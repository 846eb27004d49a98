/*
 * Callbacks for a missed doorbell call prompt, one for confirming and one for cancelling, given
 * the activity rather than a plain context.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell.handler;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;

public interface MissedCallHandler {
    void onDoorBellCallMissedConfirmed(BaseActivity activity, NVLocalDeviceNode deviceNode);
    void onDoorBellCallMissedCancel(BaseActivity activity, NVLocalDeviceNode deviceNode);
}
