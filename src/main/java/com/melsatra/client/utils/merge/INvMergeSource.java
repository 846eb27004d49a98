package com.melsatra.client.utils.merge;

import java.util.concurrent.CountDownLatch;

/**
 * Task run on a pool thread by NvMergeExecutor; setup must be called with the shared latch before
 * the task is submitted.
 */
public interface INvMergeSource<T> extends Runnable {
    void setup(CountDownLatch latch);
    T getData();
    Exception getException();

    /**
     * if there is error, throw exception.
     * and remember to call latch.countDown() interface if get data or not
     */
    T requestData() throws Exception;
}
