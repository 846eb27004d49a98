/*
 * Declares the typed handle for the general settings layout. It exposes sixteen views as final
 * fields and holds a GeneralSettingModel and a GeneralSettingPresenter for the layout's
 * expressions. Every inflate and bind overload resolves R.layout.activity_general_settings through
 * ViewDataBinding, which yields the concrete subclass that supplies setModel and setPresenter.
 * Screen code reaches the switch, clickable and seek-bar items through these fields.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingModel;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;
import com.melsatra.mynetvue4.view.item.NvSeekBarItem;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

public abstract class ActivityGeneralSettingsBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so every one of these
   * views must exist in the layout.
   */
  @NonNull
  public final NvSwitchItem doorbellNotification;

  @NonNull
  public final NvSwitchItem flip;

  @NonNull
  public final NvClickableItem itemDeviceInfo;

  @NonNull
  public final NvClickableItem labFeatures;

  @NonNull
  public final NvSwitchItem ldc;

  @NonNull
  public final NvSwitchItem motionNotification;

  @NonNull
  public final NvSwitchItem onlyHumanNotification;

  @NonNull
  public final NvSwitchItem pinnedAtTop;

  @NonNull
  public final NvClickableItem reboot;

  @NonNull
  public final NvSwitchItem sleep;

  @NonNull
  public final NvSeekBarItem speakerVolume;

  @NonNull
  public final NvSwitchItem startUpTone;

  @NonNull
  public final NvSwitchItem statusLight;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvSwitchItem videoCodec;

  @NonNull
  public final NvSwitchItem watermark;

  /**
   * Java leaves this null until it is assigned, so getModel can return null before setModel has
   * run.
   */
  @Bindable
  protected GeneralSettingModel mModel;

  /**
   * Also null until set, so any use of getPresenter must allow for null.
   */
  @Bindable
  protected GeneralSettingPresenter mPresenter;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout. A
   * subclass must pass each view into its matching slot, and swapping two adjacent NvSwitchItem
   * arguments would still compile.
   */
  protected ActivityGeneralSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NvSwitchItem doorbellNotification, NvSwitchItem flip,
      NvClickableItem itemDeviceInfo, NvClickableItem labFeatures, NvSwitchItem ldc,
      NvSwitchItem motionNotification, NvSwitchItem onlyHumanNotification,
      NvSwitchItem pinnedAtTop, NvClickableItem reboot, NvSwitchItem sleep,
      NvSeekBarItem speakerVolume, NvSwitchItem startUpTone, NvSwitchItem statusLight,
      NVTitleBar titleBar, NvSwitchItem videoCodec, NvSwitchItem watermark) {
    // The base class must be initialized before the fields are assigned. _localFieldCount sizes
    // its observable tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.doorbellNotification = doorbellNotification;
    this.flip = flip;
    this.itemDeviceInfo = itemDeviceInfo;
    this.labFeatures = labFeatures;
    this.ldc = ldc;
    this.motionNotification = motionNotification;
    this.onlyHumanNotification = onlyHumanNotification;
    this.pinnedAtTop = pinnedAtTop;
    this.reboot = reboot;
    this.sleep = sleep;
    this.speakerVolume = speakerVolume;
    this.startUpTone = startUpTone;
    this.statusLight = statusLight;
    this.titleBar = titleBar;
    this.videoCodec = videoCodec;
    this.watermark = watermark;
  }

  /**
   * Abstract because the subclass has to record the change and schedule a rebind as well as store
   * the value.
   */
  public abstract void setModel(@Nullable GeneralSettingModel model);

  @Nullable
  public GeneralSettingModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable GeneralSettingPresenter presenter);

  @Nullable
  public GeneralSettingPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated view is added to
   * root or only takes its layout parameters.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGeneralSettingsBinding>inflateInternal(inflater, R.layout.activity_general_settings, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The overload's cast assumes the view was inflated from
   * activity_general_settings.
   */
  public static ActivityGeneralSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeneralSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGeneralSettingsBinding)bind(component, view, R.layout.activity_general_settings);
  }
}
