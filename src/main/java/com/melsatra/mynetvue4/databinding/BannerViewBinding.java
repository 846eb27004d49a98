/*
 * Exposes the banner_view layout as two typed fields, a TextView and a ViewPager, with no bindable
 * variables. The inflate overloads and bind resolve R.layout.banner_view through ViewDataBinding.
 * Those without a component argument pass DataBindingUtil's default component to the deprecated
 * ones.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.mynetvue4.R;

/**
 * Binding for the banner_view layout: the banner pager and the "see less often" text.
 */
public abstract class BannerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView seeLessOften;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order is seeLessOften then viewPager; a subclass must pass the views in that order.
   */
  protected BannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView seeLessOften,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeLessOften = seeLessOften;
    this.viewPager = viewPager;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<BannerViewBinding>inflateInternal(inflater, R.layout.banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<BannerViewBinding>inflateInternal(inflater, R.layout.banner_view, null, false, component);
  }

  public static BannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a banner_view root; the result is cast to this type.
    return (BannerViewBinding)bind(component, view, R.layout.banner_view);
  }
}
