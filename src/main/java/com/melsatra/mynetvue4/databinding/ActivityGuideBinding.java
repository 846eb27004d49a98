/*
 * Declares the typed handle for the guide layout. It holds a ViewPager2 and a RadioGroup indicator
 * with three radio buttons, all exposed as final fields. There are no bindable variables, so
 * callers only inflate or bind the layout and then work with the views directly. Every overload
 * resolves R.layout.activity_guide through ViewDataBinding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melsatra.mynetvue4.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  /**
   * tab01 to tab03 are the buttons inside this indicator. Nothing in this class ties their checked
   * state to viewPager's current page.
   */
  @NonNull
  public final RadioGroup indicator;

  @NonNull
  public final AppCompatRadioButton tab01;

  @NonNull
  public final AppCompatRadioButton tab02;

  @NonNull
  public final AppCompatRadioButton tab03;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only views are passed in, because this handle has no model or presenter.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup indicator, AppCompatRadioButton tab01, AppCompatRadioButton tab02,
      AppCompatRadioButton tab03, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tab03 = tab03;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the result is added to root or only takes root's layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_guide.
   */
  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
