/*
 * Gives typed, non-null access to the views of the add_device_image_dialog_view layout, and offers
 * static factories that either inflate that layout or bind a view already inflated from it. Each
 * overload without a component argument fills in DataBindingUtil's default component and then ends
 * in inflateInternal or the base bind with the same layout id. The constructor only stores the
 * views it is handed, so a subclass must resolve each one from the inflated hierarchy before
 * calling it.
 */
package com.melsatra.android.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;

public abstract class AddDeviceImageDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnLayout;

  @NonNull
  public final AppCompatTextView contentMessage;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView imageContent;

  @NonNull
  public final NVStateButton negativeBtn;

  @NonNull
  public final NVStateButton neutralBtn;

  @NonNull
  public final NVStateButton positiveBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; the concrete subclass passes 0 because this layout watches nothing.
   */
  protected AddDeviceImageDialogViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnLayout, AppCompatTextView contentMessage,
      AppCompatTextView contentTitle, LinearLayout contentView, View divider, View divider0,
      View divider1, View divider2, AppCompatImageView imageContent, NVStateButton negativeBtn,
      NVStateButton neutralBtn, NVStateButton positiveBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLayout = btnLayout;
    this.contentMessage = contentMessage;
    this.contentTitle = contentTitle;
    this.contentView = contentView;
    this.divider = divider;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imageContent = imageContent;
    this.negativeBtn = negativeBtn;
    this.neutralBtn = neutralBtn;
    this.positiveBtn = positiveBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands over to the deprecated four-argument overload with the default component, so both
    // routes inflate the same layout through inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when it is false, root only
    // supplies layout parameters for the inflated root element.
    return ViewDataBinding.<AddDeviceImageDialogViewBinding>inflateInternal(inflater, R.layout.add_device_image_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddDeviceImageDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so layout attributes on
    // its root element are not resolved against any parent.
    return ViewDataBinding.<AddDeviceImageDialogViewBinding>inflateInternal(inflater, R.layout.add_device_image_dialog_view, null, false, component);
  }

  public static AddDeviceImageDialogViewBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads, so bindings made either way
    // share the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceImageDialogViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from add_device_image_dialog_view; bind looks up the binding for
    // that layout id on the given view.
    return (AddDeviceImageDialogViewBinding)bind(component, view, R.layout.add_device_image_dialog_view);
  }
}
