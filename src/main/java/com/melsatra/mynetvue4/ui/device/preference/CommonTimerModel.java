/*
 * Holds the record being edited and the three display strings the timer edit layout binds to.
 * setRecord recomputes all three strings from the record each time it is called, so the presenter
 * calls it after every edit.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;

public class CommonTimerModel<P extends INvPreference> extends PreferenceModelTpl<P>
{
    public ObservableField<String> timeStr = new ObservableField<>();
    public ObservableField<String> actionStr   = new ObservableField<>();
    public ObservableField<String> repeatStr    = new ObservableField<>();

    private Context context;
    /**
     * Null until setRecord runs; getRecord returns it as it is.
     */
    private TimerPeriodRecord record;

    public CommonTimerModel(Context context, NVLocalDeviceNode deviceNode)
    {
        super(deviceNode);
        this.context = context;
    }

    public TimerPeriodRecord getRecord()
    {
        return record;
    }

    /**
     * Expects a non-null record, because its action is read at once; the action decides whether
     * timeStr shows the start time or the end time.
     */
    public void setRecord(TimerPeriodRecord record)
    {
        this.record = record;
        int action = record.checkTimerAndGetAction();
        actionStr.set(TimerUtils.getActionString(context, action));
        // Action 0 switches on at the start time, otherwise off at the end time
        if (action == 0)
        {
            timeStr.set(TimerUtils.generateStartTimeString(context, record));
        }
        else
        {
            timeStr.set(TimerUtils.generateEndTimeString(context, record));
        }
        repeatStr.set(TimerUtils.generateRepeatString(context, record));
    }
}
