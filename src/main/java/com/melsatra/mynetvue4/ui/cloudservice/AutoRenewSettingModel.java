/*
 * Holds the observable values shown on the auto-renew settings screen. Title, expiry, next charge,
 * amount and payment method are strings, and the autoRenew flag starts as false.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class AutoRenewSettingModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> expiredAt = new ObservableField<>();

    public ObservableField<String> nextCharge = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> payMethod = new ObservableField<>();

    public ObservableBoolean autoRenew = new ObservableBoolean(false);
}
