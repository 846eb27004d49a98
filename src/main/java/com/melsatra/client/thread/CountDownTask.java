/*
 * A unit of work that is called with an argument and its task index.
 */
package com.melsatra.client.thread;

public interface CountDownTask<T> {
    void doCountDownWork(T args, int taskIdx);
}
