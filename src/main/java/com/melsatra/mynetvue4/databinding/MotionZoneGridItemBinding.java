/*
 * Gives typed access to one grid cell of the motion-zone list: a RelativeLayout root and a
 * CheckBox. It holds three bindable inputs: the cell's index, an enable flag, and a map from index
 * to on/off. The subclass combines these to check the box and label the cell. Static inflate and
 * bind factories create the binding for the motion_zone_grid_item layout.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class MotionZoneGridItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CheckBox zoneBox;

  /**
   * Boxed, so it may be null. The subclass unboxes null as 0 when it looks up the map.
   */
  @Bindable
  protected Integer mIndex;

  @Bindable
  protected boolean mEnable;

  /**
   * Keyed by cell index. A cell reads and writes only the entry at its own mIndex.
   */
  @Bindable
  protected ObservableMap<Integer, Boolean> mDataMap;

  protected MotionZoneGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, CheckBox zoneBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.zoneBox = zoneBox;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setEnable(boolean enable);

  public boolean getEnable() {
    return mEnable;
  }

  public abstract void setDataMap(@Nullable ObservableMap<Integer, Boolean> dataMap);

  @Nullable
  public ObservableMap<Integer, Boolean> getDataMap() {
    return mDataMap;
  }

  @NonNull
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the cell is added to root. Otherwise it stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MotionZoneGridItemBinding>inflateInternal(inflater, R.layout.motion_zone_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MotionZoneGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the cell's root without a parent.
    return ViewDataBinding.<MotionZoneGridItemBinding>inflateInternal(inflater, R.layout.motion_zone_grid_item, null, false, component);
  }

  public static MotionZoneGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MotionZoneGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from motion_zone_grid_item.
    return (MotionZoneGridItemBinding)bind(component, view, R.layout.motion_zone_grid_item);
  }
}
