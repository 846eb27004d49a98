/*
 * Screen that lists a camera's sleep timers. The device-setting component injects its
 * dependencies, and it builds a SleepTimerModel and SleepTimerPresenter. onCreate binds the layout
 * to both and then gives the binding to the presenter, which wires up the editable list. start()
 * opens it for one device, identified by serial number.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivitySleepTimerBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class SleepTimerActivity extends PreferenceActivityTpl<NvCameraSleepTimerPreference> {

    private ActivitySleepTimerBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceComponent, ExtrasParser parser) throws Exception {
        deviceComponent.inject(SleepTimerActivity.this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraSleepTimerPreference> newModel(ExtrasParser parser, NVLocalDeviceNode dev) {
        return new SleepTimerModel(dev);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraSleepTimerPreference> newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraSleepTimerPreference> model, AccountManager accountManager) {
        // Passes getModel(), the SleepTimerModel-typed override, rather than the generic model
        // argument, to match the presenter's constructor.
        return new SleepTimerPresenter(this, getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser) {
        // The binding must exist before setBinding, because the presenter's initView immediately
        // uses binding.editableListView. The model and presenter are read here, so the base class
        // must have created them before this onCreate runs.
        binding = (ActivitySleepTimerBinding) ActivityUtils.bindContentView(this, R.layout.activity_sleep_timer);
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());
        getPresenter().setBinding(binding);
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Only the serial number is sent; the model reads the device from it, and the timer list
     * arrives later through the presenter's preference callbacks.
     */
    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, SleepTimerActivity.class)
                .serialNum(serialNum)
                .start(context);
    }

    @Override
    public SleepTimerModel getModel() {
        // Casts the base field; it holds the SleepTimerModel created in newModel.
        return (SleepTimerModel) mModel;
    }

    @Override
    public SleepTimerPresenter getPresenter() {
        return (SleepTimerPresenter) mPresenter;
    }
}
