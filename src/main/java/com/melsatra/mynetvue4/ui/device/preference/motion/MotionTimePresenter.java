/*
 * Presenter for the single-window motion schedule (`NvCameraMotionPreference`), which stores one
 * period string such as "8:00-20:00". The model holds whole start and stop hours.
 * `getNewTimePeriodStr` turns them into that string, and `initTime` parses a received string back
 * into hour positions on the activity. The receive and send callbacks update the model, and a
 * failed send resets the pickers from the last stored preference. `validate` and
 * `getNewPreference` both reject a zero-length range or start 24 with stop 0.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Throwables;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.DialogUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionTimePresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {

    private static final Logger LOG = LoggerFactory.getLogger(MotionTimePresenter.class.getSimpleName());

    MotionTimePresenter(@NonNull MotionTimeActivity activity, @NonNull final MotionTimeModel model, @NonNull final AccountManager accountManager) {
        super(activity, model, accountManager);
    }

    @Override
    protected NvCameraMotionPreference getNewPreference(final NvCameraMotionPreference oldPreference) throws NVAPIException, CloneNotSupportedException {
        // An invalid range gives "", so this throws with code 900 and no preference is built or
        // sent.
        if(TextUtils.isEmpty(getNewTimePeriodStr())) {
            throw new NVAPIException(900, ENvReturnResult.CLI_CAMERA_PREFERENCE_TIME_INVALID, "CLI_CAMERA_PREFERENCE_TIME_INVALID");
        }
        NvCameraMotionPreference preference = (NvCameraMotionPreference) oldPreference.clone();
        // Saving a period also switches motion detection on, whatever `on` was before.
        preference.on = true;
        preference.time = getNewTimePeriodStr();
        return preference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        final String newTimePeriodStr = getNewTimePeriodStr();
        // The whole-day string "0:00-0:00" always counts as a change, even when it equals the
        // stored value. Any other string is compared with the stored time, e.g. hours 8 and 20
        // give "8:00-20:00", which reports no change if that is already stored. An invalid range
        // gives "" and so counts as changed unless the stored time is "".
        return newTimePeriodStr.equals("0:00-0:00") || !newTimePeriodStr.equals(getModel().getPreference().time);
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if(ENvPreferenceServiceResult.FAILED == result) {
            // On a failed load a default preference is used instead, and its time field then goes
            // through `initTime`'s fallback.
            preference = new NvCameraMotionPreference();
        }
        getModel().setPreference(preference);
        initTime(preference.time);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
        if(ENvPreferenceServiceResult.SUCCESS == result) {
            getModel().setPreference(preference);
        } else {
            // On a failed send the model still holds the old preference, so the pickers are moved
            // back to its time and the unsent edit is dropped from the screen.
            initTime(getModel().getPreference().time);
        }
    }

    @Override
    protected boolean validate() {
        // The error dialog appears only for an invalid range; any other range passes.
        if(!isMotionSettingInvalid()) {
            return true;
        }
        DialogUtils.showErrorDialog(getActivity(), R.string.time_no_empty, R.string.dialog_got_it);
        return false;
    }

    // Falls back to the whole day (0-24) when the period is missing, malformed or empty.
    private void initTime(@Nullable String timePeriod) {
        int startHour = 0;
        int endHour = 24;
        if(timePeriod != null && timePeriod.split("-").length == 2) {
            LOG.info("timePeriod: {}", timePeriod);
            try {
                // Only the hour before each ':' is read and minutes are ignored, e.g. "7:30-18:00"
                // gives 7 and 18. If the end part fails to parse, the already parsed start stays
                // and the end keeps 24.
                startHour = Integer.parseInt(timePeriod.split("-")[0].split(":")[0]);
                endHour = Integer.parseInt(timePeriod.split("-")[1].split(":")[0]);
                // "0:00-0:00" parses to 0 and 0 and becomes 0 to 24, the reverse of how the whole
                // day is written out below.
                if(startHour == endHour) {
                    startHour = 0;
                    endHour = 24;
                }
            } catch (NumberFormatException | NullPointerException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }
        }
        getActivity().setStartTimePosition(startHour);
        getActivity().setEndTimePosition(endHour);
    }

    private String getNewTimePeriodStr() {
        if(isMotionSettingInvalid()) {
            return "";
        }

        // The range 0 to 24 is written as "0:00-0:00"; any other valid range uses its hours
        // directly, e.g. 6 and 22 give "6:00-22:00".
        if(0 == getModel().mStartTime.get() && 24 == getModel().mStopTime.get()) {
            return "0:00-0:00";
        }
        return getModel().mStartTime.get() + ":00-" + getModel().mStopTime.get() + ":00";
    }

    private boolean isMotionSettingInvalid() {
        // Invalid means equal hours (no length) or the one case of start 24 with stop 0.
        return (getModel().mStartTime.get() == getModel().mStopTime.get())
                || (24 == getModel().mStartTime.get() && 0 == getModel().mStopTime.get());
    }

    @Override
    protected MotionTimeActivity getActivity() {
        return (MotionTimeActivity)super.getActivity();
    }

    @Override
    protected MotionTimeModel getModel() {
        return (MotionTimeModel)super.getModel();
    }
}
