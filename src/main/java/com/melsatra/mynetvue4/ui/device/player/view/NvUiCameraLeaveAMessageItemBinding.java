/*
 * Declares the binding type for the voice message list item layout. It holds the row's position,
 * the adapter the row reads its label from, and the presenter that receives clicks. Subclasses
 * must implement the three setters, which is where dirty marking and rebind scheduling happen,
 * while the getters just return the stored fields. The static inflate and bind helpers all resolve
 * to R.layout.dialog_doorbell_voice_message_item. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that do the work.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter;

public abstract class NvUiCameraLeaveAMessageItemBinding extends ViewDataBinding {
    /**
     * Row index used two ways: with the adapter to fetch the label text, and against the
     * presenter's selection to pick the row's drawable.
     */
    @Bindable
    protected int mPosition;

    @Bindable
    protected VoiceMessageDialogPresenter.VoiceMessageAdapter mAdapter;

    @Bindable
    protected VoiceMessageDialogPresenter mPresenter;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, passed straight to
     * ViewDataBinding.
     */
    protected NvUiCameraLeaveAMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setAdapter(@Nullable VoiceMessageDialogPresenter.VoiceMessageAdapter Adapter);

    @Nullable
    public VoiceMessageDialogPresenter.VoiceMessageAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setPresenter(@Nullable VoiceMessageDialogPresenter Presenter);

    @Nullable
    public VoiceMessageDialogPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The new view is added to root only when attachToRoot is true, but root is still
        // available for the inflated view's layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (NvUiCameraLeaveAMessageItemBinding)inflateInternal(inflater,
            R.layout.dialog_doorbell_voice_message_item, root, attachToRoot, component);
    }

    @NonNull
    public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NvUiCameraLeaveAMessageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return (NvUiCameraLeaveAMessageItemBinding)inflateInternal(inflater,
            R.layout.dialog_doorbell_voice_message_item, null, false, component);
    }

    public static NvUiCameraLeaveAMessageItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NvUiCameraLeaveAMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view under this layout id and casts it to this
        // type.
        return (NvUiCameraLeaveAMessageItemBinding)bind(component, view, R.layout.dialog_doorbell_voice_message_item);
    }
}
