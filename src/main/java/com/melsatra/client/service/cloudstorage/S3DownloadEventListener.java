/*
 * Listener for download events, taking a DownloadEvent without a type argument.
 */
package com.melsatra.client.service.cloudstorage;

interface S3DownloadEventListener {
    public void onDownloadEvent(DownloadEvent e);
}
