/*
 * Shows a motion sensitivity bar with discrete positions and keeps the model's percentage in step
 * with it. The presenter calls initSensitivityBar after the preference arrives or after a failed
 * send. The bar then converts the model's 0..100 value to a position, shows the matching level
 * text, and writes each new position back to the model as a percentage.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionSensitivityBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionSensitivityActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {

    private MotionSensitivityBinding mBinding;
    private String[] mTextArray;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        // Fills the injected fields before the model and presenter are used.
        component.inject(this);
    }

    @Override
    protected MotionSensitivityModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode device) {
        return new MotionSensitivityModel(device);
    }

    @Override
    protected MotionSensitivityPresenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        // Passes the activity's own model, cast to the sensitivity model the presenter needs.
        return new MotionSensitivityPresenter(this, (MotionSensitivityModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        mBinding = (MotionSensitivityBinding) ActivityUtils.bindContentView(this, R.layout.motion_sensitivity_activity);
        // Level labels are looked up by bar position, so this array needs an entry for each
        // position the bar can report.
        mTextArray = getResources().getStringArray(R.array.motion_sensitivity_level);
    }

    public void initSensitivityBar() {
        // Wrapped in runOnUiThread so callers on any thread can run it.
        runOnUiThread(() -> {
            MotionSensitivityModel model = (MotionSensitivityModel) getModel();
            int length = mBinding.sensitivityBar.getLength();
            // The integer division runs before the round; for example, length 4 and sensitivity 60
            // give 240/100 = 2.
            int clevel = Math.round(length * model.mSensitivity / 100);
            mBinding.startTv.setText(mTextArray[clevel]);
            mBinding.sensitivityBar.setPosition(clevel);
            mBinding.sensitivityBar.setPositionChangeListener(progess -> {
                // Converts the position back to a percentage; for example, position 1 of length 4
                // gives 25.
                model.mSensitivity = progess * 100 / length;
                if (model.mSensitivity == 0) {
                    // Raises zero to 1, so the lowest position stores 1 instead of 0.
                    model.mSensitivity = 1;
                }
                mBinding.startTv.setText(mTextArray[progess]);
            });
        });
    }

    public static void start(Context context, String serialNum) {
        new IntentBuilder(context, MotionSensitivityActivity.class).serialNum(serialNum).start(context);
    }

    public void onBackClick(View view) {
        getPresenter().onBackPressed(true);
    }
}
