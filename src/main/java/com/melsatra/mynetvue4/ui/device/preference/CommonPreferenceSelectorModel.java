/*
 * Abstract model base for selector screens. Subclasses provide display selections, an array of
 * preference values of type T, and a default for each. Only the device node reaches the
 * superclass; the Context argument is not kept.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public abstract class CommonPreferenceSelectorModel<P extends INvPreference, T> extends PreferenceModelTpl<P> {
    public CommonPreferenceSelectorModel(Context context, NVLocalDeviceNode node) {
        super(node);
    }

    protected abstract String[] getSelections();

    protected abstract T[] getPreferenceValues();

    protected abstract T getDefaultValue();

    protected abstract String getDefaultSelection();
}
