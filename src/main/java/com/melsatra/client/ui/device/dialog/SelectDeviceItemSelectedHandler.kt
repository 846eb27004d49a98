/*
 * Keeps selectedDevice in step with a list item: a checked item stores its serial number and an
 * unchecked one clears it to null.
 */
package com.melsatra.client.ui.device.dialog

import androidx.databinding.ObservableField

private class SelectDeviceItemSelectedHandler(val selectedDevice: ObservableField<String>)
    : (AddDeviceDialogs.DeviceNameItem) -> Unit {
    override fun invoke(item: AddDeviceDialogs.DeviceNameItem) {
        selectedDevice.set(if (item.checked) item.serialNumber else null)
    }
}
