/*
 * Abstract binding for the doorbell unlock-door dialog layout. It keeps no view references and no
 * variables. Its inflate and bind helpers resolve R.layout.dialog_doorbell_unlock_the_door through
 * ViewDataBinding, using DataBindingUtil's default component when the caller passes none.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraPlayerUnlockDoorBinding extends ViewDataBinding {

    /**
     * Only forwards to ViewDataBinding, because the layout exposes no named views.
     */
    protected NvUiCameraPlayerUnlockDoorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the unlock-door layout into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<NvUiCameraPlayerUnlockDoorBinding>inflateInternal(inflater, R.layout.dialog_doorbell_unlock_the_door, root, attachToRoot, component);
    }
    @NonNull
    public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and delegates to the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NvUiCameraPlayerUnlockDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent with no attachment, so the caller is responsible for adding the view.
        return ViewDataBinding.<NvUiCameraPlayerUnlockDoorBinding>inflateInternal(inflater, R.layout.dialog_doorbell_unlock_the_door, null, false, component);
    }
    public static NvUiCameraPlayerUnlockDoorBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static NvUiCameraPlayerUnlockDoorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the unlock-door layout named here.
        return (NvUiCameraPlayerUnlockDoorBinding)bind(component, view, R.layout.dialog_doorbell_unlock_the_door);
    }


}
