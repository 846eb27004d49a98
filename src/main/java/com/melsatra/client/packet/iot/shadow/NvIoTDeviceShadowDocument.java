/*
 * Models a device shadow document with desired and reported NvIoTDeviceShadowInfo halves, each
 * tagged with its key, plus an untagged serial number. setSerialNumber and notifyMetaDataChanged
 * forward only to the halves present at call time, so both halves should be set first. getDesired
 * copies the reported sleep flag into desired on every call. getMergedDesired builds a fresh info
 * from desired's JSON, with storage and network status taken from reported.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowDocumentMetaData;
import com.melsatra.client.packet.iot.metadata.NvIoTDeviceShadowInfoMetaData;
import com.melsatra.client.utils.Throwables;

import org.json.JSONException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIoTDeviceShadowDocument extends NvIoTPacket {
    /**
     * Named by the simple class name and used only to log JSON failures while merging.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NvIoTDeviceShadowDocument.class.getSimpleName());

    @INvIoTProperty(name = ENvIoTKeys.DESIRED)
    private NvIoTDeviceShadowInfo       desired;
    @INvIoTProperty(name = ENvIoTKeys.REPORTED)
    private NvIoTDeviceShadowInfo       reported;
    private String                      serialNumber;

    public NvIoTDeviceShadowDocument() {
    }

    /**
     * Pushes the serial number only to halves present now. A half passed to setDesired or
     * setReported afterwards does not receive it.
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        if(null != this.desired) {
            this.desired.setSerialNumber(serialNumber);
        }
        if(null != this.reported) {
            this.reported.setSerialNumber(serialNumber);
        }
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setDesired(NvIoTDeviceShadowInfo desired) {
        this.desired = desired;
    }

    public void setReported(NvIoTDeviceShadowInfo reported) {
        this.reported = reported;
    }

    /**
     * Has a side effect: each call overwrites desired's sleep flag with reported's. The value
     * passes through getBooleanWithDefault rather than being copied raw, so a null on the reported
     * side does not reach desired as null.
     */
    public NvIoTDeviceShadowInfo getDesired() {
        if(this.desired != null && null != this.reported) {
            this.desired.setSleep(NvIoTDeviceShadowInfo.getBooleanWithDefault(this.reported.isSleep()));
        }
        return this.desired;
    }

    public NvIoTDeviceShadowInfo getReported() {
        return this.reported;
    }

    /**
     * Null metadata is ignored. Otherwise each half receives its own side of the metadata, and a
     * side is skipped when either the half or its metadata is null.
     */
    public void notifyMetaDataChanged(NvIoTDeviceShadowDocumentMetaData metaData) {
        if(null == metaData) {
            return;
        }
        NvIoTDeviceShadowInfoMetaData desiredMetaData = metaData.getDesired();
        NvIoTDeviceShadowInfoMetaData reportedMetaData = metaData.getReported();
        if(null != this.desired && null != desiredMetaData) {
            this.desired.notifyMetaDataChanged(desiredMetaData);
        }
        if(null != this.reported && null != reportedMetaData) {
            this.reported.notifyMetaDataChanged(reportedMetaData);
        }
    }

    // desired configuration, with storage and network status taken from reported
    public NvIoTDeviceShadowInfo getMergedDesired() {
        // When both halves are null the result is null. When only one is present, that object
        // itself is returned, not a copy, so changes to the result alter this document.
        if(this.desired == null && this.reported == null) {
            return null;
        }
        if(null == this.reported) {
            return this.desired;
        }
        if(null == this.desired) {
            return this.reported;
        }
        // The copy is made by writing desired to JSON and reading it back. Going through
        // getDesired means the reported sleep flag is applied first.
        NvIoTDeviceShadowInfo merged = new NvIoTDeviceShadowInfo();
        try {
            merged.readFromTarget(this.getDesired().writeToTarget());
        } catch (JSONException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        // These three always come from reported and replace whatever the JSON copy held for them.
        // The objects are shared with reported, not copied.
        merged.setExtStorageAvailable(this.reported.isExtStorageAvailable());
        merged.setExtStorage(this.reported.getExtStorage());
        merged.setNetStatus(this.reported.getNetStatus());
        return merged;
    }
}
