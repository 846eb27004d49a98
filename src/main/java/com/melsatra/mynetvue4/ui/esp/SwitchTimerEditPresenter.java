/*
 * Supplies the switch-timer hooks that CommonTimerPresenter needs: reading the timer list out of a
 * preference, building a new empty preference, and producing an updated preference from an old one
 * plus an edited timer list.
 */
package com.melsatra.mynetvue4.ui.esp;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerPresenter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwitchTimerEditPresenter extends CommonTimerPresenter<NvCameraSwitchTimerPreference> {
    private static final Logger LOG = LoggerFactory.getLogger(SwitchTimerEditPresenter.class);

    SwitchTimerEditPresenter(SwitchTimerEditActivity context, SwitchTimerEditModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    @Override
    protected NvCameraSwitchTimerPreference getNewPreference(NvCameraSwitchTimerPreference oldPreference, List<TimerPeriodRecord> timer) throws NVAPIException, CloneNotSupportedException {
        // Clones the old preference so its other fields carry over, then puts in a new ArrayList
        // copy of the timers, so adding to or removing from the caller's list later does not
        // change the returned preference.
        NvCameraSwitchTimerPreference preference = (NvCameraSwitchTimerPreference)oldPreference.clone();
        preference.timers = new ArrayList<>(timer);
        return preference;
    }

    @Override
    protected List<TimerPeriodRecord> getTimersFromPreference(NvCameraSwitchTimerPreference preference) {
        return preference.timers;
    }

    @Override
    protected NvCameraSwitchTimerPreference createNewPreference() {
        return new NvCameraSwitchTimerPreference();
    }
}
