/*
 * Defines the data-binding class for the doorbell voice message dialog layout. It holds the
 * dialog's RecyclerView and three bindable values: a VoiceMessageDialogPresenter, the selected
 * voice message text and a selection index. Concrete subclasses implement the abstract setters.
 * The static inflate and bind methods create or attach an instance for
 * R.layout.dialog_doorbell_voice_message, using the default binding component unless one is
 * passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter;

public abstract class NvUiCameraLeaveAMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The getters below read these fields directly. Writes go through the abstract setters that a
   * subclass implements.
   */
  @Bindable
  protected VoiceMessageDialogPresenter mPresenter;

  @Bindable
  protected String mSelectedVoiceMessage;

  @Bindable
  protected int mSelection;

  protected NvUiCameraLeaveAMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPresenter(@Nullable VoiceMessageDialogPresenter presenter);

  @Nullable
  public VoiceMessageDialogPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setSelectedVoiceMessage(@Nullable String selectedVoiceMessage);

  @Nullable
  public String getSelectedVoiceMessage() {
    return mSelectedVoiceMessage;
  }

  public abstract void setSelection(int selection);

  public int getSelection() {
    return mSelection;
  }

  @NonNull
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated dialog layout is added to root. With a null root it is
    // inflated detached.
    return ViewDataBinding.<NvUiCameraLeaveAMessageBinding>inflateInternal(inflater, R.layout.dialog_doorbell_voice_message, root, attachToRoot, component);
  }

  @NonNull
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NvUiCameraLeaveAMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<NvUiCameraLeaveAMessageBinding>inflateInternal(inflater, R.layout.dialog_doorbell_voice_message, null, false, component);
  }

  public static NvUiCameraLeaveAMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NvUiCameraLeaveAMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the dialog layout id so the binding is created for that layout, and casts the result
    // to this class.
    return (NvUiCameraLeaveAMessageBinding)bind(component, view, R.layout.dialog_doorbell_voice_message);
  }
}
