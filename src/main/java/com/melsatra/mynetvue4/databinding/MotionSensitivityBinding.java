package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.TimeSetSeekBar;

/**
 * Binding for the motion sensitivity screen; it has no variables, only the seek bar and a label.
 */
public abstract class MotionSensitivityBinding extends ViewDataBinding {

    @NonNull
    public final TimeSetSeekBar sensitivityBar;
    @NonNull
    public final TextView startTv;

    protected MotionSensitivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TimeSetSeekBar sensitivityBar, TextView startTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sensitivityBar = sensitivityBar;
        this.startTv = startTv;
    }
    @NonNull
    public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param root An optional root view that will be the parent of the binding root view
     * @param attachToRoot true if the inflated binding layout should be attached to the root view;
     *                     false otherwise
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The MotionSensitivityBinding for the view
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
        , @Nullable Object bindingComponent) {
        // The layout is motion_sensitivity_activity, whose name differs from this class name.
        return (MotionSensitivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.motion_sensitivity_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param inflater The LayoutInflater used to inflate the binding layout
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The MotionSensitivityBinding for the view
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static MotionSensitivityBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller must attach the root.
        return (MotionSensitivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.motion_sensitivity_activity,
            null, false, bindingComponent);
    }
    @NonNull
    public static MotionSensitivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     * @param view The view to use as the root of the binding layout
     * @param bindingComponent The DataBindingComponent to use with this binding (Deprecated)
     * @return The MotionSensitivityBinding for the view
     * @deprecated Use {@link #bind(View)}
     */
    @NonNull
    @Deprecated
    public static MotionSensitivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of motion_sensitivity_activity for the cast to hold.
        return (MotionSensitivityBinding)bind(bindingComponent, view, R.layout.motion_sensitivity_activity);
    }
}
