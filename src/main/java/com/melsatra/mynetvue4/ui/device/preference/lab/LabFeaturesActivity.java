/*
 * Screen listing experimental device features. onCreate binds the layout, builds the model from
 * the device and serial number, and hands model and binding to the presenter, which fills the
 * list; injection runs through the device setting component.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class LabFeaturesActivity extends BaseDeviceSettingActivity {

    @Override
    protected void onDeviceSettingComponentBuilt(@Nullable DeviceSettingComponent component, @Nullable ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final LabFeaturesActivityBinding binding = (LabFeaturesActivityBinding) ActivityUtils.bindContentView(this, R.layout.activity_device_lab_features_preferences);
        // The model must exist before the presenter, whose constructor reads it at once to choose
        // which features to list.
        final LabFeaturesModel model = new LabFeaturesModel(getDevice(), getSerialNumber());
        final LabFeaturesPresenter presenter = new LabFeaturesPresenter(this, binding, model);
        binding.setModel(model);
        binding.setPresenter(presenter);
    }
}
