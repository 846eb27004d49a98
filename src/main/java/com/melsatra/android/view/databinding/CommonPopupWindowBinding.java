/*
 * Gives typed access to the cancel button, list and title of the common_popup_window layout, and
 * holds a bindable popup window model. The inflate and bind factories use that layout id and fall
 * back to DataBindingUtil's default component when none is given. setModel is left to a concrete
 * subclass, and getModel returns whatever that subclass stored in mModel, or null before any model
 * is set.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;
import com.melsatra.android.window.CommonPopupWindow;

public abstract class CommonPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final NVStateButton cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  protected CommonPopupWindow.CommonPopupWindowModel mModel;

  protected CommonPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVStateButton cancel, RecyclerView recyclerView, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Implementations must store Model in mModel, or getModel will not return it.
   */
  public abstract void setModel(@Nullable CommonPopupWindow.CommonPopupWindowModel Model);

  @Nullable
  public CommonPopupWindow.CommonPopupWindowModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands over to the deprecated overload with the default component, so both routes reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated popup content is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<CommonPopupWindowBinding>inflateInternal(inflater, R.layout.common_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the content detached, so its root layout attributes are
    // not resolved against any parent.
    return ViewDataBinding.<CommonPopupWindowBinding>inflateInternal(inflater, R.layout.common_popup_window, null, false, component);
  }

  public static CommonPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from common_popup_window.
    return (CommonPopupWindowBinding)bind(component, view, R.layout.common_popup_window);
  }
}
