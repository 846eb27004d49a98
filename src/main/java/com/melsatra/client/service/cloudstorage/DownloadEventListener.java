/*
 * Callback interface that receives each DownloadEvent for objects of type T.
 */
package com.melsatra.client.service.cloudstorage;

public interface DownloadEventListener<T extends CloudStorageObject>{
    public void onDownloadEvent(DownloadEvent<T> event);
}
