/*
 * Plain enum of motion-call verification states, with no explicit codes attached.
 */
package com.melsatra.client.packet.rest.local.device.motion;

public enum MotionCallVerificationStatus {
    UNKNOWN,
    NEED_VERIFY,
    ALREADY_VERIFIED
    ;
}
