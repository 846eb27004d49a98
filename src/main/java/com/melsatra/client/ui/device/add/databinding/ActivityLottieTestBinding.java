/*
 * Holds the three views of the activity_lottie_test layout: a LottieAnimationView and two
 * NVStateButton views. It also offers static factories that either inflate that layout or bind an
 * existing view to it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_lottie_test.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityLottieTestBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final NVStateButton pickKeyPath;

  @NonNull
  public final NVStateButton pickLottieFile;

  /**
   * The views are final and assigned once here. _localFieldCount is passed to the base class as
   * the number of observable fields a subclass tracks.
   */
  protected ActivityLottieTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottie, NVStateButton pickKeyPath, NVStateButton pickLottieFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.pickKeyPath = pickKeyPath;
    this.pickLottieFile = pickLottieFile;
  }

  @NonNull
  public static ActivityLottieTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the public overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout., parent, attachToParent, component)
   */
  @Deprecated
  @NonNull
  public static ActivityLottieTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLottieTestBinding>inflateInternal(inflater, R.layout.activity_lottie_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLottieTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout., null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityLottieTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any parent.
    return ViewDataBinding.<ActivityLottieTestBinding>inflateInternal(inflater, R.layout.activity_lottie_test, null, false, component);
  }

  public static ActivityLottieTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLottieTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against the layout id and casts the result to this type.
    return (ActivityLottieTestBinding)bind(component, view, R.layout.activity_lottie_test);
  }
}
