/*
 * Holds the agreement view, the bottom state button and the title bar of the auto-renew
 * confirmation layout, plus the AutoRenewConfirmModel variable. It offers static factories that
 * build or attach a binding for that layout. The inflate and bind overloads without a component
 * fill in DataBindingUtil's default component and forward to inflateInternal or bind with the
 * layout id. A subclass supplies the three views through the constructor and implements setModel
 * to store mModel, while getModel returns whatever was last set, null by default.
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

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmModel;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityAutorenewConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AgreementLayoutV2 agreement;

  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Protected so the implementing setModel can write it; getModel reads it back.
   */
  @Bindable
  protected AutoRenewConfirmModel mModel;

  /**
   * _localFieldCount is the number of observable slots the implementation may register for model
   * fields.
   */
  protected ActivityAutorenewConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgreementLayoutV2 agreement, NVStateButton bottomBtn,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.bottomBtn = bottomBtn;
    this.titleBar = titleBar;
  }

  /**
   * Accepts null, which clears the model variable.
   */
  public abstract void setModel(@Nullable AutoRenewConfirmModel model);

  @Nullable
  public AutoRenewConfirmModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_autorenew_confirm, parent, attachToParent, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent, while false only borrows parent's
    // layout params.
    return ViewDataBinding.<ActivityAutorenewConfirmBinding>inflateInternal(inflater, R.layout.activity_autorenew_confirm, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_autorenew_confirm, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAutorenewConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached and takes no container layout params.
    return ViewDataBinding.<ActivityAutorenewConfirmBinding>inflateInternal(inflater, R.layout.activity_autorenew_confirm, null, false, component);
  }

  public static ActivityAutorenewConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAutorenewConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view's root was inflated from the auto-renew confirmation layout.
    return (ActivityAutorenewConfirmBinding)bind(component, view, R.layout.activity_autorenew_confirm);
  }
}
