/*
 * Counts whole seconds down from a target on a one-second interval and reports each state and
 * remaining value to one callback. start picks the target. With continuable set and at least
 * minSeconds left, it resumes from remaining. Otherwise it reuses target, which with continuable
 * off and reduceSecondsOnNextStart on shrinks to a quarter after each start while that quarter
 * stays above minSeconds. stop disposes the interval.
 */
package com.melsatra.client.ui.device.add.business

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class CountDownTask @JvmOverloads constructor(val maxSeconds: Long, private val minSeconds: Long, private val reduceSecondsOnNextStart: Boolean = true, private val continuable: Boolean = true) {

    private var callback: Callback? = null
    private var taskCountDown: Disposable? = null
    private var target = maxSeconds
    /**
     * Written from the interval consumer and read from outside, hence volatile.
     */
    @Volatile var remaining: Long = 0
        private set

    fun withCallback(callback: Callback) {
        this.callback = callback
    }

    open fun start() {
        // With max 120 and min 5, the first start sees remaining 0, which is below 5, and counts
        // from 120. If stopped at 40, the next start resumes from 40.
        if (continuable && remaining >= minSeconds) target = remaining
        countDown(target)
        // When not continuable, the target goes from 120 to 30 after the first start. After the
        // second start it becomes 30/4 = 7, which is above 5. After the third it stays 7, because
        // 7/4 = 1 is not above 5.
        if (!continuable && reduceSecondsOnNextStart && target / 4 > minSeconds) target /= 4
    }

    open fun stop() {
        RxJavaUtils.unsubscribe(taskCountDown)
    }

    private fun countDown(seconds: Long) {
        // Zero or negative targets are refused before any callback fires.
        if (seconds < 1) throw IllegalArgumentException("Cannot start with an invalid time: seconds=${seconds}")
        remaining = seconds
        callback?.countDown(CountDownState.STARTED, remaining)
        // The previous interval is disposed first so that two timers never tick into the same
        // callback.
        RxJavaUtils.unsubscribe(taskCountDown)
        taskCountDown = RxJavaUtils.interval(1, TimeUnit.SECONDS,
                Consumer { count ->
                    remaining = seconds - count
                    LOG.debug("remaining: $remaining")
                    callback?.countDown(if (remaining <= 0) CountDownState.COMPLETED else CountDownState.RUNNING, remaining)
                    // COMPLETED is reported for any remaining of zero or below, but the interval
                    // is disposed only when remaining is exactly zero.
                    if (remaining == 0L) RxJavaUtils.unsubscribe(taskCountDown)
                },
                Consumer { throwable ->
                    LOG.error(Throwables.getStackTraceAsString(throwable))
                    // On a timer error, INTERRUPTED is reported with the last remaining value that
                    // was set.
                    callback?.countDown(CountDownState.INTERRUPTED, remaining)
                })
    }

    interface Callback {
        fun countDown(state: CountDownState, remaining: Long)
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(CountDownTask::class.java.simpleName)
    }
}
