/*
 * Runs S3 object downloads on a bounded thread pool, with at most one queued or running download
 * for each object identity. addRequest cancels any earlier download for the same identity, clears
 * the cache through clearTask, then runs an S3DownloadTask. Task events go through a weakly held
 * internal listener to the external listener. futureMap tracks the live futures and is guarded by
 * locking on itself.
 */
package com.melsatra.client.service.cloudstorage;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.thread.ThreadPoolUtils;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class S3Downloader implements Downloader<S3Object> {
    private final static Logger LOG   = LoggerFactory.getLogger(S3Downloader.class.getSimpleName());
    /**
     * Maps an object identity to the future of its queued or running download. All access is
     * synchronized on this map.
     */
    private Map<String, Future> futureMap = new HashMap<>();
    private NVLocalDeviceNode   device;
    private ExecutorService     executor;
    private S3CacheCleanTask clearTask;
    private DownloadEventListener<S3Object> externalEventListener;
    /**
     * Is handed to every task, so tasks reach the downloader only through a weak reference.
     */
    private InternalEventListener internalEventListener = new InternalEventListener(this);

    private static class InternalEventListener implements S3DownloadEventListener {
        /**
         * A weak reference, so running tasks do not keep a dropped downloader reachable.
         */
        private final WeakReference<S3Downloader> reference;

        InternalEventListener(S3Downloader downloader) {
            reference = new WeakReference<>(downloader);
        }

        @Override
        public void onDownloadEvent(DownloadEvent event) {
            S3Downloader downloader = reference.get();
            // Events that arrive after the downloader is collected, or before an external listener
            // is set, are logged and dropped.
            if (downloader == null) {
                LOG.warn("downloader null!");
                return;
            }
            if (downloader.externalEventListener == null) {
                LOG.warn("event listener null!");
                return;
            }
            downloader.externalEventListener.onDownloadEvent(event);
        }
    }

    S3Downloader(NVLocalDeviceNode device, int maxThreadsAllowed) {
        this.device = device;
        this.executor = ThreadPoolUtils.buildExecutor(maxThreadsAllowed);
        this.clearTask = new S3CacheCleanTask(device.getCloudStorageCacheDir());
    }

    @Override
    public void setDownloadEventListener(DownloadEventListener<S3Object> listener) {
        this.externalEventListener = listener;
    }

    @Override
    public void addRequest(DownloadRequest<S3Object> request) {
        synchronized (futureMap) {
            // Adding an identity that is already queued or running cancels the older download
            // first, so the newest request wins.
            removeRequest(request);
            final String identity = request.getObject().getIdentity();
            // Holds this job's own future so the job can recognise its own map entry. It is
            // assigned under the lock before the job can reach its finally block.
            final Future[] self = new Future[1];
            Future future = executor.submit(() -> {
                try {
                    // The cache is cleaned on the worker thread before every download.
                    clearTask.run();
                    S3DownloadTask task = new S3DownloadTask(device, request, internalEventListener);
                    task.run();
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                } finally {
                    // Only this task's own entry is removed. A newer request for the same
                    // identity keeps its entry.
                    synchronized (futureMap) {
                        // This waits on the same lock as addRequest, so self[0] and the map entry
                        // are already set when it runs.
                        if (futureMap.get(identity) == self[0]) {
                            futureMap.remove(identity);
                        }
                    }
                }
            });
            self[0] = future;
            futureMap.put(identity, future);
        }
    }

    @Override
    public void addRequests(List<DownloadRequest<S3Object>> downloadRequests) {
        for (DownloadRequest<S3Object> request: downloadRequests) {
            addRequest(request);
        }
    }

    @Override
    public InputStream execute(DownloadRequest<S3Object> request) throws IOException {
        S3DownloadTask task = new S3DownloadTask(device, request, internalEventListener);
        return task.getInputStream();
    }

    @Override
    public void removeRequest(DownloadRequest<S3Object> request) {
        synchronized (futureMap) {
            String identity = request.getObject().getIdentity();
            Future future = futureMap.remove(identity);
            if (future != null) {
                // Passing true interrupts a running task as well as stopping a queued one.
                future.cancel(true);
            }
        }
    }

    @Override
    public void removeAllRequests() {
        synchronized (futureMap) {
            Iterator<Map.Entry<String, Future>> iterator = futureMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Future> entry = iterator.next();
                // Empty entries are dropped without cancelling anything.
                if (entry == null || entry.getValue() == null) {
                    iterator.remove();
                    continue;
                }
                // Each entry is removed before its future is cancelled, so a failing cancel does
                // not leave it in the map.
                iterator.remove();
                Future future = entry.getValue();
                try {
                    future.cancel(true);
                } catch (Exception e) {
                    LOG.error(Throwables.getStackTraceAsString(e));
                }
            }
        }
    }

    @Override
    public void release() {
        // Cancels all tracked downloads. The executor is left as it is.
        removeAllRequests();
    }
}
