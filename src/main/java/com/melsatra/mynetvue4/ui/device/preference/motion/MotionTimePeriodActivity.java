/*
 * Shows the editor for one timer period of the motion-detection preference
 * (`NvCameraMotion2Preference`) on top of the shared time-period activity base. It supplies the
 * hooks that base class needs: dependency injection of this activity, then a
 * `MotionTimePeriodModel` and a `MotionTimePeriodPresenter` bound to this activity. The static
 * `start` launches the screen with a device serial number and a timer record index carried as
 * intent extras.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodActivity;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class MotionTimePeriodActivity extends CommonTimePeriodActivity<NvCameraMotion2Preference> {

    @Override
    protected void onDeviceSettingComponentBuilt(@NonNull DeviceSettingComponent deviceSettingComponent, @NonNull final ExtrasParser parser)
            throws Exception {
        // Injection goes through the device-setting component, so the injected fields are filled
        // before the model or presenter is used.
        deviceSettingComponent.inject(this);
    }

    @Override
    protected PreferenceModelTpl<NvCameraMotion2Preference> newModel(@NonNull final ExtrasParser parser, @NonNull final NVLocalDeviceNode deviceNode) {
        // The model keeps this activity as its context together with the device node taken from
        // the extras.
        return new MotionTimePeriodModel(this, deviceNode);
    }

    @Override
    protected PreferencePresenterTpl<NvCameraMotion2Preference> newPresenter(@NonNull final ExtrasParser parser,
                                                                          @NonNull final PreferenceModelTpl<NvCameraMotion2Preference> model,
                                                                          @NonNull final AccountManager accountManager) {
        // The model argument is ignored in favour of `getModel()`, cast to
        // `MotionTimePeriodModel`. The cast only holds while `getModel()` returns the object made
        // by `newModel` above; any other model type would raise `ClassCastException` here.
        return new MotionTimePeriodPresenter(this, (MotionTimePeriodModel)getModel(), accountManager);
    }

    @Override
    protected String getBackText() {
        // The back label shows the motion time setting title string rather than a generic back
        // text.
        return getString(R.string.MotionTimeSetting_Text_Title);
    }

    public static void start(@NonNull final Context ctx, @NonNull final String serialNumber, final int timerRecordIndex) {
        // The serial number and index are put on the intent by `IntentBuilder`, which also starts
        // the activity from the given context.
        new IntentBuilder(ctx, MotionTimePeriodActivity.class).serialNum(serialNumber).timerRecordIndex((timerRecordIndex)).start(ctx);
    }
}
