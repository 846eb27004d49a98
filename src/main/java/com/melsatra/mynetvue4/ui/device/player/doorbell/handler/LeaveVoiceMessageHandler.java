/*
 * Callbacks for the leave-voice-message flow. One receives the message text to send for a device,
 * and the other reports a hang-up during that flow.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell.handler;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public interface LeaveVoiceMessageHandler {
    void onDoorBellLeavingVoiceMessageSend(Context context, NVLocalDeviceNode deviceNode, String message);
    void onDoorBellLeavingVoiceMessageHangUp(Context context, NVLocalDeviceNode deviceNode);
}
