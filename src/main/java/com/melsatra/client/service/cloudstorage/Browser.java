/*
 * Contract for listing cloud objects and downloading them. Download events go to the listener set
 * through setDownloadListener, so set it before download or downloadAll.
 */
package com.melsatra.client.service.cloudstorage;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public interface Browser<T extends CloudStorageObject> {
    public void setDownloadListener(DownloadEventListener<T> listener);
    public ObjectListResponse<T> listObjects(ObjectListRequest request, int limit) throws Exception;
    public InputStream execute(DownloadRequest<T> download) throws IOException;
    public void download(DownloadRequest<T> download);
    public void downloadAll(List<DownloadRequest<T>> downloadRequests);
    public void cancelAll();
    public void release();
}
