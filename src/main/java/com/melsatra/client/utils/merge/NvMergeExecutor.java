/*
 * Runs a list of data sources on a fixed thread pool, waits for them up to a timeout, and passes
 * their non-null results to a merge callback. getDataSet gives every submitted source one shared
 * CountDownLatch through setup. The wait ends once each source, or the skip of a null entry, has
 * counted that latch down once. Results are then read in list order, and a source that stored an
 * exception makes the whole call throw it.
 */
package com.melsatra.client.utils.merge;

import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.Throwables;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMergeExecutor {
    final private static Logger LOG = LoggerFactory.getLogger(NvMergeExecutor.class.getSimpleName());

    public static <T> T loadFromSourcesAndMergeByTarget(final String tag,  // for tip message distinguish
                                                        final long maxAwaitTimeoutMills, // max await time
                                                        final List<INvMergeSource<T>> sources, // user defined multi data source
                                                        final INvMergeTarget<T> mergeTpl  // user defined merge callback
    ) throws Exception {
        // A null or empty source list reaches doMergeData as null, not as an empty list.
        return mergeTpl.doMergeData(getDataSet(tag, maxAwaitTimeoutMills, sources));
    }

    private static <T> List<T> getDataSet(final String tag, final long maxAwaitTimeoutMills, final List<INvMergeSource<T>>  sources) throws Exception {

        CountDownLatch latch = null;
        ExecutorService executor = null;
        List<T> dataSet = null;

        // Zero is accepted and makes the await return at once, so only sources already finished
        // contribute.
        if (maxAwaitTimeoutMills < 0) {
            throw new IllegalArgumentException(String.format("%s: maxAwaitTimeoutMills should large then 0", tag));
        }

        if (sources == null || sources.isEmpty()) {
            // quick go on
            return null;
        }

        int taskSize = sources.size();
        int parallelSize = MathUtils.min(Math.max(1, taskSize), 4);
        LOG.info("{}: task count:{}, max parallel tasks:{}", tag, taskSize, parallelSize);

        int skipCounter = 0;
        long beginNanoTime = System.nanoTime();
        try {
            dataSet = new ArrayList<T>();

            taskSize = Math.max(1, taskSize); // make sure latch count large than 0
            latch = new CountDownLatch(taskSize);
            executor = Executors.newFixedThreadPool(parallelSize);

            INvMergeSource<T> task = null;
            for (int t = 0; t < taskSize; ++t) {
                task = sources.get(t);
                // A null entry counts the latch down immediately, because the wait would otherwise
                // depend on a countdown that never comes.
                if (task == null) {
                    LOG.warn("{}: skip task: {}", tag, skipCounter);
                    ++skipCounter;
                    latch.countDown();
                    continue;
                }
                task.setup(latch);
                executor.submit(task);
            }

            LOG.debug("{}: await time:{}", tag, maxAwaitTimeoutMills);
            // The await result is ignored: on timeout, unfinished sources still have null data and
            // are skipped below, while they keep running in the pool.
            latch.await(maxAwaitTimeoutMills, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            LOG.error("{}: err:{}", tag, Throwables.getStackTraceAsString(e));
        } finally {
            // Nanoseconds divided by 1,000,000 give milliseconds, e.g. 2,500,000,000 ns logs 2500.
            LOG.debug("{}: collect data for merging tasks: cost:{}", tag,  (System.nanoTime() - beginNanoTime) / 1000000);
            skipCounter = 0;
            // Results are added in source order, not completion order. skipCounter restarts here
            // and counts null entries plus sources with null data, whether they timed out or
            // returned null.
            for (int t = 0; t < taskSize; ++t) {
                INvMergeSource<T> task = sources.get(t);
                // A task's exception is checked before its data, so a failed task rethrows here
                // even when its data stayed null.
                if (task == null) {
                    ++skipCounter;
                    continue;
                }
                if (task.getException() != null) {
                    throw task.getException();
                }
                if (task.getData() == null) {
                    ++skipCounter;
                    continue;
                }
                dataSet.add(task.getData());
            }
            LOG.warn("{}: timeout/done: check tasks(total:{}, timeout:{})", tag, taskSize, skipCounter);

            if (executor != null) {
                executor.shutdown();
            }
            // Returning from finally discards anything still propagating from the try block,
            // including Errors that the catch does not handle.
            return dataSet;
        }
    }
}
