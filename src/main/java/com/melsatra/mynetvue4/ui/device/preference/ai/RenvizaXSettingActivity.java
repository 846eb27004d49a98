/*
 * Settings screen for a device's smart guard switch, built on the shared preference activity
 * template. The template calls newModel and newPresenter. onCreate(ExtrasParser) binds the layout
 * to the model and routes switch changes to the presenter, which sends the updated preference.
 * Click handlers open the character, express instruction and schedule screens for the model's
 * serial number, and start launches this screen for a given serial number.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.databinding.RenvizaXSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.character.CharacterSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class RenvizaXSettingActivity extends PreferenceActivityTpl<NvCameraSmartGuardPreference> {
    private RenvizaXSettingBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
       component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected RenvizaXSettingModel newModel(ExtrasParser parser, NVLocalDeviceNode deviceNode) {
        return new RenvizaXSettingModel(deviceNode);
    }

    @Override
    protected RenvizaXSettingPresenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraSmartGuardPreference> model, AccountManager accountManager) {
        // This uses getModel() and ignores the model parameter, so the cast assumes that the
        // template stores the RenvizaXSettingModel returned by newModel.
        return new RenvizaXSettingPresenter(this, (RenvizaXSettingModel)getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        mBinding = (RenvizaXSettingBinding) ActivityUtils.bindContentView(this, com.melsatra.mynetvue4.R.layout.netvuex_activity);
        mBinding.setModel((RenvizaXSettingModel) getModel());
        mBinding.renvizaXSw.setOnCheckedChangeListener((buttonView, isChecked) -> ((RenvizaXSettingPresenter) getPresenter()).saveCheckSatus(isChecked));

    }

    /**
     * Builds an intent that carries the serial number as an extra and starts this activity from
     * the given context.
     */
    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, RenvizaXSettingActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    /**
     * Click handler that passes the model's serial number, so the character screen works on the
     * same device.
     */
    public void startCharaterSettingAty(View v) {
        CharacterSettingActivity.start(this, getModel().getSerialNumber());
    }

    public void startAIPreferencesAty(View v) {
        NvGetExpressInstructionActivity.start(this, getModel().getSerialNumber());
    }

    public void startScheduleListAty(View v) {
        ScheduleListActivity.start(this, getModel().getSerialNumber());
    }

    /**
     * Passes back handling to the presenter with true. The presenter's
     * isPreferenceChangedOnBackPressed compares the switch with the stored preference.
     */
    public void onBackClick(View v) {
        ((RenvizaXSettingPresenter) getPresenter()).onBackPressed(true);
    }

    @Override
    protected boolean shouldSetupShadowInfoChangedListener() {
        return false;
    }
}
