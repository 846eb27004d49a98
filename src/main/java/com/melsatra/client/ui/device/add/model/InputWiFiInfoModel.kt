/*
 * Holds the Wi-Fi form state as observable fields for data binding. Text starts empty and Wi-Fi
 * starts enabled, while GPS and both 5 GHz flags start false.
 */
package com.melsatra.client.ui.device.add.model

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class InputWiFiInfoModel{
    @JvmField
    var tips = ObservableField("")

    @JvmField
    var ssid = ObservableField("")

    @JvmField
    var wifiPwd = ObservableField("")

    @JvmField
    var wifiEnabled = ObservableBoolean(true)

    @JvmField
    var gpsEnabled = ObservableBoolean(false)

    @JvmField
    var is5GHz = ObservableBoolean(false);

    @JvmField
    var support5GInstructions = ObservableBoolean(false);
}
