/*
 * Defines the binding type for the cloud-service package row layout. It exposes the originPrice
 * text and the planMonth container and holds the PackageModel being shown. Callers create it
 * through the inflate or bind factories and then call setModel. The subclass that implements
 * setModel decides which views update when the model changes.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ItemCloudServicePackageBinding extends ViewDataBinding {
  @NonNull
  public final TextView originPrice;

  @NonNull
  public final LinearLayout planMonth;

  /**
   * Marked Bindable so that setModel can announce a change to it; getModel returns this field as
   * it stands, and it is null until setModel is called.
   */
  @Bindable
  protected PackageModel mModel;

  protected ItemCloudServicePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView originPrice, LinearLayout planMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.originPrice = originPrice;
    this.planMonth = planMonth;
  }

  /**
   * Implementations store the model and schedule a rebind of the views.
   */
  public abstract void setModel(@Nullable PackageModel model);

  @Nullable
  public PackageModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new row is added to
    // root or only sized against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCloudServicePackageBinding>inflateInternal(inflater, R.layout.item_cloud_service_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudServicePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemCloudServicePackageBinding>inflateInternal(inflater, R.layout.item_cloud_service_package, null, false, component);
  }

  public static ItemCloudServicePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudServicePackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from item_cloud_service_package; the result is cast to this
    // type.
    return (ItemCloudServicePackageBinding)bind(component, view, R.layout.item_cloud_service_package);
  }
}
