/*
 * Produces one CountDownTask per index, along with hooks named for before and after the batch;
 * Template gives both hooks empty bodies, so subclasses need only generateTask.
 */
package com.melsatra.client.thread;

public interface CountDownTaskGenerator<T> {

    CountDownTask<T> generateTask(int taskIdx);

    void beforeAllTasksBegin();

    void afterAllTasksDone();

    abstract class Template<T> implements CountDownTaskGenerator<T> {
        @Override
        public void beforeAllTasksBegin() { }
        @Override
        public void afterAllTasksDone() { }
    }
}
