/*
 * Declares the typed binding for the service type selection layout: a RecyclerView, a title bar
 * and a bindable ServiceListModel. The inflate overloads without a component add the default
 * component and reach inflateInternal with R.layout.activity_select_service_type. The bind
 * overloads attach to a view that is already inflated. setModel is abstract, so the concrete
 * subclass decides what storing a model does.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivitySelectServiceTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Both view fields are final and set once. _localFieldCount sizes the base class's observable
   * listener slots.
   */
  protected ActivitySelectServiceTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Abstract; the implementation only stores the model, because the layout has no expression that
   * reads it.
   */
  public abstract void setModel(@Nullable ServiceListModel Model);

  @Nullable
  public ServiceListModel getModel() {
    // Returns whatever setModel last stored, or null before any call.
    return mModel;
  }

  @NonNull
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component path; a non-null root with attachToRoot true adds the layout to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id picks the implementation class; the type argument only fixes the return type.
    return ViewDataBinding.<ActivitySelectServiceTypeBinding>inflateInternal(inflater, R.layout.activity_select_service_type, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<ActivitySelectServiceTypeBinding>inflateInternal(inflater, R.layout.activity_select_service_type, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySelectServiceTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectServiceTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the layout id maps to this type's implementation.
    return (ActivitySelectServiceTypeBinding)bind(bindingComponent, view, R.layout.activity_select_service_type);
  }

  @Bindable
  protected ServiceListModel mModel;

}
