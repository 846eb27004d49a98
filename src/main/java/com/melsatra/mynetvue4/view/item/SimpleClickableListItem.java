/*
 * Pairs a display name with a value of type T and forwards clicks on its row, together with that
 * value, to a listener.
 */
package com.melsatra.mynetvue4.view.item;

import android.view.View;

import androidx.databinding.ObservableField;

public class SimpleClickableListItem<T> {
    private final SimpleClickableListItemOnClickListener<T> listener;
    private final T type;
    public ObservableField<String> name = new ObservableField<>("");   // name to display

    public SimpleClickableListItem(T type, String name, SimpleClickableListItemOnClickListener<T> listener) {
        this.type = type;
        this.name.set(name);
        this.listener = listener;
    }

    public final void onClick(View v, SimpleClickableListItem<T> item) {
        if (listener != null) {
            // v must be an NvClickableItem or the cast throws; with a null listener the click is
            // dropped.
            listener.onClick((NvClickableItem) v, item, type);
        }
    }
}
