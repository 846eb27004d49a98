/*
 * Holds observable on-screen-display state (timestamp text, timestamp visibility, cover and
 * watermark) and resets it for a given device through init. Call init again whenever the device
 * changes, because each field is set from that device, and it also clears any earlier timestamp
 * and shows the cover.
 */
package com.melsatra.mynetvue4.ui.device.player.view.model;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class OSDViewModel {

    public ObservableField<String> timestamp = new ObservableField<>("");
    public ObservableBoolean isFullScreen = new ObservableBoolean(false);
    public ObservableBoolean timestampVisible = new ObservableBoolean(false);
    public ObservableBoolean coverVisible = new ObservableBoolean(true);
    public ObservableBoolean watermarkVisible = new ObservableBoolean(true);

    public void init(final Context context, final NVLocalDeviceNode dev) {
        this.timestamp.set("");
        // The timestamp shows only for a non-null device that reports GL OSD support, so a null
        // device hides it.
        this.timestampVisible.set(null != dev && dev.supportGLOSD());
        // A null device leaves the watermark visible. Otherwise the stored watermark preference
        // for this device decides, with true passed as the last argument.
        this.watermarkVisible.set(null == dev || PreferencesUtils.isWaterMarkEnabled(context, dev, true));
        this.coverVisible.set(true);
    }
}
