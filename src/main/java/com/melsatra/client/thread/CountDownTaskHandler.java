/*
 * Wraps one CountDownTask as a Runnable tied to two CountDownLatch objects. Through these latches
 * a caller can hold many handlers until a single countDown on startSignal releases them, then
 * await doneSignal until every handler has finished.
 */
package com.melsatra.client.thread;

import com.melsatra.client.utils.Throwables;

import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Waits on the optional start latch, runs the task (logging what it throws), then always counts
 * down the done latch so a waiting thread is never left blocked.
 */
class CountDownTaskHandler<T> implements Runnable {

    private final static Logger LOG = LoggerFactory.getLogger(CountDownTaskHandler.class.getSimpleName());

    private final CountDownTask<T> task;
    private final T arg;
    /**
     * A null startSignal runs the task at once; a null doneSignal means no latch is counted.
     */
    private final CountDownLatch startSignal;
    private final CountDownLatch doneSignal;
    private final int taskIdx;

    CountDownTaskHandler(CountDownTask<T> task, T arg, int taskIdx, CountDownLatch startSignal, CountDownLatch doneSignal) {
        this.task = task;
        this.arg = arg;
        this.startSignal = startSignal;
        this.doneSignal = doneSignal;
        this.taskIdx = taskIdx;
    }

    @Override
    public void run() {
        // An InterruptedException from await is caught and logged here like a task failure; the
        // task is then skipped, but doneSignal is still counted down.
        try {
            if(startSignal != null) {
                startSignal.await();
            }
            if(task != null) {
                task.doCountDownWork(arg, taskIdx);
            }
        }catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }finally {
            // Separate try so that a logging or latch problem here cannot replace the outcome of
            // the task.
            try {
                if (doneSignal != null) {
                    doneSignal.countDown();
                }
            }catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
    }
}
