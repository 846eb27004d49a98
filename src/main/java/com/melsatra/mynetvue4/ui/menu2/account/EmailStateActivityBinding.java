/*
 * Abstract binding for the activity_email_state layout. It exposes the layout's six id-bearing
 * views as final fields, plus two bindable variables, a model and a presenter. The constructor
 * receives the views once, so those fields never change for the life of the binding. Instances
 * come from the inflate overloads, which inflate the layout, or from bind on a view already
 * inflated from it; the short overloads supply DataBindingUtil's default component. Storing the
 * variables is left to a subclass through setModel and setPresenter.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class EmailStateActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView imageEmail;

  @NonNull
  public final NVStateButton negativeBtn;

  @NonNull
  public final NVStateButton positiveBtn;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final AppCompatTextView txtTips;

  /**
   * Returned by getModel. EmailStateActivity reads the model back to write a new email state
   * before refreshing.
   */
  @Bindable
  protected EmailVerificationModel mModel;

  /**
   * Returned by getPresenter. EmailStateActivity calls refresh on it after each state change.
   */
  @Bindable
  protected EmailVerificationPresenter mPresenter;

  protected EmailStateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonsContainer, AppCompatImageView imageEmail, NVStateButton negativeBtn,
      NVStateButton positiveBtn, NVTitleBar titleBar, AppCompatTextView txtTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.imageEmail = imageEmail;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.titleBar = titleBar;
    this.txtTips = txtTips;
  }

  /**
   * EmailStateActivity calls this once in onCreate with a new model, before setting the presenter.
   */
  public abstract void setModel(@Nullable EmailVerificationModel Model);

  @Nullable
  public EmailVerificationModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable EmailVerificationPresenter Presenter);

  @Nullable
  public EmailVerificationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_email_state under root: with attachToRoot true the view is added to root,
    // otherwise it only takes root's layout params.
    return ViewDataBinding.<EmailStateActivityBinding>inflateInternal(inflater, R.layout.activity_email_state, root, attachToRoot, component);
  }

  @NonNull
  public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static EmailStateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is left detached and takes no layout params.
    return ViewDataBinding.<EmailStateActivityBinding>inflateInternal(inflater, R.layout.activity_email_state, null, false, component);
  }

  /**
   * @Deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static EmailStateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_email_state, because that layout id selects the
    // binding class behind the cast.
    return (EmailStateActivityBinding)bind(component, view, R.layout.activity_email_state);
  }

  @NonNull
  public static EmailStateActivityBinding bind(@NonNull View view) {
    // Supplies the default component, like the other short overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
