/*
 * Phases of connecting to an ESP device: connecting, connected, cancelled, or one of three failure
 * outcomes.
 */
package com.melsatra.client.ui.device.add.business

enum class EspDeviceBindingState {
    CONNECTING, CONNECT_TIMEOUT, FAILED_TO_SCAN_WIFI, NO_ESP_DEVICE_FOUND, CANCEL, CONNECTED
}
