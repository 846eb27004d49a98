/*
 * Runs a background clock that, every 10 ms, sets relativePts to the milliseconds elapsed since
 * startTime plus startPts. While blocking is on, the loop parks in 500 ms sleeps and the value
 * freezes; turning blocking off resets the clock to startPts. jumpForwardToPts shifts startTime so
 * the clock continues from a given pts. Once interrupt has been called, start no longer launches
 * the thread.
 */
package com.melsatra.client.file

import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

class TimestampCursor(private val startPts: Long) : Thread(null, null, "Thread-TimestampCursor-" + System.currentTimeMillis()) {

    @Volatile
    var isBlocking = false
        private set

    var relativePts: Long = 0
        private set
    @Volatile
    private var interruptCalled = false
    private var startTime: Long = 0

    init {
        reset()
    }

    fun setBlocking(blocking: Boolean) {
        isBlocking = blocking
        if (!blocking) {
            reset()
        }
    }

    fun reset() {
        relativePts = startPts
        startTime = System.currentTimeMillis()
    }

    fun release() {
        setBlocking(false)
        interrupt()
    }

    @Synchronized
    override fun start() {
        if (!isAlive && !isInterrupted) {
            LOG.warn("start cursor")
            internalStart()
        }
    }

    override fun interrupt() {
        interruptCalled = true
        super.interrupt()
    }

    @Synchronized
    fun jumpForwardToPts(pts: Long) {
        val delta = pts - relativePts
        // Moving the start earlier by the gap makes the next calculation land on pts: with
        // relativePts 2000 and pts 5000, startTime moves back 3000.
        startTime -= delta
        LOG.info("jump forward to {}", pts)
        calculatePts()
    }

    @Synchronized
    private fun calculatePts() {
        relativePts = System.currentTimeMillis() - startTime + startPts
    }

    override fun run() {
        reset()
        while (!isInterrupted) {
            try {
                // Returning true after a pause restarts the loop, so the interrupt flag is checked
                // before the clock moves again.
                if (checkIfBlockStreaming(this)) {
                    continue
                }
                calculatePts()
                sleep(10L)
            } catch (e: InterruptedException) {
                LOG.info("timer interrupted, return")
                // Catching the exception clears the interrupt flag, so without this break the loop
                // would keep running.
                break
            }
        }
    }

    private fun internalStart() {
        if (interruptCalled) {
            LOG.warn("=== THREAD_ALREADY_INTERRUPTED ===")
            return
        }
        try {
            super.start()
        } catch (e: IllegalThreadStateException) {
            // we never do anything here
        }
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(TimestampCursor::class.java.simpleName)

        private const val PAUSED_BLOCKING_INTERVAL = 500L

        @JvmStatic
        @Throws(InterruptedException::class)
        fun checkIfBlockStreaming(cursor: TimestampCursor?): Boolean {
            if (cursor != null && cursor.isBlocking) {
                while (cursor.isBlocking) {
                    sleep(PAUSED_BLOCKING_INTERVAL)
                }
                return true
            }
            return false
        }
    }
}
