/*
 * Device settings screen for human detection: it supplies a model and presenter to the shared
 * preference template, then binds them to the layout. Each of the two switches forwards its new
 * state to the presenter. The description text can end with a "learn more" link, which is made
 * clickable and coloured only when the model's supportLearnMore flag is set. After the views are
 * wired, the notification setting is fetched.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.preference.HumanDetectionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class HumanDetectionPreferencesActivity extends PreferenceActivityTpl<HumanDetectionPreference> {
    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent deviceSettingComponent, ExtrasParser extrasParser) throws Exception {
        // Dependency injection has to run here, before newModel and newPresenter are called, so
        // that fields such as the account manager are ready.
        deviceSettingComponent.inject(this);
    }

    @Override
    protected PreferenceModelTpl<HumanDetectionPreference> newModel(ExtrasParser extrasParser, NVLocalDeviceNode dev) {
        return new HumanDetectionPreferencesModel(this, dev, getSerialNumber());
    }

    @Override
    protected PreferencePresenterTpl<HumanDetectionPreference> newPresenter(
            ExtrasParser extrasParser, PreferenceModelTpl<HumanDetectionPreference> m, AccountManager accountManager) {
        // The presenter gets getModel() cast to HumanDetectionPreferencesModel rather than the m
        // argument, so the template's model must be the one newModel returns.
        return new HumanDetectionPreferencesPresenter(
                this,
                (HumanDetectionPreferencesModel) getModel(),
                accountManager,
                NvManagers.checkIfUpdate(this).device()
        );
    }

    @Override
    protected void onCreate(ExtrasParser extras) {
        // The cast works only if the layout root is bound by
        // HumanDetectionPreferencesActivityBinding.
        HumanDetectionPreferencesActivityBinding binding = (HumanDetectionPreferencesActivityBinding) ActivityUtils.bindContentView(
                this,
                R.layout.activity_device_lab_human_detection_preferences
        );
        HumanDetectionPreferencesModel model = (HumanDetectionPreferencesModel) getModel();
        HumanDetectionPreferencesPresenter presenter = (HumanDetectionPreferencesPresenter) getPresenter();
        binding.setModel(model);
        binding.setPresenter(presenter);
        // The description is built after setPresenter, because its click handler captures this
        // presenter.
        setDescription(binding, model, presenter);
        binding.humanDetection.setOnCheckedChangeListener((view, isChecked) -> presenter.setHumanDetectionEnabled(isChecked));
        binding.onlyHumanNotification.setOnCheckedChangeListener((view, isChecked) -> presenter.saveOnlyHumanNotification(isChecked));
        // Listeners are attached before the fetch, so when fetched values are bound to the
        // switches they may reach these listeners and the presenter.
        presenter.fetchPnsSetting();
    }

    /**
     * Appends the learn-more string to the hint and styles only the appended part, so the hint
     * stays plain text.
     */
    private void setDescription(HumanDetectionPreferencesActivityBinding binding, HumanDetectionPreferencesModel model, HumanDetectionPreferencesPresenter presenter) {
        String hint = getString(R.string.HumanDetection_Text_Hint);
        String text = hint + getString(R.string.HumanDetection_Text_LearnMore);
        // Example: a 20-character hint and a 10-character link text give start 20 and end 30, so
        // characters 20 to 29 receive the spans.
        int start = hint.length();
        int end = text.length();
        SpannableString spannableString = new SpannableString(text);
        // When the flag is off, the learn-more text is still shown, but it is neither clickable
        // nor coloured.
        if (model.supportLearnMore) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    presenter.learnMore(HumanDetectionPreferencesActivity.this);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.NV_01_Company)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.description.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        binding.description.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
