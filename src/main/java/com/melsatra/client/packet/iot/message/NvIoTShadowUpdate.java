/*
 * Carries a server-to-client SHADOW_UPDATE. The topic target becomes userName, the first action
 * parameter becomes serialNumber, and the PREVIOUS and CURRENT payload entries fill two
 * NvIoTShadowState fields. getDocument and getPreDocument unwrap those states to their
 * NvIoTDeviceShadowDocument, and notifyMetaDataChanged passes the notice on to whichever states
 * are present. The setters let callers build or adjust an update outside decoding.
 */
package com.melsatra.client.packet.iot.message;

import com.melsatra.client.packet.iot.NvIoTMessagePacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTAction;
import com.melsatra.client.packet.iot.annotation.ENvIoTGroup;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.ENvIoTPacketDirection;
import com.melsatra.client.packet.iot.annotation.INvIoTBinder;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.iot.shadow.NvIoTShadowState;

import java.util.List;

@INvIoTBinder(action = ENvIoTAction.SHADOW_UPDATE, direction = ENvIoTPacketDirection.SERVER_TO_CLIENT)
public class NvIoTShadowUpdate extends NvIoTMessagePacket {
    private String                  userName;
    private String                  serialNumber;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.PREVIOUS)
    private NvIoTShadowState        previous;
    @INvIoTProperty(group = ENvIoTGroup.PAYLOAD, name = ENvIoTKeys.CURRENT)
    private NvIoTShadowState        current;

    public String getUserName() {
        return userName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    protected void onTopicDecoded(final ENvIoTPacketDirection direction,
                                  final String target,
                                  final ENvIoTAction action,
                                  final List<String> actionParams) {
        super.onTopicDecoded(direction, target, action, actionParams);
        this.userName = target;

        // Only the first parameter is used. With a null or empty list, serialNumber keeps its
        // earlier value, which is null on a new packet unless setSerialNumber ran first.
        if (actionParams != null && !actionParams.isEmpty()) {
            this.serialNumber = actionParams.get(0);
        }
    }

    /**
     * Returns null when no current state was decoded or set, so callers must check before reading
     * the document.
     */
    public NvIoTDeviceShadowDocument getDocument() {
        if (current != null) {
            return current.getState();
        }
        return null;
    }

    public NvIoTDeviceShadowDocument getPreDocument() {
        if (previous != null) {
            return previous.getState();
        }
        return null;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setPrevious(NvIoTShadowState previous) {
        this.previous = previous;
    }

    public void setCurrent(NvIoTShadowState current) {
        this.current = current;
    }

    /**
     * Each state is notified on its own, previous before current; a missing state is skipped and
     * does not stop the other one.
     */
    public void notifyMetaDataChanged() {
        if (previous != null) {
            previous.notifyMetaDataChanged();
        }
        if (current != null) {
            current.notifyMetaDataChanged();
        }
    }
}
