/*
 * Edits a single switch timer record on top of CommonTimerActivity. Its hooks supply a
 * SwitchTimerEditModel built from this activity and the device, and a SwitchTimerEditPresenter.
 * start sends the device serial and the record index through the intent, and the back label reads
 * as the timer list screen's title.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimerActivity;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class SwitchTimerEditActivity extends CommonTimerActivity<NvCameraSwitchTimerPreference> {

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser intentParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSwitchTimerPreference> newModel(ExtrasParser intentParser, NVLocalDeviceNode device) {
        return new SwitchTimerEditModel(this, device);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSwitchTimerPreference> newPresenter(ExtrasParser intentParser, PreferenceModelTpl<NvCameraSwitchTimerPreference> model, AccountManager accountManager) {
        // Passes getModel() cast to SwitchTimerEditModel rather than the model argument.
        return new SwitchTimerEditPresenter(this, (SwitchTimerEditModel) getModel(), accountManager);
    }

    /**
     * timerRecordIndex picks which timer record of the device the screen edits.
     */
    public static void start(final Context context, final String serialNum, int timerRecordIndex) {
        new IntentBuilder(context, SwitchTimerEditActivity.class)
                .serialNum(serialNum)
                .timerRecordIndex(timerRecordIndex)
                .start(context);
    }

    @Override
    protected String getBackText() {
        return getString(R.string.SwitchTimerPreference_Text_Title);
    }
}
