/*
 * Binding type for the light timer settings layout, exposing the title bar and the two timer items
 * as final view fields. Every inflate and bind factory ends in a ViewDataBinding call with layout
 * activity_device_light_timer_settings. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(). The concrete view lookup lives in
 * DeviceLightTimerSettingsActivityBindingImpl, which passes the found views into the constructor.
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public abstract class DeviceLightTimerSettingsActivityBinding extends ViewDataBinding {
    public final NvClickableItem itemManualTimer;
    public final NvClickableItem itemPirTimer;
    public final NVTitleBar titleBar;

    /**
     * The three views arrive already resolved from the layout, and _localFieldCount is the number
     * of observed fields the subclass tracks.
     */
    protected DeviceLightTimerSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, NvClickableItem itemManualTimer, NvClickableItem itemPirTimer, NVTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemManualTimer = itemManualTimer;
        this.itemPirTimer = itemPirTimer;
        this.titleBar = titleBar;
    }

    public static DeviceLightTimerSettingsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceLightTimerSettingsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot pass straight through, and the cast relies on the layout resolving
        // to this binding type.
        return (DeviceLightTimerSettingsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_light_timer_settings, root, attachToRoot, component);
    }

    public static DeviceLightTimerSettingsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceLightTimerSettingsActivityBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (DeviceLightTimerSettingsActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_light_timer_settings, null, false, component);
    }

    public static DeviceLightTimerSettingsActivityBinding bind(View view) {
        // Binds an already inflated view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceLightTimerSettingsActivityBinding bind(View view, Object component) {
        // The view must come from this layout for the cast to succeed.
        return (DeviceLightTimerSettingsActivityBinding)bind(component, view, R.layout.activity_device_light_timer_settings);
    }
}
