/*
 * Bindable state for the socket home screen: the switch, ownership and online flags start false
 * and the countdown text starts null until the activity fills them.
 */
package com.melsatra.mynetvue4.ui.esp;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class SocketHomeModel {

    public ObservableBoolean    on                  = new ObservableBoolean(false);
    public ObservableBoolean    owner               = new ObservableBoolean(false);
    public ObservableBoolean    online              = new ObservableBoolean(false);
    public ObservableField<String>
                                countdownText       = new ObservableField<>();
}
