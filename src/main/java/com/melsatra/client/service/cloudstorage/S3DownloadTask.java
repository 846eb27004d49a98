/*
 * Downloads one S3 object to a local cache file on the calling thread and reports its progress as
 * download events to one listener. run() calls download(), which gets a stream from
 * getInputStream() and writes it to the cache path. Failures are sorted in run() into a retry, a
 * FAILED event or a CANCELLED event. If the cache file already holds part of the object, the
 * request asks only for the rest. All byte counters are instance fields, shared between the
 * progress callback and publishDownloadEvent, and reset on each attempt.
 */
package com.melsatra.client.service.cloudstorage;

import com.amazonaws.AmazonClientException;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.util.VersionInfoUtils;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class S3DownloadTask implements Runnable {
    private static final Logger LOG                 = LoggerFactory.getLogger(S3DownloadTask.class.getSimpleName());

    /**
     * Counts reruns after the first attempt, so one request makes at most four attempts.
     */
    private static final int    MAX_TRIES           = 3;
    /**
     * Progress events are sent at most once per this many milliseconds, except when the download
     * completes.
     */
    private static final int    UPDATE_THRESHOLD_MS = 1000;

    private NVLocalDeviceNode device;
    private DownloadRequest<S3Object> request;
    private S3DownloadEventListener   listener;
    /**
     * Is never reset, so failures add up across all reruns of the same task.
     */
    private int                 retry   = 0;
    private AmazonS3Client      client;
    private long                totalSize;
    /**
     * Bytes on disk plus bytes received so far; it starts at the length of any partial cache file.
     */
    private long                bytesCurrent;
    /**
     * Bytes received in the current response only, so a reset event can take them back out of
     * bytesCurrent.
     */
    private long                bytesLast;
    private long                lastUpdateTime;
    private String              path;

    public S3DownloadTask(NVLocalDeviceNode device, DownloadRequest<S3Object> request, S3DownloadEventListener listener) {
        this.device = device;
        this.request = request;
        this.listener = listener;
        // Each task owns its own client, which cancel() shuts down.
        client = AmazonUtils.createAmazonS3Client(device);
    }

    public void cancel() {
        client.shutdown();
    }

    @Override
    public void run() {
        try {
            download();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            // This check has to come before the AmazonClientException branch, because
            // AmazonS3Exception is a subclass of it. A missing object (404) would otherwise be
            // retried.
            if (e instanceof AmazonS3Exception) {
                if (((AmazonS3Exception) e).getStatusCode() == 404) {
                    publishDownloadEvent(DownloadState.FAILED);
                } else {
                    retry();
                }
            } else if (e instanceof IOException || e instanceof AmazonClientException || e instanceof SocketTimeoutException) {
                retry();
            } else {
                // Exceptions that match none of the branches above end the task with no retry.
                if (e instanceof InterruptedException) {
                    publishDownloadEvent(DownloadState.CANCELLED);
                } else {
                    publishDownloadEvent(DownloadState.FAILED);
                }
            }
        }
    }

    private void download() throws IOException {
        InputStream inputStream = getInputStream();
        LOG.debug("content:{}", inputStream == null ? null : inputStream.getClass().getSimpleName());
        // A FileInputStream means the cached file was already complete, so it is not written to
        // the file again. A null stream means the input was invalid and FAILED was already sent.
        // In that case nothing more is published.
        if (inputStream == null) {
            return;
        }
        if (!(inputStream instanceof FileInputStream)) {
            // A stream that is not a FileInputStream came from S3, so its content is written to
            // the cache path.
            AmazonUtils.saveToFile(inputStream, new File(path));
        } else {
            inputStream.close();
        }
        publishDownloadEvent(DownloadState.COMPLETED);
        LOG.debug("task end: completed: {}", request.getObject().getKey());
    }

    private void retry() {
        retry++;
        // Example: failures raise retry to 1, 2 and 3, and each time run() is called again. The
        // fourth failure makes it 4, which is more than MAX_TRIES, so FAILED is published.
        if (retry > MAX_TRIES) {
            publishDownloadEvent(DownloadState.FAILED);
        } else {
            // Reruns recursively on the same thread, and the whole attempt is repeated from
            // getInputStream().
            this.run();
        }
    }

    protected InputStream getInputStream() throws IOException {
        final S3Object object = request.getObject();
        String bucket = object.getBucket();
        String key = object.getKey();
        // The path is set before any event is published, so every event carries it.
        path = AmazonUtils.getCachePath(device, key);
        LOG.debug("task begin:{}", key);

        totalSize = object.getSize();
        // Throttle state is cleared on each attempt, so the first progress callback of a retry is
        // always sent.
        lastUpdateTime = 0;
        bytesLast = 0;
        // A missing bucket or key, or a size of zero or less, cannot be downloaded. FAILED is sent
        // here, and null tells download() to stop.
        if (StringUtils.isNullOrEmpty(bucket) || StringUtils.isNullOrEmpty(key) || totalSize <= 0) {
            LOG.error(String.format("bucket=%s, key=%s, size=%d", bucket, key, totalSize));
            publishDownloadEvent(DownloadState.FAILED);
            return null;
        }

        // if already exists
        bytesCurrent = getBytesReceived();
        // A cache file exactly as long as the object counts as complete. The stream returned for
        // it only tells download() to skip writing and publish COMPLETED.
        if (bytesCurrent == totalSize) {
            // file already downloaded
            return new FileInputStream(path);
        }

        GetObjectRequest getObjectRequest = createObjectRequest(bucket, key);
        // START is sent before the network call, with bytesCurrent showing any bytes resumed from
        // disk.
        publishDownloadEvent(DownloadState.START);
        return client.getObject(getObjectRequest).getObjectContent();
    }

    private long getBytesReceived() {
        File file = new File(path);
        long bytes = file.length();
        // Creates the cache directory if needed, so the later write to path has somewhere to go.
        if (!file.getParentFile().exists()) {
            FileUtils.checkAndMkdirs(file.getParent());
        }
        // A local file longer than the remote object cannot be a prefix of it, so it is deleted
        // and the download starts from zero.
        if (file.exists() && bytes > totalSize) {
            LOG.warn("local size({}) > remote size({}), reset download: {}", bytes, totalSize, file.getPath());
            FileUtils.safeDelete(file);
        }
        // Example: local 700 bytes and total 1000 gives 700, so the download resumes. Local 1200
        // and total 1000 gives 0.
        return Math.max(0, (bytes > totalSize) ? 0 : bytes);
    }

    private GetObjectRequest createObjectRequest(String bucket, String key) {
        String version = VersionInfoUtils.getVersion();
        GetObjectRequest getObjectRequest = new GetObjectRequest(bucket, key);
        // The user agent gets the AWS SDK version, not an application version.
        getObjectRequest.getRequestClientOptions().appendUserAgent("nv-android/" + version);

        ProgressListener listener = progressEvent -> {
            // On a reset, the bytes counted for this response are taken back out, so bytesCurrent
            // falls back to what was on disk.
            if (progressEvent.getEventCode() == ProgressEvent.RESET_EVENT_CODE) {
                bytesCurrent -= bytesLast;
                bytesLast = 0;
            } else {
                bytesCurrent += progressEvent.getBytesTransferred();
                bytesLast += progressEvent.getBytesTransferred();
            }
            long now = System.currentTimeMillis();
            // Example: callbacks at 0 ms, 400 ms and 900 ms send only the first event, unless
            // bytesCurrent reaches totalSize. The next event goes out at 1000 ms or later.
            if (Math.abs(now - lastUpdateTime) < UPDATE_THRESHOLD_MS && totalSize != bytesCurrent) {
                return;
            }
            lastUpdateTime = now;
            // A complete transfer reports PROGRESS_UPDATE. START is sent only while bytesCurrent
            // is zero, and COMPLETED comes later from download().
            publishDownloadEvent((totalSize == bytesCurrent) ?
                    DownloadState.PROGRESS_UPDATE :
                    ((bytesCurrent == 0L) ? DownloadState.START : DownloadState.PROGRESS_UPDATE));
        };

        getObjectRequest.setGeneralProgressListener(listener);

        // With a partial file of 700 bytes, the request asks for the range starting at byte 700.
        if (bytesCurrent > 0) {
            LOG.debug(String.format("Resume transfer %s from %d bytes to %d", key, bytesCurrent, totalSize));
            getObjectRequest.setRange(bytesCurrent, -1);
        }
        return getObjectRequest;
    }

    /**
     * With no listener set, events are dropped.
     */
    private void publishDownloadEvent(DownloadState state) {
        if (listener == null) {
            return;
        }
        DownloadEvent event = new DownloadEvent<>()
                .withObject(request.getObject())
                .withPath(path)
                .withState(state)
                .withDataTransferred(bytesCurrent, totalSize);
        listener.onDownloadEvent(event);
    }
}
