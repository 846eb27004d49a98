/*
 * Models one timer period and packs it into a 32-bit word that travels as 8 hex digits. toInt and
 * toHexString encode it, and parseFromHexString decodes it through TimerPeriodRecordBuilder using
 * the same bit offsets. rawStringToList and listToRawString split or join runs of these
 * 8-character chunks. The predicates read the weekday flags and the start and end times.
 * checkTimerAndGetAction and setAction rewrite start/end validity so that exactly one side is
 * valid, which makes the record either an on action or an off action.
 */
package com.melsatra.client.packet.preference

import java.util.ArrayList

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TimerPeriodRecord(
        var isEnable: Boolean,
        var isRepeatSunday: Boolean,
        var isRepeatMonday: Boolean,
        var isRepeatTuesday: Boolean,
        var isRepeatWednesday: Boolean,
        var isRepeatThursday: Boolean,
        var isRepeatFriday: Boolean,
        var isRepeatSaturday: Boolean,
        var isStartValid: Boolean,
        var isEndValid: Boolean,
        var startHour: Int,
        var startMinute: Int,
        var endHour: Int,
        var endMinute: Int
) {
    /**
     * Bit layout, from low to high: 0 enable, 1-7 Sunday to Saturday, 8 start valid, 9-13 start
     * hour, 14-19 start minute, 20 end valid, 21-25 end hour, 26-31 end minute. Hours and minutes
     * are not masked, so they must stay within 0-31 and 0-63 or they spill into the next field.
     * Example: enabled, Monday, start valid at 7:30 gives 0x1|0x4|0x100|0xE00|0x78000 = 0x78F05.
     */
    fun toInt(): Int {
        var timerInt = 0L
        timerInt = timerInt or (if (isEnable) 0x01 else 0).toLong()
        timerInt = timerInt or (if (isRepeatSunday) 0x02 else 0).toLong()
        timerInt = timerInt or (if (isRepeatMonday) 0x04 else 0).toLong()
        timerInt = timerInt or (if (isRepeatTuesday) 0x08 else 0).toLong()
        timerInt = timerInt or (if (isRepeatWednesday) 0x10 else 0).toLong()
        timerInt = timerInt or (if (isRepeatThursday) 0x20 else 0).toLong()
        timerInt = timerInt or (if (isRepeatFriday) 0x40 else 0).toLong()
        timerInt = timerInt or (if (isRepeatSaturday) 0x80 else 0).toLong()
        timerInt = timerInt or (if (isStartValid) 0x100 else 0).toLong()
        timerInt = timerInt or (startHour shl 9).toLong()
        timerInt = timerInt or (startMinute shl 14).toLong()
        timerInt = timerInt or (if (isEndValid) 0x100000 else 0).toLong()
        timerInt = timerInt or (endHour shl 21).toLong()
        // endMinute shl 26 can set the Int sign bit, and toLong then sign-extends it; the final
        // toInt drops the upper 32 bits, so the result keeps just the 32 packed bits.
        timerInt = timerInt or (endMinute shl 26).toLong()
        return timerInt.toInt()
    }

    /**
     * %x prints the Int as unsigned two's complement, so the result is always 8 lowercase hex
     * digits, matching STR_LENGTH; 0x78F05 becomes 00078f05.
     */
    fun toHexString(): String {
        return String.format("%08x", toInt())
    }

    fun toBinaryString(): String {
        // Integer.toBinaryString omits leading zeros, so the value is right-aligned in 32 spaces
        // and the spaces are turned into 0s.
        val binaryStr = String.format("%32s", Integer.toBinaryString(toInt()))
        return binaryStr.replace(' ', '0')
    }

    fun isEveryDay(): Boolean {
        return isRepeatSunday && isRepeatMonday && isRepeatTuesday && isRepeatWednesday && isRepeatThursday && isRepeatFriday && isRepeatSaturday
    }

    fun isWeekDay(): Boolean {
        return !isRepeatSunday && isRepeatMonday && isRepeatTuesday && isRepeatWednesday && isRepeatThursday && isRepeatFriday && !isRepeatSaturday
    }

    fun isWeekend(): Boolean {
        return isRepeatSunday && !isRepeatMonday && !isRepeatTuesday && !isRepeatWednesday && !isRepeatThursday && !isRepeatFriday && isRepeatSaturday
    }

    fun isAllDay(): Boolean {
        // Both ends must be valid and show the same clock time; setAllDay produces 00:00 to 00:00.
        return isStartValid && isEndValid && startHour == endHour && startMinute == endMinute
    }

    fun isCrossDay(): Boolean {
        // An equal start and end counts as crossing midnight, so an all-day record is also
        // cross-day; 22:00 to 06:00 is true, and 06:00 to 22:00 is false.
        return isStartValid && isEndValid && (startHour > endHour || (startHour == endHour && startMinute >= endMinute))
    }

    fun setAllDay() {
        isStartValid = true
        isEndValid = true
        startHour = 0
        endHour = 0
        startMinute = 0
        endMinute = 0
    }

    fun isTimeValid(): Boolean {
        return isStartValid || isEndValid
    }

    fun hasRepeat(): Boolean {
        return isRepeatSunday || isRepeatMonday || isRepeatTuesday || isRepeatWednesday || isRepeatThursday || isRepeatFriday || isRepeatSaturday
    }

    /**
     * Mutates the record before answering. If both ends are valid, the end is dropped; if neither
     * is valid, the start is turned on; afterwards exactly one side is valid. A valid start means
     * ACTION_ON and a valid end means ACTION_OFF, so calling this on an all-day record clears its
     * end.
     */
    fun checkTimerAndGetAction(): Int {
        if (isStartValid && isEndValid)
            isEndValid = false
        if (!isStartValid && !isEndValid)
            isStartValid = true
        return if (!isStartValid) ACTION_OFF else ACTION_ON
    }

    /**
     * Normalizes through checkTimerAndGetAction first, even for an unknown action, and returns if
     * the record already has the requested action. Switching copies the time across so the clock
     * time is kept: an ON record at 07:30 switched to OFF becomes end valid at 07:30.
     */
    fun setAction(action: Int) {
        if (checkTimerAndGetAction() == action)
            return
        if (action == ACTION_ON) {
            isStartValid = true
            isEndValid = false
            startHour = endHour
            startMinute = endMinute
        } else if (action == ACTION_OFF) {
            isStartValid = false
            isEndValid = true
            endHour = startHour
            endMinute = startMinute
        } else {
            LOG.error("unknown action: {}", action)
        }
    }

    override fun toString(): String {
        return "TimerPeriodRecord{" +
                "enable=" + isEnable +
                ", repeatSunday=" + isRepeatSunday +
                ", repeatMonday=" + isRepeatMonday +
                ", repeatTuesday=" + isRepeatTuesday +
                ", repeatWednesday=" + isRepeatWednesday +
                ", repeatThursday=" + isRepeatThursday +
                ", repeatFriday=" + isRepeatFriday +
                ", repeatSaturday=" + isRepeatSaturday +
                ", startValid=" + isStartValid +
                ", endValid=" + isEndValid +
                ", startHour=" + startHour +
                ", startMinute=" + startMinute +
                ", endHour=" + endHour +
                ", endMinute=" + endMinute +
                '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerPeriodRecord) return false

        if (isEnable != other.isEnable) return false
        if (isRepeatSunday != other.isRepeatSunday) return false
        if (isRepeatMonday != other.isRepeatMonday) return false
        if (isRepeatTuesday != other.isRepeatTuesday) return false
        if (isRepeatWednesday != other.isRepeatWednesday) return false
        if (isRepeatThursday != other.isRepeatThursday) return false
        if (isRepeatFriday != other.isRepeatFriday) return false
        if (isRepeatSaturday != other.isRepeatSaturday) return false
        if (isStartValid != other.isStartValid) return false
        if (isEndValid != other.isEndValid) return false
        if (startHour != other.startHour) return false
        if (startMinute != other.startMinute) return false
        if (endHour != other.endHour) return false
        if (endMinute != other.endMinute) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isEnable) 1 else 0
        result = 31 * result + if (isRepeatSunday) 1 else 0
        result = 31 * result + if (isRepeatMonday) 1 else 0
        result = 31 * result + if (isRepeatTuesday) 1 else 0
        result = 31 * result + if (isRepeatWednesday) 1 else 0
        result = 31 * result + if (isRepeatThursday) 1 else 0
        result = 31 * result + if (isRepeatFriday) 1 else 0
        result = 31 * result + if (isRepeatSaturday) 1 else 0
        result = 31 * result + if (isStartValid) 1 else 0
        result = 31 * result + if (isEndValid) 1 else 0
        result = 31 * result + startHour
        result = 31 * result + startMinute
        result = 31 * result + endHour
        result = 31 * result + endMinute
        return result
    }

    companion object {

        const val ACTION_ON = 0
        const val ACTION_OFF = 1

        const val STR_LENGTH = 8
        private val LOG: Logger = LoggerFactory.getLogger(TimerPeriodRecord::class.java.simpleName)

        /**
         * A getter, so each access builds a new record: disabled, no repeat days, and both ends
         * valid at 00:00, which isAllDay reports as all day.
         */
        val default: TimerPeriodRecord
            get() = TimerPeriodRecord(false, false, false, false, false, false, false, false, true, true, 0, 0, 0, 0)

        /**
         * Returns null for null input, for a length other than 8, or for text that parseLong
         * rejects. Otherwise each field is read back from the offsets toInt writes, using 5-bit
         * masks for hours and 6-bit masks for minutes.
         */
        fun parseFromHexString(hexString: String?): TimerPeriodRecord? {
            var timerInt = 0L
            if (hexString == null || hexString.length != STR_LENGTH)
                return null
            try {
                timerInt = java.lang.Long.parseLong(hexString, 16)
            } catch (e: NumberFormatException) {
                return null
            }

            return TimerPeriodRecordBuilder()
                    .withEnable(timerInt.ushr(0) and 0x1 > 0)
                    .withRepeatSunday(timerInt.ushr(1) and 0x1 > 0)
                    .withRepeatMonday(timerInt.ushr(2) and 0x1 > 0)
                    .withRepeatTuesday(timerInt.ushr(3) and 0x1 > 0)
                    .withRepeatWednesday(timerInt.ushr(4) and 0x1 > 0)
                    .withRepeatThursday(timerInt.ushr(5) and 0x1 > 0)
                    .withRepeatFriday(timerInt.ushr(6) and 0x1 > 0)
                    .withRepeatSaturday(timerInt.ushr(7) and 0x1 > 0)
                    .withStartValid(timerInt.ushr(8) and 0x1 > 0)
                    .withStartHour((timerInt.ushr(9) and 0x1f).toInt())
                    .withStartMinute((timerInt.ushr(14) and 0x3f).toInt())
                    .withEndValid(timerInt.ushr(20) and 0x1 > 0)
                    .withEndHour((timerInt.ushr(21) and 0x1f).toInt())
                    .withEndMinute((timerInt.ushr(26) and 0x3f).toInt())
                    .build()
        }

        fun parseFromHexStringNotNull(hexString: String?): TimerPeriodRecord {
            return parseFromHexString(hexString) ?: default
        }

        /**
         * Cuts the string into consecutive 8-character chunks. A trailing partial chunk is ignored
         * and chunks that fail to parse are skipped, so a 20-character input yields at most two
         * records; null gives an empty list.
         */
        fun rawStringToList(rawTimer: String?): List<TimerPeriodRecord> {
            val retList = ArrayList<TimerPeriodRecord>()
            if (rawTimer == null)
                return retList
            val timerCount = rawTimer.length / STR_LENGTH
            var i = 0
            while (i < timerCount) {
                val str = rawTimer.substring(i * STR_LENGTH, (i + 1) * STR_LENGTH)
                val timerPeriodRecord = parseFromHexString(str)
                if (timerPeriodRecord != null)
                    retList.add(timerPeriodRecord)
                i++
            }
            return retList
        }

        /**
         * Inverse of rawStringToList: concatenates each record's 8-digit hex form in list order,
         * and an empty list gives an empty string.
         */
        fun listToRawString(timers: List<TimerPeriodRecord>): String {
            val sbRawTimer = StringBuilder()
            for (timerPeriodRecord in timers)
                sbRawTimer.append(timerPeriodRecord.toHexString())
            return sbRawTimer.toString()
        }
    }
}
