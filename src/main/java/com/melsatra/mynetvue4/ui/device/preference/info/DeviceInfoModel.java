/*
 * Holds the observable state a device information screen binds to, derived from one local device
 * node and its device type. The constructor computes the model name, firmware flags, ownership and
 * bound status once. It then fills four NetworkItem entries, which updateNetworkInfo can refresh
 * later from a newer node.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;

public class DeviceInfoModel {

    /**
     * ObservableField and ObservableBoolean notify bound views when set, so changes reach the
     * screen without a manual refresh.
     */
    public final ObservableField<NVLocalDeviceNode> device = new ObservableField<>();
    public final ObservableField<String> mNewName = new ObservableField<>("");
    public final ObservableField<String> firmwareBadge = new ObservableField<>("1");

    public final NetworkItem ipv4LAN = new NetworkItem();
    public final NetworkItem ipv4WLAN = new NetworkItem();
    public final NetworkItem macLAN = new NetworkItem();
    public final NetworkItem macWLAN = new NetworkItem();

    public final String deviceModel;

    public boolean isBound;

    public final ObservableBoolean newFirmwarePrepared  =   new ObservableBoolean(false);

    public final ObservableBoolean supportUpgradeFirmware  =   new ObservableBoolean(false);

    public final ObservableBoolean showUpgradeFirmwareTips = new ObservableBoolean(false);

    public boolean mIsOwner = true;

    public DeviceInfoModel(Context context, NVLocalDeviceNode device, DeviceType deviceType) {
        this.deviceModel = RxUtils.getString(context, deviceType.getProductName());
        this.device.set(device);
        this.newFirmwarePrepared.set(DeviceType.newFirmwarePrepared(context, device));
        // Upgrades are offered only for owned devices that support the IoT version and are not ESP
        // devices.
        this.supportUpgradeFirmware.set(device.isOwned() && device.supportVersionIoT() && !deviceType.isESPDevice());
        this.showUpgradeFirmwareTips.set(this.mIsOwner && this.supportUpgradeFirmware.get() && !deviceType.isESPDevice());
        this.mIsOwner = device.isOwned();
        // isBound is true for any nonzero deviceID, negative values included.
        this.isBound = device.deviceID != 0;

        updateNetworkInfo(device);
    }

    /**
     * LAN address and MAC show only when the device supports Ethernet; the WLAN ones show only
     * when it supports Wi-Fi.
     */
    public void updateNetworkInfo(NVLocalDeviceNode device) {
        this.ipv4LAN.update(device.getLANIPv4(), device.supportEth());
        this.macLAN.update(device.getLANMac(), device.supportEth());
        this.ipv4WLAN.update(device.getWLANIPv4(), device.supportWiFi());
        this.macWLAN.update(device.getWLANMac(), device.supportWiFi());
    }

    public static class NetworkItem {
        public final ObservableField<String>   value    = new ObservableField<>("");
        public final ObservableBoolean          visible  = new ObservableBoolean(false);

        public void update(String value, boolean visible) {
            if (TextUtils.isEmpty(value)) {
                value = "";
            }
            this.value.set(value);
            this.visible.set(visible && !value.isEmpty());
        }
    }
}
