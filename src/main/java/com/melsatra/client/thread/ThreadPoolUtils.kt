/*
 * Builds fixed-size thread pools and runs one task per list item in parallel, blocking until the
 * whole batch is counted down. execCountDownTasks can serialise callers on a shared ReentrantLock.
 * It creates a fresh pool, submits a CountDownTaskHandler for each item the generator yields a
 * task for, and counts down directly for items with none. In finally it shuts the pool down and
 * releases the lock. With syncStart, a one-count start latch is passed to the handlers and
 * released only after every task has been submitted.
 */
package com.melsatra.client.thread

import com.melsatra.client.utils.Throwables

import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.JvmStatic

import org.slf4j.LoggerFactory

object ThreadPoolUtils {
    private val LOGGER = LoggerFactory.getLogger(ThreadPoolUtils::class.java.simpleName)
    private const val WAIT_TIME = 250

    @JvmStatic
    @Synchronized
    fun create(): ExecutorService {
        // For example, 8 available processors give a pool of 9 threads.
        val poolSize = Runtime.getRuntime().availableProcessors() + 1
        return buildExecutor(poolSize)
    }

    @JvmStatic
    fun shutdown(executor: ExecutorService?) {
        // A null executor is a no-op, which covers an early return before any pool was created.
        executor ?: return
        executor.shutdown()
        try {
            val waitTime = WAIT_TIME.toLong()
            // Waits at most 250 ms for running tasks, then shutdownNow interrupts any that remain.
            if (!executor.awaitTermination(waitTime, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            executor.shutdownNow()
            // Restores the interrupt flag that the caught exception cleared, so callers can still
            // see it.
            Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    fun buildExecutor(maxThreadsAllowed: Int): ExecutorService {
        // With an unbounded queue the pool only grows to its core size, so the core size is the
        // maximum; idle core threads still time out.
        val executor = ThreadPoolExecutor(maxThreadsAllowed, maxThreadsAllowed, 60L, TimeUnit.SECONDS, LinkedBlockingQueue())
        // The queue is unbounded, so a submission is only rejected after shutdown, and such a task
        // is dropped without an exception.
        executor.rejectedExecutionHandler = ThreadPoolExecutor.DiscardPolicy()
        executor.allowCoreThreadTimeOut(true)
        return executor
    }

    @JvmStatic
    fun <T> execCountDownTasks(list: List<T>?, lock: ReentrantLock?, generator: CountDownTaskGenerator<T>): Boolean {
        return execCountDownTasks(list, lock, generator, false)
    }

    @JvmStatic
    fun <T> execCountDownTasks(list: List<T>?, lock: ReentrantLock?, generator: CountDownTaskGenerator<T>? = null, syncStart: Boolean): Boolean {
        var service: ExecutorService? = null
        // Waits for the lock if another thread holds it, so callers sharing a lock run one at a time.
        lock?.lock()
        val locked = lock != null
        try {
            // Returns false without creating a pool. The lock taken above is still released in
            // finally.
            if (list.isNullOrEmpty()) {
                LOGGER.info("argument is invalid!")
                return false
            }
            val size = list.size
            val latch = if (syncStart) CountDownLatch(1) else null
            // The latch starts at the list size and must reach zero for await to return. Items
            // without a task count it down here, and all other items hand it to their handler.
            val latchEnd = CountDownLatch(size)
            service = create()
            generator?.beforeAllTasksBegin()
            for (i in 0 until size) {
                // With no generator, every item counts down at once, so the call returns true
                // without running any work.
                if (generator == null) {
                    latchEnd.countDown()
                } else {
                    var task: CountDownTask<T>? = null
                    try {
                        // A failing generator is logged and treated as yielding no task, so the
                        // rest of the batch still runs.
                        task = generator.generateTask(i)
                    } catch (e: Exception) {
                        LOGGER.error(Throwables.getStackTraceAsString(e))
                    }
                    if (task == null) {
                        latchEnd.countDown()
                    } else {
                        service.submit(CountDownTaskHandler(task, list[i], i, latch, latchEnd))
                    }
                }
            }
            if (syncStart && latch != null) {
                latch.countDown()
            }
            // Blocks without a timeout. An interrupt here lands in the catch below and makes the
            // call return false.
            latchEnd.await()
            generator?.afterAllTasksDone()
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            return false
        } finally {
            // Runs on success, early return and failure alike, so each call's pool is always shut
            // down.
            shutdown(service)
            if (locked && lock != null) {
                lock.unlock()
            }
        }
        return true
    }
}
