/*
 * Gives typed access to the views of the motion_zone_activity layout: a title bar, a preview image
 * inside a panel, a grid list of zones and a tips text. It declares no bindable variables, so the
 * static inflate and bind factories are its only behaviour beyond holding the view references.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.android.view.fitratio.FitRatioRecyclerView;
import com.melsatra.android.view.fitratio.FitRatioRelativeLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class MotionZoneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final FitRatioRelativeLayout panel;

  @NonNull
  public final FitRatioImageView previewImage;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final FitRatioRecyclerView zoneGridList;

  /**
   * Takes views already located by the subclass. The root field is a plain view reference,
   * separate from the _root argument handed to ViewDataBinding.
   */
  protected MotionZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout descriptionContainer, FitRatioRelativeLayout panel,
      FitRatioImageView previewImage, LinearLayout root, TextView tipsTv, NVTitleBar titleBar,
      FitRatioRecyclerView zoneGridList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionContainer = descriptionContainer;
    this.panel = panel;
    this.previewImage = previewImage;
    this.root = root;
    this.tipsTv = tipsTv;
    this.titleBar = titleBar;
    this.zoneGridList = zoneGridList;
  }

  @NonNull
  public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root. A null
    // root leaves it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories here use motion_zone_activity, so each returns a binding for that layout.
    return ViewDataBinding.<MotionZoneBinding>inflateInternal(inflater, R.layout.motion_zone_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static MotionZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned view detached, so the caller adds
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<MotionZoneBinding>inflateInternal(inflater, R.layout.motion_zone_activity, null, false, component);
  }

  public static MotionZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static MotionZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from motion_zone_activity instead of inflating another.
    return (MotionZoneBinding)bind(component, view, R.layout.motion_zone_activity);
  }
}
