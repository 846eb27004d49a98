/*
 * Callback run when the user confirms that a doorbell call was interrupted, given a context and
 * the device.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell.handler;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public interface InterruptedCallHandler {
    void onDoorBellCallInterruptedConfirmed(Context context, NVLocalDeviceNode deviceNode);
}
