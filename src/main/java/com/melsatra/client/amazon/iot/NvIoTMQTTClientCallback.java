package com.melsatra.client.amazon.iot;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;

/**
 * Receives status and messages only from the current MQTT client, and never during a rebuild.
 */
public interface NvIoTMQTTClientCallback {

    /**
     * MQTT client status callback, including disconnect, retry, reconnect etc.
     */
    void onStatusChanged(AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus status, Throwable throwable);

    /**
     * Receives only topics starting with "c" with non-null data.
     */
    void onMessageArrived(String topic, byte[] data);
}
