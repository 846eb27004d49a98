/*
 * Adapts the shared time-period presenter to `NvCameraMotion2Preference` by telling it where the
 * timer list lives and how to build a replacement preference. Reading uses
 * `getTimersFromPreference`. Writing clones the old preference and swaps in the edited list.
 * `createNewPreference` supplies a default preference when one is needed.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter;

import java.util.ArrayList;
import java.util.List;

public class MotionTimePeriodPresenter extends CommonTimePeriodPresenter<NvCameraMotion2Preference> {

    MotionTimePeriodPresenter(final MotionTimePeriodActivity activity, final MotionTimePeriodModel model,
                              final AccountManager accountManager)
    {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraMotion2Preference getNewPreference(final NvCameraMotion2Preference oldPreference,
                                                         final List<TimerPeriodRecord> timerPeriodList)
            throws NVAPIException, CloneNotSupportedException
    {
        // Cloning keeps every other field of the old preference, so only the timers change in what
        // is sent.
        final NvCameraMotion2Preference preference = (NvCameraMotion2Preference) oldPreference.clone();
        // Copying into a new `ArrayList` keeps the outgoing preference from sharing the caller's
        // list object, so later edits to `timerPeriodList` do not alter it.
        preference.timers = new ArrayList<>(timerPeriodList);
        return preference;
    }

    @Override
    protected List<TimerPeriodRecord> getTimersFromPreference(final NvCameraMotion2Preference oldPreference) {
        // Returns the preference's own list object, not a copy, so a caller that modifies it also
        // changes `oldPreference`.
        return  oldPreference.timers;
    }

    @Override
    protected NvCameraMotion2Preference createNewPreference() {
        return new NvCameraMotion2Preference();
    }
}
