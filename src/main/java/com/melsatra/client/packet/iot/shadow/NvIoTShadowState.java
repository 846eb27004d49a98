/*
 * Pairs a shadow document under STATE with its metadata under METADATA, and lets the caller push
 * that metadata into the document.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowDocumentMetaData;

public class NvIoTShadowState extends NvIoTPacket {

    @INvIoTProperty(name = ENvIoTKeys.STATE)
    private NvIoTDeviceShadowDocument state;

    @INvIoTProperty(name = ENvIoTKeys.METADATA)
    private NvIoTDeviceShadowDocumentMetaData metaData;

    public NvIoTDeviceShadowDocument getState() {
        return state;
    }

    public void setState(NvIoTDeviceShadowDocument state) {
        this.state = state;
    }

    /**
     * Does nothing unless both state and metaData are present, so it must run after both are
     * filled; only then does the document receive the metadata.
     */
    public void notifyMetaDataChanged() {
        if (metaData != null && state != null)
            state.notifyMetaDataChanged(metaData);
    }
}
