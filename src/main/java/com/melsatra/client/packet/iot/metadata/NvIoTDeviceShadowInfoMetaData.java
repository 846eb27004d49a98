/*
 * Metadata for one side of a shadow: nested network-status metadata plus a timestamp entry for the
 * external-storage-available flag. Each is keyed like the shadow info field it describes, and
 * either getter may return null when the entry is absent.
 */
package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceShadowInfoMetaData extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.NET_STATUS)
    private NvIoTDeviceNetStatusMetaData netStatus;

    @INvIoTProperty(name = ENvIoTKeys.EXT_STORAGE_AVAILABLE)
    private NvIoTBaseMetaData extStorageAvailable;

    public NvIoTDeviceShadowInfoMetaData() {
    }

    public NvIoTDeviceNetStatusMetaData getNetStatus() {
        return netStatus;
    }

    public NvIoTBaseMetaData getExtStorageAvailable() {
        return extStorageAvailable;
    }

}
