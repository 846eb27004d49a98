/*
 * Minimal view of a stored object: its timestamp, identity and size.
 */
package com.melsatra.client.service.cloudstorage;

public interface CloudStorageObject {
    public long getTimestamp();
    public String getIdentity();
    public long getSize();
}
