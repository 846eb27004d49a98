/*
 * Mutable event describing one object's download: its state, local path and byte counts. It is
 * filled in by chained with calls that each return the same instance.
 */
package com.melsatra.client.service.cloudstorage;

public class DownloadEvent<T extends CloudStorageObject> {
    private T      object;
    private String path;
    private DownloadState state;
    private long   bytesReceived;
    private long   totalBytes;
    
    /**
     * Fields stay null or zero until set, so a consumer cannot assume state or path is present.
     */
    public DownloadEvent () {}

    public DownloadEvent withObject (T object) {
        this.object = object;
        return this;
    }
    
    public DownloadEvent withState (DownloadState state) {
        this.state = state;
        return this;
    }
    
    public DownloadEvent withPath (String path) {
        this.path = path;
        return this;
    }
    
    /**
     * Sets both counts at once, whereas withBytesReceived and withTotalBytes set them one at a
     * time.
     */
    public DownloadEvent withDataTransferred (long receivedBytes, long totalBytes) {
        this.bytesReceived = receivedBytes;
        this.totalBytes    = totalBytes;
        return this;
    }

    public DownloadEvent withBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
        return this;
    }

    public DownloadEvent withTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
        return this;
    }

    public DownloadState getState() {
        return state;
    }

    public T getObject() {
        return object;
    }

    public String getPath() {
        return path;
    }

    /**
     * BatchDownloadEventHandler stores the latest value of this per identity and sums those values
     * for progress.
     */
    public long getBytesReceived () {
        return bytesReceived;
    }

    public long getTotalBytes () {
        return totalBytes;
    }

    @Override
    public String toString() {
        return "state=" + state + ",object=" + object + ",received=" + bytesReceived + ",totalBytes=" + totalBytes;
    }
}
