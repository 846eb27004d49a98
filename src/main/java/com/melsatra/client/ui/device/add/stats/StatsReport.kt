/*
 * Extends the stats request with a local file path so that one report can be built from TrackEvent
 * lines, written to the stats directory and read back as JSON. A report is either created with a
 * start time through init or parsed from a file, and in the parsed case init also rebuilds
 * totalTime from the timestamps in detail. record and track append events and rewrite the file,
 * while upload deletes it. The companion builds file names from the prefix, start time and
 * ".json", and parses the date-time field that begins each detail line.
 */
package com.melsatra.client.ui.device.add.stats

import android.content.Context

import com.fasterxml.jackson.annotation.JsonIgnore
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.api2.AddDeviceStatsRequest
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.JSONCompatUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Queue
import java.util.TimeZone

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StatsReport : AddDeviceStatsRequest() {
    /**
     * Kept out of JSON; init recomputes it from startTime, so it is never read from a file.
     */
    @JsonIgnore
    private var path: String = ""

    /**
     * A positive timestamp sets startTime, while 0 means the fields came from a parsed file, so
     * totalTime is rebuilt from detail. A negative timestamp does neither. Throws
     * IllegalStateException when there is no stats dir.
     */
    fun init(context: Context, timestamp: Long = 0): StatsReport {
        if(timestamp > 0) {
            this.startTime = timestamp
        }
        val reportName = reportNameOf(startTime)
        this.path = getStatsFilePath(context, reportName)
        LOG.debug("reportName:$reportName, success:${this.success}, region:${this.region}, timestamp:${timestamp}")
        LOG.debug("s/n:${this.serialNumber}, user:${this.username}, totalTime:${this.totalTime}, endOps:${this.endOps}")

        if(timestamp == 0L) {
            reload()
        }

        return this
    }

    fun reload(): StatsReport {
        // update total time
        val lines = detail.lineSequence().toMutableList()
        val linesSize = lines.size
        val delta = calculateTotalTime(lines, startTime)
        val prev = totalTime
        // totalTime only grows here, so a larger stored value is kept and a zero or negative
        // result never replaces it.
        if(totalTime < delta) {
            totalTime = delta
        }
        LOG.debug("Report_$startTime: detail.lines=$linesSize, totalTime=$prev->$totalTime")

        return this
    }

    fun isValid(): Boolean {
        return this.startTime > 0
                && this.totalTime > 0
                && this.endOps.isNotEmpty()
                && this.detail.isNotEmpty()
    }

    /**
     * Moves events from the head of the queue into this report in order. With a nonzero limit, it
     * stops at the first event later than the limit and leaves that event and all later ones
     * queued. Only the event that was last when the call began triggers a disk write, so a full
     * drain writes once.
     */
    fun record(queue: Queue<TrackEvent>, limited: Long = 0) {
        if(queue.isEmpty()) return
        val last = queue.lastOrNull()
        while (queue.isNotEmpty()) {
            val e = queue.peek() ?: queue.poll() ?: continue
            if(limited != 0L && e.timestamp > limited) {
                break
            }
            queue.poll()
            track(e, e == last)
        }
    }

    fun track(event: TrackEvent, writeToDisk: Boolean = true) {
        LOG.debug("Report_$startTime: ${event.key}, writeToDisk:$writeToDisk")
        detail += event.line
        endOps = event.key
        if(writeToDisk) {
            writeToDisk(event.timestamp)
        }
    }

    fun writeToDisk(endTime: Long) {
        // Total time is stored in whole seconds, and only when 0 < startTime < endTime; for
        // example, start 10_000 and end 75_900 give 65.
        if(startTime in 1 until endTime) {
            totalTime = (endTime - startTime) / 1000
        }
        // Replaces the whole file content with toString().
        File(path).writeText(toString())
    }

    fun upload() {
        try {
            LOG.warn("report: path:$path")
            // Deletes the file; any error is logged, not thrown.
            FileUtils.safeDelete(path)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(StatsReport::class.java.simpleName)
        private const val REPORT_FILE_PREFIX = "DeviceBinding_TraceReport_"
        private val DATE_TIME_FMT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).apply {
            timeZone = TimeZone.getDefault()
        }

        fun isReportFile(file: File?): Boolean {
            return file != null && file.name.startsWith("DeviceBinding_TraceReport_")
        }

        fun parse(context: Context, file: File): StatsReport {
            val content = file.readText()
            val report = JSONCompatUtils.parse(content, StatsReport::class.java)
            return report.init(context)
        }

        fun reportNameOf(startTime: Long): String {
            return REPORT_FILE_PREFIX + startTime + ".json"
        }

        fun dateTimeOf(millis: Long): String {
            return NvDateTimeUtils.getDateTimeString(DATE_TIME_FMT.timeZone, millis, DATE_TIME_FMT)
        }

        private fun parseDateTime(dt: String, defaultValue: Long): Long {
            // Returns defaultValue when parsing throws or yields null, and logs the error.
            var value = defaultValue
            try {
                val date = DATE_TIME_FMT.parse(dt)
                if(date != null) {
                    value = date.time
                }
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
            return value
        }

        private fun getStatsFilePath(context: Context, name: String): String {
            val dir = NVAppConfig.getStatsDir(context) ?: throw IllegalStateException("Failed to get stats dir")
            return dir + File.separator + name
        }

        @Suppress("SpellCheckingInspection")
        private fun calculateTotalTime(linesOfDetail: MutableList<String>, startTime: Long): Long {
            var lastMillis = startTime
            // from the last line to the first
            while((linesOfDetail.isNotEmpty())) {
                val line = linesOfDetail.last()
                val splits = line.split(",")
                if(splits.size >= 2) {
                    val timestamp = splits[0]
                    lastMillis = parseDateTime(timestamp, startTime)
                    if(lastMillis > startTime) {
                        LOG.debug("parsed:$lastMillis,$line")
                        break
                    }
                }
                linesOfDetail.removeLast()
            }
            return (lastMillis - startTime) / 1000
        }
    }
}
