/*
 * Supplies the sleep-timer specifics to the shared time-period presenter. It reads the timer list
 * out of a sleep preference, builds an empty preference when one is needed, and makes an outgoing
 * preference by cloning the old one with a new timer list.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SleepTimePeriodPresenter extends CommonTimePeriodPresenter<NvCameraSleepTimerPreference> {
    private static final Logger LOG = LoggerFactory.getLogger(SleepTimePeriodPresenter.class);

    SleepTimePeriodPresenter(SleepTimePeriodActivity context, SleepTimePeriodModel model, final AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraSleepTimerPreference getNewPreference(NvCameraSleepTimerPreference oldPreference, List<TimerPeriodRecord> timers) throws NVAPIException, CloneNotSupportedException {
        // The clone keeps the old preference's other fields. Copying the list into a new ArrayList
        // means later changes to the caller's list do not reach the returned preference, though
        // the TimerPeriodRecord objects themselves are shared.
        NvCameraSleepTimerPreference preference = (NvCameraSleepTimerPreference) oldPreference.clone();
        preference.timers = new ArrayList<>(timers);
        return preference;
    }

    @Override
    protected List<TimerPeriodRecord> getTimersFromPreference(NvCameraSleepTimerPreference pref) {
        // Returns the preference's own list, not a copy, and passes it on even when the field is
        // null.
        return pref.timers;
    }

    @Override
    protected NvCameraSleepTimerPreference createNewPreference() {
        return new NvCameraSleepTimerPreference();
    }
}
