/*
 * Holds the share screen's edit-mode flag as an observable value, starting as false.
 */
package com.melsatra.mynetvue4.ui.device.preference.share

import androidx.databinding.ObservableBoolean

class ShareDeviceModel {
    @JvmField
    var inEditMode = ObservableBoolean(false)
}
