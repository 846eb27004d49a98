/*
 * Abstract binding for the dialog common button layout, exposing a state button and a divider
 * view. The inflate overloads and bind overloads all end in the data binding library's inflate or
 * bind call with R.layout.dialog_common_button, supplying the default binding component when the
 * caller gives none, and cast the result to this type.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;

public abstract class DialogCommonButtonBinding extends ViewDataBinding {
    /**
     * Button view of the layout, set once by the constructor and never null.
     */
    @NonNull
    public final NVStateButton button;
    /**
     * Divider view shown beside the button, set once by the constructor.
     */
    @NonNull
    public final View divider;

    protected DialogCommonButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NVStateButton button, View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.divider = divider;
    }
    /**
     * Inflates with no parent and without attaching.
     */
    public static DialogCommonButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attach is true the inflated root is added to viewGroup; otherwise viewGroup only
     * supplies layout parameters.
     */
    public static DialogCommonButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach) {
        return inflate(inflater, viewGroup, attach, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attach, Object component) {
        return (DialogCommonButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_button, viewGroup, attach, component);
    }
    @Deprecated
    public static DialogCommonButtonBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and false for attach.
        return (DialogCommonButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_button, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static DialogCommonButtonBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCommonButtonBinding bind(View view, Object component) {
        return (DialogCommonButtonBinding)bind(component, view, R.layout.dialog_common_button);
    }
}
