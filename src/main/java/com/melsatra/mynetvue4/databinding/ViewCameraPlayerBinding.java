/*
 * Gives typed access to the seven views of the camera player layout, together with the
 * CameraPlayerModel and CameraPlayerPresenter bound to them. Instances come from inflating
 * R.layout.view_camera_player or from binding an existing view of that layout. Overloads that lack
 * a component argument forward DataBindingUtil's default component. Subclasses implement setModel
 * and setPresenter, which store the value and schedule a refresh; the getters only return what was
 * last stored, which is null until set.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel;
import com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;

public abstract class ViewCameraPlayerBinding extends ViewDataBinding {

    // Holding Variables
    @Nullable
    @Bindable
    protected CameraPlayerModel mModel;

    // Holding Presenter Objects
    @Nullable
    @Bindable
    protected CameraPlayerPresenter mPresenter;

    /**
     * These view references are assigned once in the constructor; container is the layout root and
     * the other six views lie inside it.
     */
    @NonNull
    public final VideoViewContainer container;
    @NonNull
    public final OSDView osdView;
    @NonNull
    public final RecordingView recordingView;
    @NonNull
    public final android.widget.LinearLayout retryView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtMessage;
    @NonNull
    public final VideoLoadingView videoLoading;
    /**
     * The subclass finds this view by its id rather than from a tag and never sets any of its
     * properties.
     */
    @NonNull
    public final com.melsatra.client.player.VideoView videoView;

    /**
     * The subclass passes in the seven views after mapping the inflated tree; _localFieldCount is
     * the number of observable fields it watches.
     */
    protected ViewCameraPlayerBinding(Object _bindingComponent
            , View _root
            , int _localFieldCount
            , VideoViewContainer container
            , OSDView osdView
            , RecordingView recordingView
            , android.widget.LinearLayout retryView
            , androidx.appcompat.widget.AppCompatTextView txtMessage
            , VideoLoadingView videoLoading
            , com.melsatra.client.player.VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.osdView = osdView;
        this.recordingView = recordingView;
        this.retryView = retryView;
        this.txtMessage = txtMessage;
        this.videoLoading = videoLoading;
        this.videoView = videoView;
    }

    public abstract void setModel(@Nullable CameraPlayerModel model);
    public @Nullable CameraPlayerModel getModel() { return mModel; }
    /**
     * The presenter is not used to fill any view; the subclass's retry click listener reads it
     * only when a click happens.
     */
    public abstract void setPresenter(@Nullable CameraPlayerPresenter presenter);
    public @Nullable CameraPlayerPresenter getPresenter() { return mPresenter; }

    public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup viewGroup
            , boolean attachToRoot
            , @Nullable Object component) {
        // attachToRoot true adds the inflated root to viewGroup; otherwise viewGroup only supplies
        // layout parameters.
        return ViewDataBinding.<ViewCameraPlayerBinding>inflateInternal(inflater, R.layout.view_camera_player, viewGroup, attachToRoot, component);
    }
    @NonNull
    public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCameraPlayerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflated with no parent and not attached, so the caller must add the root view itself.
        return ViewDataBinding.<ViewCameraPlayerBinding>inflateInternal(inflater, R.layout.view_camera_player, null, false, component);
    }
    public static ViewCameraPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCameraPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is created, so the cast assumes view is the root of
        // view_camera_player.
        return (ViewCameraPlayerBinding)bind(component, view, R.layout.view_camera_player);
    }
}
