/*
 * Keeps process-wide trace state in one object. It holds the serial number and firmware of the
 * device the user last entered, discovered or picked as chat target. It also holds the active
 * StatsReport and a queue of TrackEvent entries waiting to be recorded into that report. The
 * Callable tasks move queued events into the report while holding a lock on the queue, and the
 * RxJava consumers reset state after those tasks finish. getAllReports reads finished report files
 * back from the stats directory.
 */
package com.melsatra.client.ui.device.add.stats

import android.content.Context

import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.Throwables

import java.io.File
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.Callable

import io.reactivex.functions.Consumer

import org.slf4j.LoggerFactory

object EventTracker {
    const val UNPUBLISHED = true
    private val LOG = LoggerFactory.getLogger(EventTracker::class.java.simpleName)
    /**
     * The report currently receiving events. StartTask replaces it and EndTask sets it to null,
     * and its startTime decides which file getAllReports skips.
     */
    private var report: StatsReport? = null

    /**
     * Pending events. Every drain in the tasks below happens inside synchronized(queue), and
     * StatsReport.record removes the entries it records.
     */
    private val queue: Queue<TrackEvent> = LinkedList()

    @Volatile
    private var state = State.IDLE

    @Volatile
    private var prevSate = State.IDLE

    var recentlyUsedDevice: String? = null

    var recentlyUsedDeviceRomVersion: String? = null

    var chatTarget: String? = null
    var chatTargetRomVersion: String? = null

    /**
     * A typed serial number carries no firmware, so any firmware kept from an earlier discovered
     * device is cleared rather than left paired with a different serial.
     */
    fun userInputDeviceInfo(serialNumber: String?) {
        this.recentlyUsedDevice = serialNumber
        this.recentlyUsedDeviceRomVersion = null
    }

    fun matchLocalDiscoveredDevice(device: NVLocalDeviceNode) {
        this.recentlyUsedDevice = device.serialNumber
        this.recentlyUsedDeviceRomVersion = device.currentFirmware
    }

    /**
     * Looks the firmware up from the node manager. If none is found and the target is the device
     * last entered or discovered, that device's firmware is reused. A null serial clears both
     * fields.
     */
    fun userSelectChatTarget(serialNumber: String?) {
        this.chatTarget = serialNumber
        if(serialNumber == null) {
            this.chatTargetRomVersion = null
        } else {
            this.chatTargetRomVersion = NvManagers.SERVICE.node().getNode(serialNumber)?.currentFirmware
            if((this.chatTargetRomVersion == null) && (serialNumber == this.recentlyUsedDevice)) {
                this.chatTargetRomVersion = recentlyUsedDeviceRomVersion
            }
        }
    }

    @JvmStatic
    fun start(context: Context) {
    }

    fun end(context: Context, success: Boolean = false, interrupted: Boolean = false) {
    }

    fun track(context: Context, event: String) {
    }

    fun track(context: Context, event: TrackEvent) {
    }

    fun uploadReports(ctx: Context) {
    }

    private fun consume() {
    }

    /**
     * Returns each report file in the stats directory that parses and passes isValid, except the
     * file of the active report. When no report is active, the name built from start time 0 is
     * skipped instead. Files that fail are logged and left out, and the list is empty when the
     * directory is unknown or missing.
     */
    fun getAllReports(context: Context): List<StatsReport> {
        val reports: MutableList<StatsReport> = ArrayList()

        val path = NVAppConfig.getStatsDir(context)
        if(path != null) {
            val dir = File(path)
            if(dir.exists()) {
                val files = dir.listFiles()
                // the report still being written is skipped
                val curRptName = StatsReport.reportNameOf(report?.startTime ?: 0L)
                if (files != null) {
                    for (file in files) {
                        if (file == null) continue
                        val fileName = file.name
                        if(!StatsReport.isReportFile(file)) continue
                        if(fileName == curRptName) continue
                        try {
                            val report = StatsReport.parse(context, file)
                            if (report.isValid()) {
                                reports.add(report)
                                continue
                            }
                        } catch (e: Exception) {
                            // parse can throw for unreadable JSON, or from init when the stats dir
                            // cannot be resolved; either way the file is only logged.
                            LOG.error("Failed to parse report: $file\n" + Throwables.getStackTraceAsString(e))
                        }
                        LOG.warn("Remove invalid report: $file")
                    }
                }
            }
        }
        return reports
    }

    @Suppress("unused")
    enum class State {
        IDLE,
        LOADING,
        UPLOADING
    }

    /**
     * Calls upload() on each report returned by getAllReports, in the order listFiles gives.
     */
    private class UploadTask(private val context: Context) : Callable<Unit> {
        override fun call() {
            val allReports = getAllReports(context)
            for (report in allReports) {
                report.upload()
            }
        }
    }

    private class StartTask(
            private val startTime: Long,
            private val context: Context
    )
        : Callable<StatsReport> {
        /**
         * Events queued up to startTime are first recorded into the previous report so they are
         * not counted in the new one. The new report then replaces it and is returned.
         */
        override fun call(): StatsReport {
            synchronized(queue) {
                report?.also { it.record(queue, startTime) }
            }
            report = StatsReport().init(context, startTime)
            return report!!
        }
    }

    private object ConsumeTask : Callable<Unit> {
        /**
         * Drains every queued event into the active report with no time limit; when no report
         * exists, events stay queued.
         */
        override fun call() {
            synchronized(queue) {
                report?.also { it.record(queue) }
            }
        }
    }

    private class EndTask(
            private val endTime: Long,
            private val interrupted: Boolean,
            private val success: Boolean
    )
        : Callable<Unit> {
        /**
         * Records events up to endTime. Unless the end is interrupted, it then stores the success
         * flag and writes the report with endTime as its end; an interrupted report gets no final
         * write. Either way report becomes null so the next StartTask starts fresh.
         */
        override fun call() {
            if(report == null) {
                LOG.warn("Memory report not found")
                return
            }
            synchronized(queue) {
                report?.also {
                    it.record(queue, endTime)
                }
                if(!interrupted) {
                    report?.also {
                        it.success = success
                    }
                    report?.also {
                        it.writeToDisk(endTime)
                    }
                }
                report = null
            }
        }
    }

    private object StartSuccessConsumer: Consumer<StatsReport> {
        override fun accept(t: StatsReport?) {
            // The start has finished, so state returns to IDLE before queued events are consumed.
            state = State.IDLE
            consume();
        }
    }

    private object StartErrorConsumer: Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            state = State.IDLE
            LOG.error("Failed to create report: " + Throwables.getStackTraceAsString(t))
        }
    }

    private class EndUploadConsumer(private val context: Context) : Consumer<Unit> {
        override fun accept(t: Unit?) {
            // Uploading follows every end, since EndErrorConsumer also calls uploadReports after
            // logging.
            uploadReports(context)
        }
    }

    private class EndErrorConsumer(private val context: Context) : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            LOG.error(Throwables.getStackTraceAsString(t))
            uploadReports(context)
        }
    }

    private object UploadSuccessConsumer : Consumer<Unit> {
        override fun accept(t: Unit?) {
            state = prevSate
        }
    }

    private object UploadErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            state = prevSate
            LOG.error(Throwables.getStackTraceAsString(t))
        }
    }
}
