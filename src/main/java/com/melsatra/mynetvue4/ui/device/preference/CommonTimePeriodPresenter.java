/*
 * Drives an edit screen for one start-to-end time period, taken from a list of timer records held
 * in a device preference. onPreferenceReceived copies the records into the working list timers and
 * appends a default record when index points one past the end. onDateChanged then pushes the
 * record at index into the model. The start time, end time and repeat dialogs all edit that same
 * record object in place. save checks the record and calls the inherited setPreference, and
 * getNewPreference hands the whole working list to the subclass to build the outgoing preference,
 * whose type comes from the three abstract methods.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.packet.preference.TimerPeriodRecordBuilder;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.common.CommonSelectorActivity;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.TimePickerWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CommonTimePeriodPresenter<P extends INvPreference> extends PreferencePresenterTpl <P>
{
    private final static Logger LOG = LoggerFactory.getLogger(CommonTimePeriodPresenter.class);

    /**
     * Request code for the weekday selector; onActivityResult uses it both to pick the branch in
     * its switch and to read the results back.
     */
    private final static int REQUEST_REPEAT = 0;

    /**
     * Position of the edited record in timers, set through setIndex. A value equal to the list
     * size means a new record is appended; anything larger makes getRecord fail.
     */
    private int index = 0;
    private List<TimerPeriodRecord> timers = new ArrayList<>();
    /**
     * Set by onActivityResult so that the next onResume skips the inherited resume once; it is
     * cleared again on that skip.
     */
    private boolean returnFromSelector = false;

    protected CommonTimePeriodPresenter(CommonTimePeriodActivity activity, CommonTimePeriodModel model, AccountManager accountManager)
    {
        super(activity, model, accountManager);
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * Builds the outgoing preference from the working list, so the in-place edits to records in
     * timers are what reach the subclass.
     */
    @Override
    protected P getNewPreference(P oldPreference) throws NVAPIException, CloneNotSupportedException
    {
        return getNewPreference(oldPreference, timers);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, P preference)
    {
        // A failed fetch still opens the editor, starting from a fresh preference from
        // createNewPreference instead of the device's one.
        if (result == ENvPreferenceServiceResult.FAILED)
        {
            preference = createNewPreference();
        }

        getModel().setPreference(preference);

        // The working list is rebuilt on every fetch; a null result from getTimersFromPreference
        // leaves it empty.
        timers.clear();
        List<TimerPeriodRecord> records = getTimersFromPreference(preference);
        if (records != null)
        {
            timers.addAll(records);
        }

        // With 3 stored records and index 3, a default record is appended at position 3: enabled,
        // start and end valid, and repeating every day. With index 5 nothing is appended, and
        // getRecord reports the error.
        if (index == timers.size())
        {
            timers.add(new TimerPeriodRecordBuilder()
                               .withEnable(true)
                               .withStartValid(true)
                               .withEndValid(true)
                               .withRepeatSunday(true)
                               .withRepeatMonday(true)
                               .withRepeatTuesday(true)
                               .withRepeatWednesday(true)
                               .withRepeatThursday(true)
                               .withRepeatFriday(true)
                               .withRepeatSaturday(true)
                               .build());
        }

        onDateChanged();
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, P preference)
    {
        // On success the sent preference becomes the model's copy. On failure the working list is
        // rebuilt from the preference passed back and the record at index is shown again. No
        // default record is added on this path.
        if (result == ENvPreferenceServiceResult.SUCCESS)
        {
            getModel().setPreference(preference);
        }
        else
        {
            timers.clear();
            List<TimerPeriodRecord> records = getTimersFromPreference(preference);
            if (records != null)
            {
                timers.addAll(records);
            }
            onDateChanged();
        }
    }

    /**
     * Re-selects the record at index and hands it to the model; every edit path ends here.
     */
    private void onDateChanged()
    {
        TimerPeriodRecord record = getRecord();
        if (record != null)
        {
            getModel().setRecord(record);
        }
    }

    /**
     * Returns the record at index. When index lies outside timers it logs, shows a long toast and
     * returns null, and every caller stops on null.
     */
    private TimerPeriodRecord getRecord()
    {
        try
        {
            return timers.get(index);
        }
        catch (IndexOutOfBoundsException e)
        {
            LOG.error("timer record index {} not found in {}", index, timers);
        }

        Toast.makeText(getContext(), R.string.TimerPeriodPreference_Text_FormatIncorrect, Toast.LENGTH_LONG).show();
        return null;
    }

    public void save()
    {
        // The model holds the same object that onDateChanged took from timers, so changes made
        // below reach the list that getNewPreference sends.
        TimerPeriodRecord record = getModel().getRecord();
        if (record == null)
        {
            return;
        }
        // The all-day switch is applied to the record before validation, so the time check sees
        // the all-day values.
        if (getModel().allDay.get())
        {
            record.setAllDay();
        }
        // Each failed check shows a short toast and returns without sending.
        if (!record.isTimeValid())
        {
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Dialog_TimeIncorrect_Content, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!record.hasRepeat())
        {
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Dialog_RepeatIncorrect_Content, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only reached when both checks pass.
        setPreference(true);
    }

    /**
     * Supplies the preference used when fetching fails.
     */
    protected abstract P createNewPreference();

    /**
     * Builds the preference to send from the old one and the full working list, which includes the
     * edited record.
     */
    protected abstract P getNewPreference(P oldPreference, List<TimerPeriodRecord> timers) throws NVAPIException, CloneNotSupportedException;

    /**
     * Extracts the stored records from a preference; a null return is treated as an empty list.
     */
    protected abstract List<TimerPeriodRecord> getTimersFromPreference(P preference);

    /**
     * Opens a time picker in the default time zone, seeded with the record's start hour and
     * minute. Only a confirmed pick marks the start valid, stores the new values in the captured
     * record and refreshes the model; cancelling leaves the record untouched.
     */
    public void showStartTimeDialog()
    {
        final TimerPeriodRecord record = getRecord();
        if (record == null)
        {
            return;
        }

        new TimePickerWindow(getContext(), TimeZone.getDefault(), R.string.TimerPeriodPreference_Text_StartTime, 0, (source, hour, minute, confirmed) -> {
                if (confirmed)
                {
                    record.setStartValid(true);
                    record.setStartHour(hour);
                    record.setStartMinute(minute);
                    onDateChanged();
                }
            })
            .setHour(record.getStartHour())
            .setMinute(record.getStartMinute())
            .showAt(getContext().getWindow().getDecorView());
    }

    /**
     * Same flow as showStartTimeDialog, applied to the end time and the end-valid flag.
     */
    public void showEndTimeDialog()
    {
        final TimerPeriodRecord record = getRecord();
        if (record == null)
        {
            return;
        }

        new TimePickerWindow(getContext(), TimeZone.getDefault(), R.string.TimerPeriodPreference_Text_EndTime, 0, (source, hour, minute, confirmed) -> {
                if (confirmed)
                {
                    record.setEndValid(true);
                    record.setEndHour(hour);
                    record.setEndMinute(minute);
                    onDateChanged();
                }
            })
            .setHour(record.getEndHour())
            .setMinute(record.getEndMinute())
            .showAt(getContext().getWindow().getDecorView());
    }

    public void showRepeatDialog()
    {
        final TimerPeriodRecord record = getRecord();
        if (record == null)
        {
            return;
        }

        Context context = getContext();

        String title    = getContext().getResources().getString(R.string.TimerPeriodPreference_Text_Repeat);
        // Item positions 0 to 6 run from Sunday to Saturday and must match the numbers used below
        // and in onRepeatResult.
        String[] items  = new String[]{
            context.getString(R.string.TimerPeriodPreference_Repeat_Sunday),
            context.getString(R.string.TimerPeriodPreference_Repeat_Monday),
            context.getString(R.string.TimerPeriodPreference_Repeat_Tuesday),
            context.getString(R.string.TimerPeriodPreference_Repeat_Wednesday),
            context.getString(R.string.TimerPeriodPreference_Repeat_Thursday),
            context.getString(R.string.TimerPeriodPreference_Repeat_Friday),
            context.getString(R.string.TimerPeriodPreference_Repeat_Saturday)
        };
        // Collects the preselected positions in ascending order; a record repeating on Monday and
        // Friday gives {1, 5}.
        List<Integer> repeats = new ArrayList<>();
        if (record.isRepeatSunday()) repeats.add(0);
        if (record.isRepeatMonday()) repeats.add(1);
        if (record.isRepeatTuesday()) repeats.add(2);
        if (record.isRepeatWednesday()) repeats.add(3);
        if (record.isRepeatThursday()) repeats.add(4);
        if (record.isRepeatFriday()) repeats.add(5);
        if (record.isRepeatSaturday()) repeats.add(6);
        int[] selectedIndexes = new int[repeats.size()];
        for (int i = 0; i < repeats.size(); i++)
        {
            selectedIndexes[i] = repeats.get(i);
        }
        // The answer comes back through onActivityResult with REQUEST_REPEAT.
        CommonSelectorActivity.startMultiChoices(getContext(), title, items, selectedIndexes, REQUEST_REPEAT);
    }

    @Override
    public void onResume(boolean shouldSetupShadowInfoChangedListener)
    {
        // Coming back from the selector screen must not reload the preference
        if (returnFromSelector)
        {
            returnFromSelector = false;
            return;
        }
        super.onResume(shouldSetupShadowInfoChangedListener);
    }

    /**
     * Back presses are always reported as no change on this screen.
     */
    @Override
    protected boolean isPreferenceChangedOnBackPressed()
    {
        return false;
    }

    /**
     * returnFromSelector is set before the result code is checked, so a cancelled selector also
     * skips the next inherited resume. Unknown request codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        returnFromSelector = true;
        if (Activity.RESULT_OK != resultCode)
        {
            return;
        }

        switch (requestCode)
        {
            case REQUEST_REPEAT:
                onRepeatResult(CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_REPEAT));
                break;
            default:
                return;
        }
    }

    /**
     * Maps the selected positions back to the seven flags. {1, 5} sets Monday and Friday and
     * clears the other five; an empty list clears all seven, and a null list changes nothing.
     */
    public void onRepeatResult(List<Integer> selecteds)
    {
        TimerPeriodRecord record = getRecord();
        if (record != null && selecteds != null)
        {
            record.setRepeatSunday(selecteds.contains(0));
            record.setRepeatMonday(selecteds.contains(1));
            record.setRepeatTuesday(selecteds.contains(2));
            record.setRepeatWednesday(selecteds.contains(3));
            record.setRepeatThursday(selecteds.contains(4));
            record.setRepeatFriday(selecteds.contains(5));
            record.setRepeatSaturday(selecteds.contains(6));
            onDateChanged();
        }
    }

    /**
     * Narrows the inherited model by an unchecked cast of mModel.
     */
    @Override
    public CommonTimePeriodModel<INvPreference> getModel()
    {
        return (CommonTimePeriodModel<INvPreference>) mModel;
    }
}
