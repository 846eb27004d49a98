/*
 * Declares an empty public class with no fields or methods, so it holds no state or behavior.
 */
package com.melsatra.client.packet.preference;

public class NvCameraMotionPreference_$$ExternalSynthetic0 {
}
