/*
 * Describes a device's external storage card: a status code drawn from the constants below, plus
 * total, free and recorded sizes, each tagged with its key.
 */
package com.melsatra.client.packet.iot.shadow;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

public class NvIoTDeviceExtStorage extends NvIoTPacket {

    /**
     * Status codes held in the status field. setStatus does no range check, so a value outside 0
     * to 5 is stored and returned as is.
     */
    public static final int STATUS_NO_SDCARD = 0;
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_ABNORMAL = 2;
    public static final int STATUS_FORMATTING = 3;
    public static final int STATUS_FORMAT_FAILED = 4;
    public static final int STATUS_FORMAT_SUCCESS = 5;

    @INvIoTProperty(name = ENvIoTKeys.STATUS)
    private Integer                     status;
    /**
     * Sizes stay null when unset. This class fixes no unit for them and does not check that free
     * or recorded size is below total.
     */
    @INvIoTProperty(name = ENvIoTKeys.TOTAL_SIZE)
    private Long                        totalSize;
    @INvIoTProperty(name = ENvIoTKeys.FREE_SIZE)
    private Long                        freeSize;
    @INvIoTProperty(name = ENvIoTKeys.RECORDED_SIZE)
    private Long                        recordedSize;

    public NvIoTDeviceExtStorage() {
    }

    /**
     * An unset status reads as STATUS_NO_SDCARD (0), so this getter never returns null, even after
     * setStatus(null).
     */
    public Integer getStatus() {
        return null == status ? STATUS_NO_SDCARD : this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public Long getFreeSize() {
        return freeSize;
    }

    public void setFreeSize(Long freeSize) {
        this.freeSize = freeSize;
    }

    public Long getRecordedSize() {
        return recordedSize;
    }

    public void setRecordedSize(Long recordedSize) {
        this.recordedSize = recordedSize;
    }
}
