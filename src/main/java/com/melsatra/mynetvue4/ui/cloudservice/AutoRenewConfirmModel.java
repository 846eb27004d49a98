/*
 * Holds the observable strings and flag that the auto-renew confirmation layout binds to.
 * AutoRenewConfirmActivity.updateInfo fills title, startAt, chargeTime, amount and payMethod, and
 * agree starts as false.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class AutoRenewConfirmModel {

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> startAt = new ObservableField<>();

    public ObservableField<String> chargeTime = new ObservableField<>();
    public ObservableField<String> amount = new ObservableField<>();
    public ObservableField<String> payMethod = new ObservableField<>();

    public ObservableBoolean agree = new ObservableBoolean(false);
}
