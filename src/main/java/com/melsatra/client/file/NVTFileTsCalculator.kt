/*
 * Maps presentation timestamps (pts) onto times counted from a start time, and pushes repeated or
 * backward pts forward. ptsToTimestamp grows a running offset that modify also adds. Callers must
 * pass each handled pts to updatePtsAndTs, because the repeat and fallback checks compare against
 * that stored pts.
 */
package com.melsatra.client.file

import kotlin.math.abs

class NVTFileTsCalculator(tsMillsStart: Long) {
    var baseTimestamp: Long = 0
        private set

    private var previousTimestamp: Long = 0
    private var ptsStart: Long = 0
    private var previousPts: Long = 0
    private var ptsOffset: Long = 0
    private var gotFirstPts: Boolean = false

    init {
        reset(tsMillsStart)
    }

    fun isTimeToSplit(timestamp: Long): Boolean {
        // Either direction counts; after reset the stored timestamp is 0, so a first large
        // timestamp returns true.
        return abs(previousTimestamp - timestamp) >= 1000
    }

    fun updatePtsAndTs(pts: Long, timestamp: Long) {
        previousPts = pts
        previousTimestamp = timestamp
    }

    fun modify(pts: Long): Long {
        return pts + ptsOffset
    }

    fun ptsToTimestamp(pts: Long): Long {
        if (!gotFirstPts) {
            ptsStart = pts
            gotFirstPts = true
            return baseTimestamp
        }
        val offset = calculatePtsOffset(pts)
        // Example: base 1000, first pts 0, stored pts 500 and pts 400 give offset 66+100=166 and
        // timestamp 1566.
        val timestamp = baseTimestamp + pts - ptsStart + ptsOffset + offset
        ptsOffset += offset
        return timestamp
    }

    private fun calculatePtsOffset(pts: Long): Long {
        if (pts < 0) {
            throw IllegalArgumentException(String.format("Invalid pts: %d, previous: %d", pts, previousPts))
        }
        return if (pts == previousPts) {
            // fix overlapped pts
            FRAME_INTERVAL
        } else if (pts < previousPts) {
            // fix pts fallback
            FRAME_INTERVAL + abs(pts - previousPts)
        } else 0
    }

    fun reset(tsMillsStart: Long) {
        baseTimestamp = tsMillsStart
        previousTimestamp = 0
        ptsStart = 0
        previousPts = 0
        ptsOffset = 0
        gotFirstPts = false
    }

    companion object {
        private const val FRAME_INTERVAL = 66L
    }
}
