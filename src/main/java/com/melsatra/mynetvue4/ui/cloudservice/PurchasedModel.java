/*
 * Observable values that a purchased-service screen binds to: service name, expiry date text, and
 * the auto-renew, trial and expired flags, all filled by PurchasedActivity. The text fields stay
 * null until set.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class PurchasedModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> fullTitle = new ObservableField<>();
    public ObservableField<String> expiredAt = new ObservableField<>();
    public ObservableBoolean autoRenew = new ObservableBoolean(false);
    public ObservableBoolean isTrial = new ObservableBoolean(false);
    public ObservableBoolean isExpired = new ObservableBoolean(false);

    public PurchasedModel() {
    }
}
