/*
 * Gives typed access to the views of the add-device page layout, mir_home_add_device_page: a
 * RecyclerView and an NVTextView title. Every static factory either inflates that layout or
 * attaches to a view that is already inflated. All of them end in ViewDataBinding's
 * inflateInternal or bind with this same layout id, so the object returned is whatever binding the
 * data binding library produces for that layout.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class MIRHomeAddDevicePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTextView titleText;

  /**
   * The constructor only stores the views it is handed, so both final fields are set once and are
   * non-null for the binding's lifetime.
   */
  protected MIRHomeAddDevicePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, NVTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, so callers pass only the inflater,
    // the parent and attachToRoot, which keeps its usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MIRHomeAddDevicePageBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page, root, attachToRoot, component);
  }

  @NonNull
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MIRHomeAddDevicePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root gets no layout params from a parent and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<MIRHomeAddDevicePageBinding>inflateInternal(inflater, R.layout.mir_home_add_device_page, null, false, component);
  }

  public static MIRHomeAddDevicePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MIRHomeAddDevicePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MIRHomeAddDevicePageBinding)bind(component, view, R.layout.mir_home_add_device_page);
  }
}
