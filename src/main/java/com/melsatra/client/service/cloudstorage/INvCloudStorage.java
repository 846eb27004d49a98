/*
 * Public contract for a device's cloud storage: batch download of a time range reported through
 * DownloadCallback, and playback controlled by play, pause, resume and stop.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.service.camera.INvCameraServiceCallback;

import java.util.List;

public interface INvCloudStorage {
    public Browser download(long startTimeMills, long endTimeMills, DownloadCallback callback) throws Exception;
    public void play(long startTimeMills, long endTimeMills, INvCameraServiceCallback callback);
    public void resume();
    public void pause();
    public void stop();
    interface DownloadCallback {
        /**
         * In CloudStorageService, progress is a whole percentage of the total bytes.
         */
        public void onProgress (int progress);
        public void onError (Throwable throwable);
        public void onComplete (List<String> paths);
    }
}
