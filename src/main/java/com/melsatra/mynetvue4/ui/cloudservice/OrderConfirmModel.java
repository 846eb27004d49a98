/*
 * Observable values for the order confirmation layout: text values that OrderConfirmActivity
 * fills, plus agree and autoRenew flags that both start false.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class OrderConfirmModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> startAt = new ObservableField<>();
    public ObservableField<String> endAt = new ObservableField<>();
    public ObservableField<String> chargeTime = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableBoolean agree = new ObservableBoolean(false);
    public ObservableBoolean autoRenew = new ObservableBoolean(false);
}
