/*
 * Declares the binding for the dialog_qrcode_generate layout: it exposes the SSID field, the
 * password field and the QR image as final view references, holds two bindable flags, and leaves
 * their setters abstract so the concrete subclass can mark them dirty and schedule a rebind. The
 * static inflate and bind factories all funnel into ViewDataBinding.inflateInternal or bind with
 * the same layout ID. They use DataBindingUtil's default component unless one is passed in. The
 * getters read the flag fields directly, so they return the last value set even before the views
 * have been updated.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class QRCodeGenerateDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editSsid;

  @NonNull
  public final AppCompatImageView imageQrcode;

  @Bindable
  protected boolean mInSmallSize;

  @Bindable
  protected boolean mSingleText;

  /**
   * The three views are supplied by the subclass after it has mapped the inflated hierarchy; this
   * class only stores them.
   */
  protected QRCodeGenerateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editPassword, AppCompatEditText editSsid, AppCompatImageView imageQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPassword = editPassword;
    this.editSsid = editSsid;
    this.imageQrcode = imageQrcode;
  }

  public abstract void setInSmallSize(boolean inSmallSize);

  public boolean getInSmallSize() {
    return mInSmallSize;
  }

  public abstract void setSingleText(boolean singleText);

  public boolean getSingleText() {
    return mSingleText;
  }

  @NonNull
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QRCodeGenerateDialogBinding>inflateInternal(inflater, R.layout.dialog_qrcode_generate, root, attachToRoot, component);
  }

  @NonNull
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QRCodeGenerateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container is used to build layout
    // parameters for the root view.
    return ViewDataBinding.<QRCodeGenerateDialogBinding>inflateInternal(inflater, R.layout.dialog_qrcode_generate, null, false, component);
  }

  public static QRCodeGenerateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QRCodeGenerateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated hierarchy, passing the layout ID so the view is matched to this
    // binding type before the cast.
    return (QRCodeGenerateDialogBinding)bind(component, view, R.layout.dialog_qrcode_generate);
  }
}
