/*
 * Shows the switch timer preferences. It plugs into PreferenceActivityTpl through its factory
 * hooks, which supply a SwitchTimerModel and a SwitchTimerPresenter. Its onCreate binds the layout
 * to both and gives the presenter the binding. getModel and getPresenter narrow the base's mModel
 * and mPresenter fields to these concrete types.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySwitchTimerBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class SwitchTimerActivity extends PreferenceActivityTpl<NvCameraSwitchTimerPreference> {

    private ActivitySwitchTimerBinding  binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser intentParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSwitchTimerPreference> newModel(ExtrasParser intentParser, NVLocalDeviceNode device) {
        return new SwitchTimerModel(device);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSwitchTimerPreference> newPresenter(ExtrasParser intentParser, PreferenceModelTpl<NvCameraSwitchTimerPreference> model, AccountManager accountManager) {
        // Passes getModel(), the base's mModel cast to SwitchTimerModel, rather than the model
        // argument.
        return new SwitchTimerPresenter(this, getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser intentParser) {
        // Binding happens before setBinding so the presenter receives a binding whose model and
        // presenter are already set.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_switch_timer);
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());

        getPresenter().setBinding(binding);
    }

    public void onBackClick(View v) {
        finish();
    }

    public static void start(final Context context, final String serialNumber) {
        new IntentBuilder(context, SwitchTimerActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    /**
     * Narrows the return type so callers get SwitchTimerModel without casting.
     */
    @Override
    public SwitchTimerModel getModel() {
        return (SwitchTimerModel) mModel;
    }

    /**
     * Narrows the return type so callers get SwitchTimerPresenter without casting.
     */
    @Override
    public SwitchTimerPresenter getPresenter() {
        return (SwitchTimerPresenter ) mPresenter;
    }
}
