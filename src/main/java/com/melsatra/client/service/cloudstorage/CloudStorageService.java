/*
 * Serves one device's cloud clips, both as batch downloads over a time range and as playback.
 * download builds a listing request for the doorbell bucket, lists matching objects through a
 * fresh S3Browser and queues every one of them. BatchDownloadEventHandler then turns the
 * per-object events into progress and one final result. Playback goes through a single S3Stream
 * created in the constructor and shared by play, pause, resume and stop.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.INvCameraServiceCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class CloudStorageService implements INvCloudStorage {
    private static final Logger LOG = LoggerFactory.getLogger(CloudStorageService.class.getSimpleName());
    private final NVLocalDeviceNode device;
    /**
     * One stream is reused by every play call, so a later play rebinds its callback and restarts
     * this same stream.
     */
    private final Stream stream;

    public CloudStorageService(Context context, NVLocalDeviceNode device) {
        this.device = device;
        stream = createStream(context, device);
    }

    /**
     * An IllegalArgumentException from the request builder propagates when start is not before
     * end, and at most 80 objects are listed. An empty listing reports onError and starts nothing,
     * but the browser is still returned so the caller can release it.
     */
    @Override
    public Browser download(long startTimeMills, long endTimeMills, DownloadCallback callback) throws Exception {
        ObjectListRequest request = createObjectListRequest(device, startTimeMills, endTimeMills);
        Browser browser = createBrowser(device);
        ObjectListResponse<S3Object> response = browser.listObjects(request, 80);
        List downloadRequests = new ArrayList<>();
        for (CloudStorageObject obj : response.getContent()) {
            downloadRequests.add(new DownloadRequest().withObject(obj));
        }
        if (downloadRequests.isEmpty()) {
            callback.onError(new Throwable(String.format(Locale.ENGLISH, "The media file is out of date now (%d, %d)", startTimeMills, endTimeMills)));
        } else {
            // The listener is installed before downloadAll, so events raised once downloading
            // starts reach the handler.
            browser.setDownloadListener(new BatchDownloadEventHandler(browser, downloadRequests, callback));
            browser.downloadAll(downloadRequests);
        }
        return browser;
    }

    @Override
    public void play(long startTimeMills, long endTimeMills, INvCameraServiceCallback callback) {
        String sn = device.getSerialNumber();
        // The tag is the first three characters plus everything from index 13 of the serial
        // number, so the serial must be at least 13 characters long or substring throws.
        String tag = sn.substring(0, 3) + sn.substring(13);
        // The suffix is the current time modulo 10000, a value from 0 to 9999.
        String threadName = "S3Playback-" + tag + "-" + System.currentTimeMillis() % 10000;
        // Each call starts a new thread, and the callback is set before start so the stream
        // reports to it.
        new Thread(() -> {
            stream.setCameraServiceCallback(callback);
            stream.start(startTimeMills, endTimeMills);
        }, threadName).start();
    }

    @Override
    public void resume() {
        stream.resume();
    }

    @Override
    public void pause() {
        stream.pause();
    }

    @Override
    public void stop() {
        stream.stop();
    }

    static Browser createBrowser(NVLocalDeviceNode device) {
        return new S3Browser(device, 2);
    }

    private Stream createStream(Context context, NVLocalDeviceNode device) {
        return new S3Stream(context, device);
    }

    static ObjectListRequest createObjectListRequest(NVLocalDeviceNode device, long startTimeMills, long endTimeMills) {
        ObjectType type = ObjectType.NVT3;
        String url = generateUrl(device, type);
        return new ObjectListRequest(device)
            .withType(type)
            .withUrl(url)
            .withTimePeriod(startTimeMills, endTimeMills);
    }

    /**
     * IMAGE maps to the motion bucket, while NVT3 and any other type fall through to the doorbell
     * bucket.
     */
    private static String generateUrl(NVLocalDeviceNode device, ObjectType type) {
        switch (type) {
            case IMAGE:
                return device.getMotionBucket();
            case NVT3:
            default:
                return device.getDoorBellBucket();
        }
    }

    /**
     * Collects the events of one batch. It counts completed and failed objects, keeps the latest
     * path and byte count per identity, and reports once every request has finished.
     */
    private static class BatchDownloadEventHandler implements DownloadEventListener<CloudStorageObject> {
        Map<String ,String> pathMap = new HashMap<>();
        Map<String ,Long> receivedBytesMap = new HashMap<>();
        int failed = 0, completed = 0, totalSize;
        Browser browser;
        List<DownloadRequest<CloudStorageObject>> requests;
        INvCloudStorage.DownloadCallback callback;
        /**
         * Seeds zero bytes for each identity and sums the object sizes. totalSize is clamped to at
         * least 1 so the percentage never divides by zero, and duplicate identities share one map
         * entry.
         */
        private BatchDownloadEventHandler(Browser browser, List<DownloadRequest<CloudStorageObject>> requests, DownloadCallback callback) {
            this.requests = requests;
            this.browser = browser;
            this.callback = callback;
            for (DownloadRequest req : requests) {
                receivedBytesMap.put(req.getIdentity(), 0L);
                totalSize += req.getObject().getSize();
            }
            totalSize = Math.max(1, totalSize);
        }
        @Override
        public synchronized void onDownloadEvent(DownloadEvent<CloudStorageObject> event) {
            DownloadState state = event.getState();
            String identity = event.getObject().getIdentity();
            pathMap.put(identity, event.getPath());
            long totalBytesReceived = event.getBytesReceived();
            switch (state) {
                case COMPLETED:
                    ++completed;
                    break;
                case FAILED:
                    ++failed;
                default:
                    break;
            }
            receivedBytesMap.put(identity, totalBytesReceived);
            int requestSize = requests.size();
            LOG.debug("state:{}, id:{}, completed:{}, failed:{}, requests:{}", state, identity, completed, failed, requestSize);
            // With no callback the counts and maps are still updated, but nothing is reported.
            if (callback == null) {
                return;
            }
            // The final report fires when completed plus failed reaches the request count;
            // CANCELLED and other states only update bytes. onComplete receives the paths in
            // HashMap order, not in request order.
            if (completed + failed == requestSize) {
                if (failed == 0) {
                    Collection<String> paths = pathMap.values();
                    ArrayList<String> completedFiles = new ArrayList<String>(paths);
                    callback.onComplete(completedFiles);
                } else {
                    callback.onError(new Throwable(String.format("Failed with completed=%d, failed=%d", completed, failed)));
                }
            } else {
                // Sums the latest bytesReceived of each identity. With sizes 400 and 600
                // (totalSize 1000) and 200 bytes received for the first, p = 200 * 100 / 1000 =
                // 20.
                int received = 0;
                for (long l : receivedBytesMap.values()) {
                    received += l;
                }
                int p = (int) (received * 100L / totalSize);
                LOG.debug("progress:{}", p);
                callback.onProgress(p);
            }
        }
    }
}
