/*
 * Pairs the metadata of the desired and reported halves of a shadow document.
 * NvIoTDeviceShadowDocument.notifyMetaDataChanged splits it and hands each half to the matching
 * shadow info, skipping either side that is null.
 */
package com.melsatra.client.packet.iot.metadata;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceShadowDocumentMetaData extends NvIoTPacket {
    @INvIoTProperty(name = ENvIoTKeys.DESIRED)
    private NvIoTDeviceShadowInfoMetaData desired;

    @INvIoTProperty(name = ENvIoTKeys.REPORTED)
    private NvIoTDeviceShadowInfoMetaData reported;

    public NvIoTDeviceShadowDocumentMetaData() {
    }

    public NvIoTDeviceShadowInfoMetaData getDesired() {
        return desired;
    }

    public NvIoTDeviceShadowInfoMetaData getReported() {
        return reported;
    }

}
