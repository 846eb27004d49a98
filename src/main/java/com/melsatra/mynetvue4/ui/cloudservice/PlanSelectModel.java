package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * Page state of the plan selection: the service's name and description, the discount tip and
 * the auto-renew choice shared by the packages.
 */
public class PlanSelectModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> desc = new ObservableField<>("");
    public final ObservableField<String> discountTips = new ObservableField<>("");
    /**
     * Both flags start hidden, so the tip and the auto-renew switch appear only after something
     * sets them.
     */
    public final ObservableBoolean discountTipsVisible = new ObservableBoolean(false);
    public final ObservableBoolean autoRenewVisible = new ObservableBoolean(false);
    public final ObservableBoolean autoRenew = new ObservableBoolean(false);
}
