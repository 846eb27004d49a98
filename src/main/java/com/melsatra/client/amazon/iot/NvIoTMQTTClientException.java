/*
 * Checked exception for MQTT client failures that carries only a message.
 */
package com.melsatra.client.amazon.iot;

class NvIoTMQTTClientException extends Exception {
    public NvIoTMQTTClientException(String message) {
        super(message);
    }
}
