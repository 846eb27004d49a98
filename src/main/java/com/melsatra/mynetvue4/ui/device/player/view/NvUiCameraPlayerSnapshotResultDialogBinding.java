/*
 * Abstract binding for the snapshot-result dialog layout. It carries one view reference, the
 * FitRatioImageView, and has no bindable variables. The inflate and bind helpers pass the layout
 * resource R.layout.dialog_camera_player_snapshot_result to ViewDataBinding, and the overloads
 * without a component use DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;

public abstract class NvUiCameraPlayerSnapshotResultDialogBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view that a concrete subclass pulls out of the inflated
     * layout. It is never reassigned.
     */
    @NonNull
    public final FitRatioImageView imageView;

    /**
     * Forwards the component, the root and the count of observed local fields to ViewDataBinding
     * before storing the image view.
     */
    protected NvUiCameraPlayerSnapshotResultDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, FitRatioImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    @NonNull
    public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding typed to this class. With attachToRoot false, root is used only for
        // layout parameters.
        return ViewDataBinding.<NvUiCameraPlayerSnapshotResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_snapshot_result, root, attachToRoot, component);
    }
    @NonNull
    public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static NvUiCameraPlayerSnapshotResultDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and no attachment, so the caller places the returned root view itself.
        return ViewDataBinding.<NvUiCameraPlayerSnapshotResultDialogBinding>inflateInternal(inflater, R.layout.dialog_camera_player_snapshot_result, null, false, component);
    }
    public static NvUiCameraPlayerSnapshotResultDialogBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static NvUiCameraPlayerSnapshotResultDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class, and the cast expects a view inflated from this
        // snapshot layout.
        return (NvUiCameraPlayerSnapshotResultDialogBinding)bind(component, view, R.layout.dialog_camera_player_snapshot_result);
    }
}
