/*
 * Declares the binding for the order confirm layout. It exposes the agreement layout, the amount
 * text, the bottom state button, the info list container and the title bar, and it holds one
 * bindable OrderConfirmModel. Static factories inflate R.layout.activity_order_confirm or attach
 * to an existing view. The model changes only through the abstract setModel, which a subclass
 * implements to update the views.
 */
package com.melsatra.mynetvue4.databinding;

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

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AgreementLayoutV2 agreement;

  @NonNull
  public final TextView amount;

  @NonNull
  public final NVStateButton bottomBtn;

  @NonNull
  public final LinearLayout infoList;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Read by getModel and written only through setModel; null is allowed.
   */
  @Bindable
  protected OrderConfirmModel mModel;

  protected ActivityOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AgreementLayoutV2 agreement, TextView amount, NVStateButton bottomBtn, LinearLayout infoList,
      NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreement = agreement;
    this.amount = amount;
    this.bottomBtn = bottomBtn;
    this.infoList = infoList;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the model and request a rebind; assigning mModel directly would not
   * refresh the views.
   */
  public abstract void setModel(@Nullable OrderConfirmModel model);

  @Nullable
  public OrderConfirmModel getModel() {
    return mModel;
  }

  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, root, attachToRoot, component);
  }

  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderConfirmBinding>inflateInternal(inflater, R.layout.activity_order_confirm, null, false, component);
  }

  public static ActivityOrderConfirmBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_order_confirm.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderConfirmBinding)bind(component, view, R.layout.activity_order_confirm);
  }
}
