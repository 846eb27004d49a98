/*
 * Hosts the screen that lists the device's motion-detection time periods. The base template asks
 * this class for injection, a model and a presenter, and onCreate then binds the layout to both.
 * The binding is handed to the presenter, which builds its list adapter from it, so that hand-off
 * has to happen before the presenter touches the list.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionTime2Binding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionTime2Activity extends PreferenceActivityTpl<NvCameraMotion2Preference> {
    private ActivityMotionTime2Binding     binding;


    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent devSettingComponent, ExtrasParser parser) throws Exception {
        devSettingComponent.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraMotion2Preference> newModel(ExtrasParser parser, NVLocalDeviceNode devNode) {
        return new MotionTime2Model(devNode);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraMotion2Preference> newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraMotion2Preference> model, AccountManager accountManager) {
        // Uses getModel(), which reads the mModel field, rather than the model argument, so the
        // base class must already have stored the model when it calls this.
        return new MotionTime2Presenter(this, getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        this.binding = (ActivityMotionTime2Binding) ActivityUtils.bindContentView(this, R.layout.activity_motion_time_2);
        this.binding.setModel(getModel());
        this.binding.setPresenter(getPresenter());
        // The presenter creates and attaches the list adapter inside setBinding. Until this runs,
        // its adapter field is null.
        getPresenter().setBinding(this.binding);
    }


    public void onBackClick(View view) {
        this.finish();
    }

    public static void start(Context context, String sn) {
        // The serial number is the only extra put on the intent.
        new IntentBuilder(context, MotionTime2Activity.class).serialNum(sn).start(context);
    }

    @Override
    public MotionTime2Model getModel() {
        // The cast holds because newModel always creates a MotionTime2Model.
        return (MotionTime2Model) mModel;
    }

    @Override
    public MotionTime2Presenter getPresenter() {
        return (MotionTime2Presenter) mPresenter;
    }


}
