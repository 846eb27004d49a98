/*
 * Older screen for a single motion-detection start and stop time. The two pickers write their
 * positions into the model through listeners. setStartTimePosition and setEndTimePosition move the
 * pickers and can be called from any thread, because they post to the UI thread. Nothing is sent
 * while the pickers move. onSave sends through the presenter with true.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionTimeBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class MotionTimeActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {
    private MotionTimeBinding               mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent devSettingComponent, ExtrasParser parser) throws Exception {
        devSettingComponent.inject(this);
    }

    @Override
    protected MotionTimeModel newModel(ExtrasParser parser, NVLocalDeviceNode devNode) {
        return new MotionTimeModel(devNode);
    }

    @Override
    protected MotionTimePresenter newPresenter(ExtrasParser parser, PreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
        // Casts getModel() instead of using the model argument, so the base class must have stored
        // the model before calling this.
        return new MotionTimePresenter(this, (MotionTimeModel) getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser extrasParser) {
        this.mBinding = (MotionTimeBinding) ActivityUtils.bindContentView(this, R.layout.activity_motion_time);
        // Only the model is set on this binding. The presenter is reached through getPresenter(),
        // as in onSave.
        this.mBinding.setModel((MotionTimeModel) getModel());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initListener dereferences mBinding, which only onCreate(ExtrasParser) assigns, so it
        // relies on super.onCreate having run that hook first.
        super.onCreate(savedInstanceState);
        initListener();
    }

    public void setStartTimePosition(final int pos){
        // Posted to the UI thread because the picker view may only be changed there.
        runOnUiThread(() -> mBinding.timeSetStart.setPosition(pos));
    }

    public void setEndTimePosition(final int pos){
        runOnUiThread(() -> mBinding.timeSetEnd.setPosition(pos));
    }

    private void initListener(){
        final MotionTimeModel model = (MotionTimeModel) getModel();
        // The end picker feeds mStopTime and the start picker feeds mStartTime. Each listener
        // writes the raw position straight into the model.
        mBinding.timeSetEnd.setPositionChangeListener(position -> model.mStopTime.set(position));
        mBinding.timeSetStart.setPositionChangeListener(position -> model.mStartTime.set(position));
    }

    public static void start(Context context, String sn) {
        // The serial number is the only extra put on the intent.
        new IntentBuilder(context, MotionTimeActivity.class).serialNum(sn).start(context);
    }

    public void onSave(View view) {
        // This is where the edited times are sent. Setting a picker position does not send
        // anything.
        getPresenter().setPreference(true);
    }

    public void onBackClick(View view) {
        this.finish();
    }

}
