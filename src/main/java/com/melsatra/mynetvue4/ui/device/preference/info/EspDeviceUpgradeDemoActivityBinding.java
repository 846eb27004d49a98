/*
 * Declares the binding for the upgrade demo layout, with typed fields for its input box, hotspot
 * item, title bar and log text, plus a bindable model and presenter. Every inflate and bind
 * overload resolves to activity_esp_device_upgrade_demo. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

/**
 * A concrete subclass implements setModel and setPresenter; the getters here only return the
 * stored fields, which stay null until those setters run.
 */
public abstract class EspDeviceUpgradeDemoActivityBinding extends ViewDataBinding {
    @NonNull
    public final NVEditText input;
    @NonNull
    public final NvClickableItem itemConnectHotspot;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final AppCompatTextView txtLog;
    @Bindable
    protected EspDeviceUpgradeDemoActivity.Model mModel;
    @Bindable
    protected EspDeviceUpgradeDemoActivity.Presenter mPresenter;

    protected EspDeviceUpgradeDemoActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NVEditText input, NvClickableItem itemConnectHotspot,
        NVTitleBar titleBar, AppCompatTextView txtLog) {
        // The local field count tells the base class how many observable fields it must track.
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.itemConnectHotspot = itemConnectHotspot;
        this.titleBar = titleBar;
        this.txtLog = txtLog;
    }

    public abstract void setModel(@Nullable EspDeviceUpgradeDemoActivity.Model model);

    @Nullable
    public EspDeviceUpgradeDemoActivity.Model getModel() {
        return mModel;
    }

    public abstract void setPresenter(
        @Nullable EspDeviceUpgradeDemoActivity.Presenter presenter);

    @Nullable
    public EspDeviceUpgradeDemoActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static EspDeviceUpgradeDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need no binding component of their own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EspDeviceUpgradeDemoActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<EspDeviceUpgradeDemoActivityBinding>inflateInternal(inflater, R.layout.activity_esp_device_upgrade_demo, root, attachToRoot, component);
    }

    @NonNull
    public static EspDeviceUpgradeDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with a null parent and attachToRoot
        // false, so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EspDeviceUpgradeDemoActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<EspDeviceUpgradeDemoActivityBinding>inflateInternal(inflater, R.layout.activity_esp_device_upgrade_demo, null, false, component);
    }

    public static EspDeviceUpgradeDemoActivityBinding bind(@NonNull View view) {
        // Use this on a view already inflated from activity_esp_device_upgrade_demo; the cast
        // assumes the view's layout matches.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EspDeviceUpgradeDemoActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (EspDeviceUpgradeDemoActivityBinding)bind(component, view, R.layout.activity_esp_device_upgrade_demo);
    }
}
