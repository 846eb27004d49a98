/*
 * Receives timestamp updates tagged with a device UUID and a TimeZone.
 */
package com.melsatra.client.player;

import java.util.TimeZone;

public interface TimestampObserver {
    void onTimestampChanged(String deviceUUID, TimeZone timeZone, long timestamp);
}
