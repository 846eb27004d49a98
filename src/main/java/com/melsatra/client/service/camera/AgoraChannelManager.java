/*
 * Registry of AgoraChannel objects keyed by Agora channel name. A read-write lock lets lookups
 * from SDK callbacks and send paths run concurrently, while creation takes the write lock. Lookup
 * by device scans every entry and compares serial numbers.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

class AgoraChannelManager {
    private final Map<String, AgoraChannel> map = new HashMap<String, AgoraChannel>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Reuses the entry already registered under this name, resetting its flags through
     * updateChannel, or creates a new one. A reused entry keeps its original serial number. The
     * locked flag makes sure only a lock actually taken is released. An empty name is still stored
     * under its own key, because getChannel returns null for it.
     */
    AgoraChannel createChannel(final String serialNumber, final String channel) {
        AgoraChannel info = null;
        boolean locked = false;

        try {
            info = this.getChannel(channel);
            this.lock.writeLock().lock();
            locked = true;

            if (null == info) {
                info = new AgoraChannel(serialNumber, channel);
            }
            else {
                info.updateChannel(channel);
            }
            this.map.put(channel, info);
        }
        finally {
            if (locked) {
                this.lock.writeLock().unlock();
            }
        }
            return info;
    }

    AgoraChannel getChannel(final String channel) {
        if (StringUtils.isNullOrEmpty(channel)) {
            return null;
        }
        try {
            this.lock.readLock().lock();
            return this.map.get(channel);
        }
        finally {
            this.lock.readLock().unlock();
        }
    }

    AgoraChannel getChannelByDevice(final NVLocalDeviceNode node) {
        final String serialNumber = (null == node) ? null : node.getSerialNumber();
        return (StringUtils.isNullOrEmpty(serialNumber)) ? null : this.getChannelBySerialNumber(serialNumber);
    }

    /**
     * Linear scan under the read lock. If several channels share a serial number, the first one in
     * HashMap iteration order is returned, and that order is unspecified.
     */
    private AgoraChannel getChannelBySerialNumber(final String serialNumber) {
        if (StringUtils.isNullOrEmpty(serialNumber)) {
            return null;
        }
        try {
            this.lock.readLock().lock();
            for (Map.Entry<String, AgoraChannel> entry: this.map.entrySet()) {
                final AgoraChannel info = entry.getValue();
                if (null == info) {
                    continue;
                }
                if (info.matchDevice(serialNumber)) {
                    return info;
                }
            }
            return null;
        }
        finally {
            this.lock.readLock().unlock();
        }
    }
}
