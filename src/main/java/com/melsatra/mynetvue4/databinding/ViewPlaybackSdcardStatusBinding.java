/*
 * Gives typed access to the view_playback_sdcard_status layout, whose one named view is a
 * BottomButtonsPanel, together with a bindable PlaybackSdcardStatusViewModel. The panel is set
 * once in the constructor. The model lives in mPanelModel, is read with getPanelModel and is
 * changed only through the abstract setPanelModel, which a concrete subclass implements. Instances
 * come from the inflate and bind methods, and each of these passes the layout id to the data
 * binding library.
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

import com.melsatra.android.view.BottomButtonsPanel;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel;

public abstract class ViewPlaybackSdcardStatusBinding extends ViewDataBinding {
  @NonNull
  public final BottomButtonsPanel sdcardInstructionBottomPanel;

  /**
   * Null until setPanelModel is called; getPanelModel returns it unchanged.
   */
  @Bindable
  protected PlaybackSdcardStatusViewModel mPanelModel;

  protected ViewPlaybackSdcardStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomButtonsPanel sdcardInstructionBottomPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sdcardInstructionBottomPanel = sdcardInstructionBottomPanel;
  }

  /**
   * Accepts null; the concrete subclass decides how the layout reacts to the new model.
   */
  public abstract void setPanelModel(@Nullable PlaybackSdcardStatusViewModel panelModel);

  @Nullable
  public PlaybackSdcardStatusViewModel getPanelModel() {
    return mPanelModel;
  }

  @NonNull
  public static ViewPlaybackSdcardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackSdcardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewPlaybackSdcardStatusBinding>inflateInternal(inflater, R.layout.view_playback_sdcard_status, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlaybackSdcardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackSdcardStatusBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ViewPlaybackSdcardStatusBinding>inflateInternal(inflater, R.layout.view_playback_sdcard_status, null, false, component);
  }

  public static ViewPlaybackSdcardStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackSdcardStatusBinding bind(@NonNull View view, Object component) {
    // The view should be the root of a view_playback_sdcard_status hierarchy, because this layout
    // id tells the library which binding to build.
    return (ViewPlaybackSdcardStatusBinding)bind(component, view, R.layout.view_playback_sdcard_status);
  }
}
