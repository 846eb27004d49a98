/*
 * Connects the v6_activity_about layout to a binding that exposes four views: the appVersion text,
 * the imageLogo image, the root LinearLayout and the ClickableItem held as userTerms. Callers read
 * these through the final fields after inflating or binding. Each component-less overload fills in
 * DataBindingUtil's default component and forwards to the overload that passes
 * R.layout.v6_activity_about to ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.ClickableItem;

public abstract class V6ActivityAboutBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null. The constructor sets it once from the mapped views and
   * never reassigns it, so callers may keep the reference.
   */
  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * Holds the layout root, which the concrete binding takes from bindings[0].
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClickableItem userTerms;

  /**
   * The views arrive already cast from the mapped bindings array. Parameter order decides which
   * view lands in which field, so any reordering must match the constructor call.
   */
  protected V6ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appVersion, AppCompatImageView imageLogo, LinearLayout rootView,
      ClickableItem userTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.imageLogo = imageLogo;
    this.rootView = rootView;
    this.userTerms = userTerms;
  }

  @NonNull
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v6_activity_about, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAboutBinding>inflateInternal(inflater, R.layout.v6_activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.v6_activity_about, null, false, component)
   */
  @Deprecated
  @NonNull
  public static V6ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ActivityAboutBinding>inflateInternal(inflater, R.layout.v6_activity_about, null, false, component);
  }

  public static V6ActivityAboutBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout. The component overload supplies the layout id so
    // that the binding for this layout is chosen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static V6ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6ActivityAboutBinding)bind(component, view, R.layout.v6_activity_about);
  }
}
