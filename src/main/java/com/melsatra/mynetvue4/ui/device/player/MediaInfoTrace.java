/*
 * Receives service information and stream information as plain text strings.
 */
package com.melsatra.mynetvue4.ui.device.player;

public interface MediaInfoTrace {

    void handleServiceInfo(String serviceInfo);

    void handleStreamingInfo(String streamInfo);
}
