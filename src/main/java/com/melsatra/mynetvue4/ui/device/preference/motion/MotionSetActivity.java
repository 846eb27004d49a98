/*
 * Screen that toggles motion detection and sets its sensitivity, with the model and presenter
 * bound into the layout. Each control saves right away through the presenter: the seek bar saves
 * when a change is submitted, and the switch saves each time it changes.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionSetBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class MotionSetActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {

    private ActivityMotionSetBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected MotionSetModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode device) {
        return new MotionSetModel(device);
    }

    @Override
    protected MotionSetPresenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        return new MotionSetPresenter(this, (MotionSetModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        this.binding = (ActivityMotionSetBinding) ActivityUtils.bindContentView(this, R.layout.activity_motion_set);
        // Binds the model and presenter so the layout can read their values and call into them.
        binding.setModel((MotionSetModel) getModel());
        binding.setPresenter((MotionSetPresenter) getPresenter());
        // The submit listener saves once per submitted change rather than at every intermediate
        // step.
        binding.sensitivityBar.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int sensitivity) {
                ((MotionSetPresenter) getPresenter()).saveSensitivity(sensitivity);
            }
        });
        // Each toggle is saved right away through the presenter.
        binding.motionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> ((MotionSetPresenter) getPresenter()).saveCheckSatus(isChecked));
    }

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, MotionSetActivity.class).serialNum(serialNum).start(context);
    }

    public void onBackClick(View view) {
        getPresenter().onBackPressed(true);
    }

    @Override
    protected boolean shouldSetupShadowInfoChangedListener() {
        // Turns off the base class's shadow-info change listener setup for this screen.
        return false;
    }
}
