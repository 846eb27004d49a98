/*
 * Screen that edits one sleep-timer period record of a camera, chosen by index. It plugs a
 * SleepTimePeriodModel and SleepTimePeriodPresenter into the shared time-period screen, which does
 * the editing. The device-setting component injects the screen's dependencies. start() builds the
 * intent that carries the device serial number and the record index.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.content.Context;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class SleepTimePeriodActivity extends CommonTimePeriodActivity<NvCameraSleepTimerPreference> {

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceComponent, ExtrasParser parser) throws Exception {
        // Injects through the device-setting component, which sets the user manager, media module
        // and device-setting module listed in SleepTimePeriodActivity_MembersInjector.
        deviceComponent.inject(SleepTimePeriodActivity.this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSleepTimerPreference> newModel(ExtrasParser parser, NVLocalDeviceNode dev) {
        return new SleepTimePeriodModel(this, dev);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSleepTimerPreference> newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraSleepTimerPreference> model, AccountManager accountManager) {
        // Uses getModel() instead of the model argument. The cast relies on getModel() returning
        // the SleepTimePeriodModel that newModel built.
        return new SleepTimePeriodPresenter(this, (SleepTimePeriodModel) getModel(), accountManager);
    }

    @Override
    protected String getBackText() {
        return getString(R.string.SleepTimerPreference_Text_Title);
    }

    /**
     * timerRecordIndex picks the record to edit. SleepTimerPresenter passes timers.size() to add a
     * new record, so with one timer it passes 1, and passes the row position, such as 0, to edit
     * an existing one.
     */
    public static void start(Context context, String serialNum, int timerRecordIndex) {
        new IntentBuilder(context, SleepTimePeriodActivity.class)
                .serialNum(serialNum)
                .timerRecordIndex(timerRecordIndex)
                .start(context);
    }
}
