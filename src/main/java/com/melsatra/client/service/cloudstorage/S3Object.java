/*
 * Describes one S3 object as a bucket, key, size and optional index, used by the download code as
 * a CloudStorageObject. Identity and timestamp are not stored: they are computed from the bucket
 * and key each time they are read. The static from methods build objects from S3 listing summaries
 * and skip empty objects. compare orders objects by the timestamp parsed from their keys.
 */
package com.melsatra.client.service.cloudstorage;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.file.NVTFileUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class S3Object implements CloudStorageObject {
    private final static Logger LOG = LoggerFactory.getLogger(S3Object.class.getSimpleName());
    private String bucket;
    private String key;
    private long   size;
    /**
     * Stays -1 unless withBucketAndKey is called with parseIndex true.
     */
    private int    index = -1;

    public S3Object() {
    }

    @Override
    public String getIdentity() {
        // Two objects with the same bucket and key have the same identity, which the downloader
        // uses as its map key.
        return AmazonUtils.getIdentity(getBucket(), getKey());
    }

    @Override
    public long getTimestamp() {
        // Comes from the key on every call, not from the object's S3 metadata.
        return NVTFileUtils.parseTimestamp(getKey());
    }

    @Override
    public long getSize() {
        return size;
    }

    public String getBucket() {
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public int getIndex() {
        return index;
    }

    public S3Object withBucketAndKey(String bucket, String key, boolean parseIndex) {
        this.bucket = bucket;
        this.key = key;
        if (parseIndex) {
            this.index = NVTFileUtils.getIndex(key);
        }
        return this;
    }

    public S3Object withSize(long size) {
        this.size = size;
        return this;
    }

    /**
     * Sorts oldest first by key timestamp, and puts nulls after all non-null objects.
     */
    public static int compare(S3Object s1, S3Object s2) {
        if (s1 == s2) {
            return 0;
        }
        if (s1 == null) {
            return 1;
        }
        if (s2 == null) {
            return -1;
        }
        return Long.compare(s1.getTimestamp(), s2.getTimestamp());
    }

    @Override
    public String toString() {
        // Starts with a newline so that objects printed in a list show one per line.
        return "\n{" +
               "bucket=" + bucket +
               ",key=" + key +
               ",size=" + size +
               '}';
    }

    public static S3Object from(S3ObjectSummary summary, boolean parseIndex) {
        if (summary == null) {
            return null;
        }
        // Objects of size zero return null, so callers never download an empty file, which
        // S3DownloadTask would reject anyway.
        if (0 == summary.getSize()) {
            LOG.debug("ignore empty file: bucket:{}, key:{}", summary.getBucketName(), summary.getKey());
            return null;
        }

        return new S3Object().withBucketAndKey(summary.getBucketName(), summary.getKey(), parseIndex)
                             .withSize(summary.getSize());
    }

    public static List<S3Object> from(List<S3ObjectSummary> summaries, boolean parseIndex) {
        if (summaries == null || summaries.isEmpty()) {
            // Null or empty input gives the shared empty list, which cannot be modified. Other
            // input gives a new LinkedList.
            return Collections.emptyList();
        }
        List<S3Object> list = new LinkedList<>();
        for (S3ObjectSummary summary : summaries) {
            S3Object object = S3Object.from(summary, parseIndex);

            // Null summaries and empty objects are left out, so the result can be shorter than the
            // input.
            if (object == null) {
                continue;
            }
            list.add(object);
        }
        return list;
    }
}
