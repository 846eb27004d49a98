/*
 * Trims the local cache directory. When called at least 8 minutes after its last pass and the
 * directory holds 120 MiB or more, it deletes files older than a cutoff. The cutoff moves forward
 * from 15 days ago in 12-hour steps until about half that size remains.
 */
package com.melsatra.client.service.cloudstorage;

import com.google.common.base.Throwables;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.StringUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class S3CacheCleanTask implements Runnable {
    private final static long   CACHE_CLEAR_INTERVAL    = 8 * 60 * 1000L;
    private final static long   MAX_CACHE_SIZE          = 120 * 1024 * 1024;
    private static final Logger LOG = LoggerFactory.getLogger(S3CacheCleanTask.class.getSimpleName());
    private long timestampLastClearCache;
    private String cacheRoot;
    public S3CacheCleanTask(String cacheDir) {
        this.cacheRoot = cacheDir;
    }
    @Override
    public void run() {
        long curr = System.currentTimeMillis();
        // Math.abs also skips a run after the clock moves back by less than the interval. The
        // field starts at 0, so the first run proceeds.
        if (Math.abs(curr - timestampLastClearCache) <= CACHE_CLEAR_INTERVAL) {
            return;
        }
        // Recorded before the directory checks, so a missing directory also waits a full interval.
        timestampLastClearCache = curr;
        if (StringUtils.isNullOrEmpty(cacheRoot)) {
            return;
        }
        File file = new File(cacheRoot);
        if (!file.exists() || !file.isDirectory()) {
            return;
        }

        long before15days = curr - (15 * 24 * 60 * 60 * 1000L);
        long deleted = 0, totalDeleted = 0, interval = 12 * 60 * 60 * 1000;
        long sizeInUsed = FileUtils.calcDirectorySize(file);
        long expectedRemainingSpace = MAX_CACHE_SIZE / 2;
        LOG.info("sizeInUsed:{}, expectedRemainingSpace:{}", sizeInUsed, expectedRemainingSpace);
        // Deleted amounts are subtracted from the measured size, and the loop stops once that
        // result is 60 MiB or less. With 130 MiB used, the first cutoff is 14.5 days back, and at
        // most 30 steps reach the present.
        while (sizeInUsed >= MAX_CACHE_SIZE && sizeInUsed - totalDeleted > expectedRemainingSpace) {
            if (before15days >= curr) {
                break;
            }
            before15days += interval;
            try {
                deleted = FileUtils.deleteFilesBefore(file, before15days);
                totalDeleted += deleted;
                String date = DateFormat.getDateTimeInstance().format(new Date(before15days));
                LOG.debug("deleted:{}, totalDeleted:{}, curr:{}, before({}, {})", deleted, totalDeleted, curr, before15days, date);
            } catch (Exception e) {
                LOG.error("deleted:{}, totalDeleted:{}, curr:{}, before:{}, err:{}", deleted, totalDeleted, curr, before15days, Throwables.getStackTraceAsString(e));
            }
        }
    }
}
