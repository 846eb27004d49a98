/*
 * Shows and edits a camera's doorbell settings on top of the preference activity template. The
 * template's hooks set up the injection, the doorbell model and the doorbell presenter. onCreate
 * then binds the layout to both, so the view reads the model's observable fields and calls the
 * presenter. Only the speaker volume slider is wired in code, and it sends the chosen level
 * through the presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.doorbell;

import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityFunctionDoorbellSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.view.OnSeekBarSubmitListener;

public class NvUiCameraDoorbellPreferenceActivity extends PreferenceActivityTpl<NvCameraDoorbellPreference> {
    private ActivityFunctionDoorbellSettingBinding binding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected NvUiCameraDoorbellPreferenceModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode localDeviceNode) {
        // The activity itself is passed as the Context the model uses for the device type lookup
        // and for the chime type strings.
        return new NvUiCameraDoorbellPreferenceModel(this, localDeviceNode);
    }

    @Override
    protected NvUiCameraDoorbellPreferencePresenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraDoorbellPreference> model,
                                                                 AccountManager am) {
        // The model comes from getModel(), cast to the doorbell model; the model argument is not
        // used.
        return new NvUiCameraDoorbellPreferencePresenter(this, (NvUiCameraDoorbellPreferenceModel) getModel(), am);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_function_doorbell_setting);
        binding.setModel((NvUiCameraDoorbellPreferenceModel)getModel());
        binding.setPresenter((NvUiCameraDoorbellPreferencePresenter) getPresenter());
        // The listener reports one progress value per submit, and saveSpeakerVolume ignores a
        // value equal to the current volume.
        binding.speakerVolume.setOnSeekBarChangeListener(new OnSeekBarSubmitListener() {
            @Override
            public void onSubmit(int progress) {
                ((NvUiCameraDoorbellPreferencePresenter) getPresenter()).saveSpeakerVolume(progress);
            }
        });
    }

    public void onBackClick(View v) {
        finish();
    }
}
