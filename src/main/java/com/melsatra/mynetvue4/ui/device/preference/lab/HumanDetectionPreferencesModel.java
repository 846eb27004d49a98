/*
 * Holds the observable state of the human detection preference screen for one device: whether
 * detection is on, which features the device supports, whether only-human notification is on, and
 * whether feedback and learn-more links are available. The constructor fills these from the device
 * node and app configuration. The presenter later stores the fetched push notification setting and
 * writes the toggles. The generated binding observes the public ObservableBoolean fields to show
 * and check its views.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.preference.HumanDetectionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HumanDetectionPreferencesModel extends PreferenceModelTpl<HumanDetectionPreference> {

    private static final Logger LOG = LoggerFactory.getLogger(HumanDetectionPreferencesModel.class.getSimpleName());

    /**
     * Last push notification setting the presenter fetched, null until one arrives. The presenter
     * refuses to save the only-human toggle while it is null.
     */
    private NVLocalDevicePNSSetting pnsSetting;

    public ObservableBoolean humanDetectionEnabled = new ObservableBoolean(false);

    public ObservableBoolean onlyHumanNotificationOn = new ObservableBoolean(false);

    public ObservableBoolean supportHumanDetection = new ObservableBoolean(false);

    public ObservableBoolean supportOnlyHumanNotification = new ObservableBoolean(false);

    public ObservableBoolean supportFeedback = new ObservableBoolean(false);

    /**
     * Fixed at construction from whether a learn-more URL is configured. learnMore checks it
     * before opening the page.
     */
    final boolean supportLearnMore;

    public HumanDetectionPreferencesModel(Context context, NVLocalDeviceNode device, String serialNumber) {
        super(device, serialNumber);
        supportLearnMore = !TextUtils.isEmpty(NVAppConfig.getHumanDetectionUrl());
        // Feedback and learn-more availability are set before the device check, so they hold even
        // when no device node is given.
        supportFeedback.set(!TextUtils.isEmpty(context.getString(R.string.email_lab_features_feedback)));

        // Without a device, the support flags and switch states keep their false defaults, so the
        // binding hides the detection items.
        if (device == null) {
            LOG.error("device nil for {}", serialNumber);
            return;
        }
        humanDetectionEnabled.set(device.humanDetectionEnabled);
        // supportOnlyHumanNotification comes from device.supportHumanDetection() and
        // supportHumanDetection from device.supportLabFeaturesHumanDetection(). The binding shows
        // the detection switch by the latter and the only-human switch by the former.
        supportOnlyHumanNotification.set(device.supportHumanDetection());
        supportHumanDetection.set(device.supportLabFeaturesHumanDetection());
    }

    void setPnsSetting(NVLocalDevicePNSSetting pnsSetting) {
        this.pnsSetting = pnsSetting;
    }

    NVLocalDevicePNSSetting getPnsSetting() {
        return pnsSetting;
    }

    public void setHumanDetectionEnabled(boolean humanDetectionEnabled) {
        setHumanDetectionEnabled(humanDetectionEnabled, true);
    }

    /**
     * Always updates the observable the switch is bound to. With commit true it also writes the
     * value into the base class's device node, skipping that when the node is null. The presenter
     * passes false while a send is pending and true once the result is known.
     */
    public void setHumanDetectionEnabled(boolean humanDetectionEnabled, boolean commit) {
        this.humanDetectionEnabled.set(humanDetectionEnabled);

        if(commit) {
            NVLocalDeviceNode device = getDevice();
            if(device != null) {
                device.setHumanDetectionEnabled(humanDetectionEnabled);
                LOG.debug("humanDetectionEnabled:{}, onlyHumanNotificationOn:{}", humanDetectionEnabled, onlyHumanNotificationOn.get());
            }
        }
    }
}
