/*
 * Data-binding model for the time-period screen. setRecord keeps the current TimerPeriodRecord and
 * pushes its all-day flag and its formatted start, end and repeat texts into observable fields
 * that the layout reads. The Context is kept only so TimerUtils can build those strings.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;

public class CommonTimePeriodModel<P extends INvPreference> extends PreferenceModelTpl<P> {

    /**
     * These observables are public so the layout binding can read them.
     */
    public ObservableBoolean allDay = new ObservableBoolean(false);
    public ObservableField<String> startTimeStr = new ObservableField<>();
    public ObservableField<String> endTimeStr = new ObservableField<>();
    public ObservableField<String> repeatStr = new ObservableField<>();

    private TimerPeriodRecord record;
    private Context context;

    public CommonTimePeriodModel(Context context, NVLocalDeviceNode devNode) {
        super(devNode);
        this.context = context;
    }

    public TimerPeriodRecord getRecord() {
        return record;
    }

    /**
     * record must be non-null, since isAllDay is called on it. Each call rewrites all four
     * observable fields from the new record.
     */
    public void setRecord(TimerPeriodRecord record) {
        this.record = record;
        allDay.set(record.isAllDay());
        startTimeStr.set(TimerUtils.generateStartTimeString(context, record));
        endTimeStr.set(TimerUtils.generateEndTimeString(context, record));
        repeatStr.set(TimerUtils.generateRepeatString(context, record));
    }
}
