/*
 * Receives an IoT client's MQTT connection status changes, with the client and any error.
 */
package com.melsatra.client.amazon.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

public interface INvIoTClientCallback {
    void onIoTClientConnectionStateChanged(NvIoTClient client, AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus connectStatus, Throwable err);
}
