/*
 * Base for a merge source. run calls the subclass's requestData and stores either its result or
 * its exception for the executor to read, then counts the latch from setup down once in both
 * cases.
 */
package com.melsatra.client.utils.merge;

import com.melsatra.client.utils.Throwables;

import java.util.concurrent.CountDownLatch;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvMergeSourceTpl<T> implements INvMergeSource<T> {
    final private static Logger LOG = LoggerFactory.getLogger(NvMergeSourceTpl.class.getSimpleName());

    private CountDownLatch latch = null;
    private Exception exception = null;
    private T data = null;
    private String name;

    public NvMergeSourceTpl(final String name) {
        this.name = name;
    }

    public NvMergeSourceTpl() {
        this("merge-src:" + System.nanoTime());
    }

    @Override
    final public void setup(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    protected String getName() {
        return name;
    }

    private final void notifyDataPrepared() {
        try {
            LOG.debug("{}: latch.countDown()", name);
            // If setup was never called, the latch is null; the resulting exception is caught here
            // and only logged.
            latch.countDown();
        } catch (Exception e) {
            LOG.error("{}: err:{}", name, Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    final public void run() {
        try {
            // Because run already counts down, a requestData that also counted down would
            // decrement twice. An Error escaping requestData skips the countdown, so the waiter
            // sits out its full timeout.
            data = requestData();
            notifyDataPrepared();
        } catch (Exception e) {
            exception = e;
            LOG.error("{}: err:{}", name, Throwables.getStackTraceAsString(e));
            notifyDataPrepared();
        }
    }
}
