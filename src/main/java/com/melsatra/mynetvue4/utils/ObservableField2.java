/*
 * Setting the very same reference notifies observers again instead of being ignored; a different
 * reference, even one equal by equals(), is stored and notified through the superclass.
 */
package com.melsatra.mynetvue4.utils;

import androidx.databinding.ObservableField;

public class ObservableField2<T> extends ObservableField<T> {
    static final long serialVersionUID = 1L;

    public ObservableField2(T value) {
        super(value);
    }

    public ObservableField2() {
        super();
    }

    @Override
    public void set(T value) {
        if (value != get()) {
            super.set(value);
        } else {
            notifyChange();
        }
    }
}
