/*
 * Gives typed access to the view_nv_title_bar layout, which has left, middle and right groups of
 * images and NVTextView labels, plus one bindable NVTitleBar2.Model. The views are set once in the
 * constructor. The model is kept in mModel, read back with getModel and changed only through the
 * abstract setModel, which the concrete subclass implements by storing the model and scheduling a
 * rebind. Instances come from the static inflate methods or from bind on an existing view, and
 * each of these passes the view_nv_title_bar layout id to the data binding library.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar2;

public abstract class ViewNvTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final NVTextView centerText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final NVTextView leftText;

  @NonNull
  public final LinearLayout leftViews;

  @NonNull
  public final RelativeLayout middleViews;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final NVTextView rightText;

  @NonNull
  public final RelativeLayout rightViews;

  /**
   * Written only by the subclass's setModel and read when bindings run; getModel returns it as is,
   * and it is null until a model is set.
   */
  @Bindable
  protected NVTitleBar2.Model mModel;

  protected ViewNvTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView centerImage, NVTextView centerText, ImageView leftImage, NVTextView leftText,
      LinearLayout leftViews, RelativeLayout middleViews, ImageView rightImage,
      NVTextView rightText, RelativeLayout rightViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerImage = centerImage;
    this.centerText = centerText;
    this.leftImage = leftImage;
    this.leftText = leftText;
    this.leftViews = leftViews;
    this.middleViews = middleViews;
    this.rightImage = rightImage;
    this.rightText = rightText;
    this.rightViews = rightViews;
  }

  /**
   * Implementations must store the model and request a rebind so that the bar's colours and icons
   * follow it; a null model is allowed.
   */
  public abstract void setModel(@Nullable NVTitleBar2.Model model);

  @Nullable
  public NVTitleBar2.Model getModel() {
    return mModel;
  }

  @NonNull
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewNvTitleBarBinding>inflateInternal(inflater, R.layout.view_nv_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNvTitleBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewNvTitleBarBinding>inflateInternal(inflater, R.layout.view_nv_title_bar, null, false, component);
  }

  public static ViewNvTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNvTitleBarBinding bind(@NonNull View view, Object component) {
    return (ViewNvTitleBarBinding)bind(component, view, R.layout.view_nv_title_bar);
  }
}
