/*
 * Abstract binding for the recording-result dialog layout. It exposes the FitRatioImageView and a
 * bindable duration string whose setter a generated subclass implements. The static inflate and
 * bind helpers all pass the same layout resource to ViewDataBinding. The overloads that take no
 * component fill it in with DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraPlayerRecordingResultDialogBinding extends ViewDataBinding {
    /**
     * Filled once by the subclass constructor from the binding slot that maps to R.id.imageView.
     */
    @NonNull
    public final FitRatioImageView imageView;
    /**
     * Holds the last value given to setDuration; getDuration returns it, and it stays null until
     * the first set.
     */
    @Bindable
    protected String mDuration;

    protected NvUiCameraPlayerRecordingResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FitRatioImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    /**
     * The subclass stores the value, marks it dirty and schedules a rebind that pushes it into the
     * layout's text view.
     */
    public abstract void setDuration(@Nullable String duration);

    public String getDuration() {
        return mDuration;
    }
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so that callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_camera_player_recording_result into root,
        // attaching it only when attachToRoot is true, and returns the binding typed to this
        // class.
        return ViewDataBinding.<NvUiCameraPlayerRecordingResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_recording_result, root, attachToRoot, component);
    }
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NvUiCameraPlayerRecordingResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy.
        return ViewDataBinding.<NvUiCameraPlayerRecordingResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_recording_result, null, false, component);
    }
    public static NvUiCameraPlayerRecordingResultDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static NvUiCameraPlayerRecordingResultDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from this same layout, which the layout id
        // passed here selects.
        return (NvUiCameraPlayerRecordingResultDialogBinding)bind(component, view, R.layout.dialog_camera_player_recording_result);
    }
}
