/*
 * Drives the edit screen for one switch timer, taken from a list of records held in a device
 * preference; its action turns something on at the start time or off at the end time.
 * onPreferenceReceived fills the working list timers, appending a default record when index is one
 * past the end, and onDateChanged pushes the record at index into the model. The time, action and
 * repeat dialogs all edit that one record in place. save checks the repeat days and calls the
 * inherited setPreference, and getNewPreference passes the whole list to the subclass.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.app.Activity;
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

public abstract class CommonTimerPresenter<P extends INvPreference> extends PreferencePresenterTpl <P>
{
    private final static Logger LOG = LoggerFactory.getLogger(CommonTimerPresenter.class);

    /**
     * Request codes for the two selector screens; onActivityResult uses them to tell the answers
     * apart.
     */
    private final static int REQUEST_REPEAT = 0;
    private final static int REQUEST_ACTION = 1;

    /**
     * Position of the edited record in timers, set through setIndex. A value equal to the list
     * size means a new timer is appended; anything larger makes getRecord fail.
     */
    private int index = 0;
    private List<TimerPeriodRecord> timers = new ArrayList<>();
    /**
     * Set when a selector result arrives, so the following onResume skips the inherited resume
     * once; it is cleared on that skip.
     */
    private boolean returnFromSelector = false;

    protected CommonTimerPresenter(CommonTimerActivity activity, CommonTimerModel model, AccountManager accountManager)
    {
        super(activity, model, accountManager);
    }

    public void setIndex(int index)
    {
        this.index = index;
    }

    /**
     * Sends the working list, so the in-place edits to its records are what reach the subclass.
     */
    @Override
    protected P getNewPreference(P oldPreference) throws NVAPIException, CloneNotSupportedException
    {
        return getNewPreference(oldPreference, timers);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, P preference)
    {
        // A failed fetch still opens the editor, starting from createNewPreference.
        if (result == ENvPreferenceServiceResult.FAILED)
        {
            preference = createNewPreference();
        }

        getModel().setPreference(preference);

        // Rebuilt on every fetch; a null list from getTimersFromPreference leaves it empty.
        timers.clear();
        List<TimerPeriodRecord> records = getTimersFromPreference(preference);
        if (records != null)
        {
            timers.addAll(records);
        }

        // With 2 stored timers and index 2, a default record is appended: enabled, repeating
        // daily, with only the start marked valid. With index 4 nothing is appended, and getRecord
        // shows the error toast.
        if (index == timers.size())
        {
            timers.add(new TimerPeriodRecordBuilder()
                               .withEnable(true)
                               .withStartValid(true)
                               .withEndValid(false)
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
        // On failure the list is rebuilt from the returned preference and the record at index is
        // shown again; no default record is added on this path.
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
     * The model recomputes its time, action and repeat strings from the record passed here.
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
        // The model holds the same object as timers, so nothing needs copying back before sending.
        TimerPeriodRecord record = getModel().getRecord();
        if (record == null)
        {
            return;
        }
        // Only the repeat days are checked before sending; a failed check shows a short toast and
        // returns.
        if (!record.hasRepeat())
        {
            Toast.makeText(getContext(), R.string.TimerPeriodPreference_Dialog_RepeatIncorrect_Content, Toast.LENGTH_SHORT).show();
            return;
        }

        setPreference(true);
    }

    /**
     * Supplies the preference used when fetching fails.
     */
    protected abstract P createNewPreference();

    /**
     * Builds the preference to send from the old one and the full working list.
     */
    protected abstract P getNewPreference(P oldPreference, List<TimerPeriodRecord> timers) throws NVAPIException, CloneNotSupportedException;

    /**
     * Extracts the stored records from a preference; a null return is treated as an empty list.
     */
    protected abstract List<TimerPeriodRecord> getTimersFromPreference(P preference);

    public void showTimeDialog()
    {
        final TimerPeriodRecord record = getRecord();
        if (record == null)
        {
            return;
        }

        // Action 0 uses the start time, any other action the end time
        int hour, minute;
        if (record.checkTimerAndGetAction() == 0)
        {
            hour = record.getStartHour();
            minute = record.getStartMinute();
        }
        else
        {
            hour = record.getEndHour();
            minute = record.getEndMinute();
        }
        // The picker opens in the default time zone, seeded with the time chosen above; a
        // cancelled pick changes nothing.
        new TimePickerWindow(getContext(), TimeZone.getDefault(), R.string.SwitchTimerPreferenceEdit_Text_Time, 0, (source, hour1, minute1, confirmed) -> {
            if (confirmed)
            {
                // The action is read again at confirmation, so the picked time goes to whichever
                // end matches the action at that moment, and that end is marked valid.
                if (record.checkTimerAndGetAction() == 0)
                {
                    record.setStartValid(true);
                    record.setStartHour(hour1);
                    record.setStartMinute(minute1);
                }
                else
                {
                    record.setEndValid(true);
                    record.setEndHour(hour1);
                    record.setEndMinute(minute1);
                }
                onDateChanged();
            }
        })
            .setHour(hour)
            .setMinute(minute)
            .showAt(getContext().getWindow().getDecorView());
    }

    public void showActionDialog()
    {
        final TimerPeriodRecord record = getRecord();
        if (record == null)
        {
            return;
        }

        String title    = getContext().getString(R.string.SwitchTimerPreferenceEdit_Text_Action);
        String[] items  = new String[]{
            getContext().getString(R.string.SwitchTimerPreference_Text_TurnOn),
            getContext().getString(R.string.SwitchTimerPreference_Text_TurnOff)
        };
        // Turns the action into a list position: action 0 selects Turn On at position 0, and any
        // other action selects Turn Off at position 1.
        int action = record.checkTimerAndGetAction() == 0 ? 0 : 1;

        // The choice returns through onActivityResult with REQUEST_ACTION.
        CommonSelectorActivity.startSingleChoice(getContext(), title, items, action, REQUEST_ACTION);
    }

    public void showRepeatDialog()
    {
        final TimerPeriodRecord record = getRecord();
        if (record == null)
        {
            return;
        }

        String title    = getContext().getString(R.string.TimerPeriodPreference_Text_Repeat);
        // Positions 0 to 6 run from Sunday to Saturday and must match the numbers below and in
        // onRepeatResult.
        String[] items  = new String[]{
            getContext().getString(R.string.TimerPeriodPreference_Repeat_Sunday),
            getContext().getString(R.string.TimerPeriodPreference_Repeat_Monday),
            getContext().getString(R.string.TimerPeriodPreference_Repeat_Tuesday),
            getContext().getString(R.string.TimerPeriodPreference_Repeat_Wednesday),
            getContext().getString(R.string.TimerPeriodPreference_Repeat_Thursday),
            getContext().getString(R.string.TimerPeriodPreference_Repeat_Friday),
            getContext().getString(R.string.TimerPeriodPreference_Repeat_Saturday)
        };
        // Preselected positions in ascending order; a timer repeating on Saturday and Sunday gives
        // {0, 6}.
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

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Set before the result code is checked, so a cancelled selector also skips the next
        // inherited resume. Unknown request codes are ignored.
        returnFromSelector = true;
        if (Activity.RESULT_OK != resultCode)
        {
            return;
        }

        switch (requestCode)
        {
            case REQUEST_ACTION:
                onActionResult(CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_ACTION));
                break;

            case REQUEST_REPEAT:
                onRepeatResult(CommonSelectorActivity.getSelectedResults(data, requestCode, resultCode, REQUEST_REPEAT));
                break;

            default:
                return;
        }
    }

    /**
     * Stores the first selected position as the action, so Turn On gives 0 and Turn Off gives 1,
     * then redraws the strings from the record. An empty list changes nothing.
     */
    public void onActionResult(List<Integer> selecteds)
    {
        TimerPeriodRecord record = getRecord();
        if (record != null && !selecteds.isEmpty())
        {
            record.setAction(selecteds.get(0));
            onDateChanged();
        }
    }

    /**
     * Also sets returnFromSelector, so a direct call skips the next resume too. {0, 6} sets Sunday
     * and Saturday and clears the rest; an empty list clears all seven, and a null list changes
     * nothing.
     */
    public void onRepeatResult(List<Integer> selecteds)
    {
        returnFromSelector = true;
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
    public CommonTimerModel<INvPreference> getModel()
    {
        return (CommonTimerModel<INvPreference>) mModel;
    }
}
