/*
 * Screen for choosing the camera's voice character, built on PreferenceActivityTpl. It supplies a
 * CharacterSettingModel and a CharacterSettingPresenter to the template, inflates the layout and
 * hands the binding to the presenter. The save button passes the choice to the presenter. The back
 * button closes the screen without any change check. start launches the screen with the device
 * serial number attached.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.character;

import android.content.Context;
import android.view.View;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.CharacterSettingBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class CharacterSettingActivity extends PreferenceActivityTpl<NvCameraVoiceCharacterPreference>
{
    private CharacterSettingBinding mBinding;

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected CharacterSettingModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode node) {
        // The model is tied to the device node supplied by the template.
        return new CharacterSettingModel(node);
    }

    @Override
    protected CharacterSettingPresenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraVoiceCharacterPreference> model, AccountManager accountManager) {
        // getModel() is cast to CharacterSettingModel, which relies on the model being the one
        // newModel creates.
        return new CharacterSettingPresenter(this, (CharacterSettingModel)getModel(), accountManager);
    }

    @Override
    protected void onCreate(ExtrasParser parser)
    {
        // The presenter builds its adapter in setBinding, and later list updates call that
        // adapter, so the binding has to be handed over here.
        mBinding = ActivityUtils.bindContentView(this, R.layout.activity_setting_character);
        ((CharacterSettingPresenter) getPresenter()).setBinding(mBinding);
    }

    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, CharacterSettingActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }

    /**
     * Delegates saving to the presenter template's setPreference.
     */
    public void onSave(View view) {
        getPresenter().setPreference(true);
    }

    public void onBackClick(View view) {
        // Closes the screen directly, so an unsaved choice is dropped without being checked.
        finish();
    }
}
