/*
 * Declares the binding type for layout view_light_time_input, exposing its two EditTexts,
 * hourInputEt and minInputEt. A concrete subclass provides both views to the protected
 * constructor. The inflate overloads create the layout anew, while bind wraps a view that already
 * holds it. The component-free overloads delegate to DataBindingUtil's default component, and the
 * component-taking ones are marked deprecated.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewLightTimeInputBinding extends ViewDataBinding {

    @NonNull
    public final EditText hourInputEt;
    @NonNull
    public final EditText minInputEt;

    /**
     * Both EditTexts come from the subclass's view mapping, and _localFieldCount is forwarded so
     * ViewDataBinding sizes its observable slots.
     */
    protected ViewLightTimeInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText hourInputEt, EditText minInputEt
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hourInputEt = hourInputEt;
        this.minInputEt = minInputEt;
    }

    @NonNull
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root only provides layout parameters and is not changed.
        return ViewDataBinding.<ViewLightTimeInputBinding>inflateInternal(inflater, R.layout.view_light_time_input, root, attachToRoot, component);
    }
    @NonNull
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLightTimeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no container layout parameters.
        return ViewDataBinding.<ViewLightTimeInputBinding>inflateInternal(inflater, R.layout.view_light_time_input, null, false, component);
    }
    public static ViewLightTimeInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewLightTimeInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must belong to view_light_time_input, since the returned binding is cast to
        // this type.
        return (ViewLightTimeInputBinding)bind(component, view, R.layout.view_light_time_input);
    }
}
