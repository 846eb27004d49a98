/*
 * Lists and downloads clip objects from an S3 bucket for one device. listObjects fetches one page
 * of keys under the owner/serial prefix, starting after the requested start time. It sorts them by
 * timestamp and keeps only the run of objects that covers the requested window. Downloads are
 * handed to an S3Downloader, which sends its events to the listener set here.
 */
package com.melsatra.client.service.cloudstorage;

import com.amazonaws.services.s3.model.ListObjectsV2Request;
import com.amazonaws.services.s3.model.ListObjectsV2Result;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.amazon.s3.AmazonS3Client;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.CompareUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class S3Browser implements Browser<S3Object> {
    private static final Logger LOG = LoggerFactory.getLogger(S3Browser.class.getSimpleName());
    private NVLocalDeviceNode device;
    private S3Downloader downloader;
    S3Browser(NVLocalDeviceNode device, int maxDownloadThreads) {
        this.device = device;
        downloader = new S3Downloader(device, maxDownloadThreads);
    }

    @Override
    public void setDownloadListener(DownloadEventListener<S3Object> listener) {
        downloader.setDownloadEventListener(listener);
    }

    @Override
    public ObjectListResponse<S3Object> listObjects(ObjectListRequest ctx, int maxKeys) throws Exception {
        AmazonS3Client client = AmazonUtils.createAmazonS3Client(device);
        long startTimeMills = ctx.getStartTimeMills();
        long endTimeMills = ctx.getEndTimeMills();
        // Moves the request's start 300,000 ms (5 minutes) earlier, so keys from just before the
        // window are listed too and the filter can keep the object that runs into the window. The
        // local start captured above still drives the filter. This changes the caller's request
        // object.
        ctx.withTimePeriod(startTimeMills - (30 * 10 * 1000L), endTimeMills);
        ListObjectsV2Result result = client.listObjectsV2(createListObjectRequest(ctx, maxKeys));
        List<S3Object> results;
        // A null result becomes an empty list, which passes through the filter unchanged.
        if (null == result) {
            results = Collections.emptyList();
        } else {
            results = S3Object.from(result.getObjectSummaries(), false);
        }
        Collections.sort(results, (o1, o2) -> CompareUtils.compareLong(o1.getTimestamp(), o2.getTimestamp()));
        // keep the objects from the one covering the start time up to the one covering the end time
        List<S3Object> filterResult = new ArrayList<S3Object>();
        boolean startMatching = false;
        int size = results.size();
        // Each step compares current with next. The run begins when current starts before the
        // window and next starts after the start, or when current lies inside the window; it ends
        // at the object whose next starts after the end. Timestamps 100, 200, 300 and 400 with
        // window 150 to 320 keep 100, 200 and 300.
        for (int i=0; i<size;) {
            S3Object current = results.get(i);
            long timestamp = current.getTimestamp();
            // The last object has no successor, so it is kept whenever it is not after the end,
            // even if the run never began.
            if (i == size - 1) {
                if (timestamp <= endTimeMills) {
                    filterResult.add(current);
                }
                break;
            }
            // The pre-increment advances the loop, since the for header has no update clause.
            S3Object next = results.get(++i);
            boolean matchCriteriaV1 = timestamp <= startTimeMills && startTimeMills <= next.getTimestamp();
            boolean matchCriteriaV2 = startTimeMills <= timestamp && timestamp <= endTimeMills;
            if (matchCriteriaV1 || matchCriteriaV2) {
                startMatching = true;
            }
            if (startMatching) {
                filterResult.add(current);
            }
            boolean endMatching = timestamp > endTimeMills;
            endMatching = endMatching || (timestamp <= endTimeMills && endTimeMills < next.getTimestamp());
            if (endMatching) {
                break;
            }
        }
        ObjectListResponse<S3Object> response = new ObjectListResponse<S3Object>(filterResult);
        LOG.debug("object list after filtered: {} -> {}", results.size(), filterResult.size());
        return response;
    }

    @Override
    public InputStream execute(DownloadRequest<S3Object> download) throws IOException {
        return downloader.execute(download);
    }

    @Override
    public void download(DownloadRequest<S3Object> download) {
        downloader.addRequest(download);
    }

    @Override
    public void downloadAll(List<DownloadRequest<S3Object>> downloadRequests) {
        downloader.addRequests(downloadRequests);
    }

    @Override
    public void cancelAll() {
        // Clearing the listener first means later downloader events no longer reach the old
        // listener.
        downloader.setDownloadEventListener(null);
        downloader.removeAllRequests();
    }

    @Override
    public void release() {
        cancelAll();
    }

    /**
     * Builds the S3 V2 listing with prefix owner/serial/ and startAfter set to that prefix plus
     * the start time in ms, so S3 returns keys sorting after it. maxKeys is at least 1, and the
     * '/' delimiter keeps deeper nested keys out of the results.
     */
    private ListObjectsV2Request createListObjectRequest(ObjectListRequest request, int maxKeys) {
        String ownerName = device.getOwnerName();
        String sn = device.getSerialNumber();
        long startTimeMills = request.getStartTimeMills();
        String bucketName = request.getUrl();
        String prefix = String.format("%s/%s/", ownerName, sn);
        String startAfter = String.format("%s%d", prefix, startTimeMills);
        int maxCount = Math.max(1, maxKeys);
        return new ListObjectsV2Request()
            .withBucketName(bucketName)
            .withPrefix(prefix)
            .withStartAfter(startAfter)
            .withMaxKeys(maxCount)
            .withDelimiter("/")
            ;
    }
}
