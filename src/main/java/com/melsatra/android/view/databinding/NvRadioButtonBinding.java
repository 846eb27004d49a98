/*
 * Abstract binding for the radio button layout, exposing its state button and holding a radio
 * button model. Subclasses implement setModel to store the model and schedule a rebind, while
 * getModel only returns what was stored. The inflate and bind overloads all end in the data
 * binding library's calls with R.layout.nv_radio_button, using the default binding component when
 * none is given, and cast the result to this type.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;
import com.melsatra.android.view.radio.NvRadioButtonModel;

public abstract class NvRadioButtonBinding extends ViewDataBinding {
    /**
     * State button backing the radio item, set once by the constructor and never null.
     */
    @NonNull
    public final NVStateButton nvRadioButton;
    /**
     * Bound model, null until setModel runs; written only by the subclass's setModel.
     */
    @Bindable
    protected NvRadioButtonModel mModel;

    protected NvRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NVStateButton nvRadioButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nvRadioButton = nvRadioButton;
    }
    /**
     * Implementations store the model and request a rebind; null is allowed.
     */
    public abstract void setModel(@Nullable NvRadioButtonModel model);
    @Nullable
    public NvRadioButtonModel getModel() {
        return mModel;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static NvRadioButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attach is true the inflated root is added to viewGroup; otherwise viewGroup only
     * supplies layout parameters.
     */
    public static NvRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach) {
        return inflate(inflater, viewGroup, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvRadioButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach, Object component) {
        return (NvRadioButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nv_radio_button, viewGroup, attach, component);
    }
    @Deprecated
    public static NvRadioButtonBinding inflate(LayoutInflater inflater, Object component) {
        return (NvRadioButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.nv_radio_button, null, false, component);
    }
    /**
     * Wraps a view already inflated from the radio button layout rather than inflating a new one.
     */
    public static NvRadioButtonBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NvRadioButtonBinding bind(View view, Object component) {
        return (NvRadioButtonBinding)bind(component, view, R.layout.nv_radio_button);
    }
}
