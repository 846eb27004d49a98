/*
 * Queue-style contract for fetching objects: requests are added or removed, and events go to the
 * one listener set through setDownloadEventListener. execute returns a stream for a single object.
 */
package com.melsatra.client.service.cloudstorage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

interface Downloader<T extends CloudStorageObject> {
    public void setDownloadEventListener(DownloadEventListener<T> listener);
    public void addRequest(DownloadRequest<T> download);
    public void addRequests(List<DownloadRequest<T>> download);
    public void removeRequest(DownloadRequest<T> download);
    public void removeAllRequests();
    public InputStream execute(DownloadRequest<T> download) throws IOException;
    public void release();
}
