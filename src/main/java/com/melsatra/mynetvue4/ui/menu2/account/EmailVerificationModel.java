/*
 * Holds the observable state that the data-bound email verification screen reads: the address, a
 * styled tip, one or two button labels, whether only one button shows and whether a resend
 * countdown runs. The presenter writes these fields and sets positiveAction and negativeAction to
 * one of three action constants, which its click handlers switch on.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.text.SpannableString;

import androidx.annotation.IntDef;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmailVerificationModel {

    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<SpannableString> tip = new ObservableField<>(new SpannableString(""));
    public ObservableField<String> positiveButton = new ObservableField<>("");
    public ObservableField<String> negativeButton = new ObservableField<>("");
    public ObservableBoolean useSingleButton = new ObservableBoolean(false);
    public ObservableBoolean countingDown = new ObservableBoolean(false);

    /**
     * With SOURCE retention this only guides lint checks at compile time, so any int can still be
     * stored in the action fields at runtime.
     */
    @IntDef({ACTION_BIND_EMAIL, ACTION_CHANGE_EMAIL, ACTION_SEND_ACTIVATION_EMAIL})
    @Retention(RetentionPolicy.SOURCE)
    @interface EmailVerificationAction {}

    public static final int ACTION_BIND_EMAIL = 0;
    public static final int ACTION_CHANGE_EMAIL = 1;
    public static final int ACTION_SEND_ACTIVATION_EMAIL = 2;

    /**
     * The presenter treats 0 and 1 as unverified and 2 as verified; any other value leaves the tip
     * and buttons as they were.
     */
    public int emailState;

    // actions
    public @EmailVerificationAction int positiveAction;
    public @EmailVerificationAction int negativeAction;

    /**
     * Trimmed so that surrounding spaces never reach the tip or the update request; email starts
     * as "" and the presenter only ever sets non-null text.
     */
    public String getEmail() {
        return email.get().trim();
    }
}
