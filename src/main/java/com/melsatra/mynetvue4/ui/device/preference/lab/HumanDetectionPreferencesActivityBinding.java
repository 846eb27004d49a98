/*
 * Declares the binding for the human detection settings layout, with typed fields for the
 * description text, feedback item, two switches and title bar, plus a bindable model and
 * presenter. Each inflate and bind overload points at
 * activity_device_lab_human_detection_preferences. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated variants.
 * HumanDetectionPreferencesActivity uses the fields to set text and switch listeners.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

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
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

/**
 * The getters return the protected fields, which hold values only after a concrete subclass's
 * setModel or setPresenter has run.
 */
public abstract class HumanDetectionPreferencesActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final NvClickableItem feedBack;
    @NonNull
    public final NvSwitchItem humanDetection;
    @NonNull
    public final NvSwitchItem onlyHumanNotification;
    @NonNull
    public final NVTitleBar titleBar;
    @Bindable
    protected HumanDetectionPreferencesModel mModel;
    @Bindable
    protected HumanDetectionPreferencesPresenter mPresenter;

    protected HumanDetectionPreferencesActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView description, NvClickableItem feedBack,
        NvSwitchItem humanDetection, NvSwitchItem onlyHumanNotification, NVTitleBar titleBar) {
        // The superclass keeps the root view and uses the local field count to size its tracking
        // of observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.feedBack = feedBack;
        this.humanDetection = humanDetection;
        this.onlyHumanNotification = onlyHumanNotification;
        this.titleBar = titleBar;
    }

    public abstract void setModel(@Nullable HumanDetectionPreferencesModel model);

    @Nullable
    public HumanDetectionPreferencesModel getModel() {
        return mModel;
    }

    public abstract void setPresenter(
        @Nullable HumanDetectionPreferencesPresenter presenter);

    @Nullable
    public HumanDetectionPreferencesPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static HumanDetectionPreferencesActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the four-argument overload, which inflates
        // activity_device_lab_human_detection_preferences.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HumanDetectionPreferencesActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<HumanDetectionPreferencesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_human_detection_preferences, root, attachToRoot, component);
    }

    @NonNull
    public static HumanDetectionPreferencesActivityBinding inflate(
        @NonNull LayoutInflater inflater) {
        // The component overload inflates with a null parent and attachToRoot false, so the caller
        // must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HumanDetectionPreferencesActivityBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HumanDetectionPreferencesActivityBinding>inflateInternal(inflater, R.layout.activity_device_lab_human_detection_preferences, null, false, component);
    }

    public static HumanDetectionPreferencesActivityBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; the cast in the component overload assumes
        // the layout matches.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HumanDetectionPreferencesActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HumanDetectionPreferencesActivityBinding)bind(component, view, R.layout.activity_device_lab_human_detection_preferences);
    }
}
