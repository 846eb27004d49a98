/*
 * Collects the fourteen TimerPeriodRecord fields through chained setters and creates the record in
 * build; parseFromHexString in TimerPeriodRecord fills every field this way from the decoded bits.
 */
package com.melsatra.client.packet.preference

class TimerPeriodRecordBuilder {
    /**
     * Unset fields stay false or 0, so a bare build gives a disabled record with neither end
     * valid, unlike TimerPeriodRecord.default, which marks both ends valid.
     */
    private var enable: Boolean = false
    private var repeatSunday: Boolean = false
    private var repeatMonday: Boolean = false
    private var repeatTuesday: Boolean = false
    private var repeatWednesday: Boolean = false
    private var repeatThursday: Boolean = false
    private var repeatFriday: Boolean = false
    private var repeatSaturday: Boolean = false
    private var startValid: Boolean = false
    private var endValid: Boolean = false
    private var startHour: Int = 0
    private var startMinute: Int = 0
    private var endHour: Int = 0
    private var endMinute: Int = 0

    /**
     * Each with-method assigns one field with no range check and returns this builder, so calls
     * chain and a later call for the same field overwrites an earlier one.
     */
    fun withEnable(enable: Boolean): TimerPeriodRecordBuilder {
        this.enable = enable
        return this
    }

    fun withRepeatSunday(repeatSunday: Boolean): TimerPeriodRecordBuilder {
        this.repeatSunday = repeatSunday
        return this
    }

    fun withRepeatMonday(repeatMonday: Boolean): TimerPeriodRecordBuilder {
        this.repeatMonday = repeatMonday
        return this
    }

    fun withRepeatTuesday(repeatTuesday: Boolean): TimerPeriodRecordBuilder {
        this.repeatTuesday = repeatTuesday
        return this
    }

    fun withRepeatWednesday(repeatWednesday: Boolean): TimerPeriodRecordBuilder {
        this.repeatWednesday = repeatWednesday
        return this
    }

    fun withRepeatThursday(repeatThursday: Boolean): TimerPeriodRecordBuilder {
        this.repeatThursday = repeatThursday
        return this
    }

    fun withRepeatFriday(repeatFriday: Boolean): TimerPeriodRecordBuilder {
        this.repeatFriday = repeatFriday
        return this
    }

    fun withRepeatSaturday(repeatSaturday: Boolean): TimerPeriodRecordBuilder {
        this.repeatSaturday = repeatSaturday
        return this
    }

    fun withStartHour(startHour: Int): TimerPeriodRecordBuilder {
        this.startHour = startHour
        return this
    }

    fun withStartMinute(startMinute: Int): TimerPeriodRecordBuilder {
        this.startMinute = startMinute
        return this
    }

    fun withEndHour(endHour: Int): TimerPeriodRecordBuilder {
        this.endHour = endHour
        return this
    }

    fun withEndMinute(endMinute: Int): TimerPeriodRecordBuilder {
        this.endMinute = endMinute
        return this
    }

    fun withStartValid(startValid: Boolean): TimerPeriodRecordBuilder {
        this.startValid = startValid
        return this
    }

    fun withEndValid(endValid: Boolean): TimerPeriodRecordBuilder {
        this.endValid = endValid
        return this
    }

    /**
     * Passes the fields positionally in constructor order, so reordering them here or in the
     * constructor would silently swap values of the same type. The builder keeps its state
     * afterwards, so it can build again or be reused with changes.
     */
    fun build(): TimerPeriodRecord {
        return TimerPeriodRecord(enable, repeatSunday, repeatMonday, repeatTuesday,
                repeatWednesday, repeatThursday, repeatFriday, repeatSaturday, startValid,
                endValid, startHour, startMinute, endHour, endMinute)
    }
}
