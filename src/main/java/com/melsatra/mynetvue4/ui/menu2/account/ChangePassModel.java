/*
 * Holds four observable strings for the password screen. Each starts as an empty string rather
 * than null, and the activity writes tips in onCreate.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import androidx.databinding.ObservableField;

public class ChangePassModel {

    public final ObservableField<String> oldPass = new ObservableField<>("");
    public final ObservableField<String> newPass = new ObservableField<>("");
    public final ObservableField<String> confirmPass = new ObservableField<>("");
    public final ObservableField<String> tips = new ObservableField<>("");
}
