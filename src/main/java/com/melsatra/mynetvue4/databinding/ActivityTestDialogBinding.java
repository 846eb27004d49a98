/*
 * Binds the activity_test_dialog layout to a single bindable TestDialogActivity.Presenter and
 * exposes no view fields. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding. setPresenter is abstract, so a subclass stores the presenter and updates the
 * views, while getPresenter reads the shared field.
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

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.TestDialogActivity;

public abstract class ActivityTestDialogBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can store it in setPresenter; stays null until a presenter is set.
   */
  @Bindable
  protected TestDialogActivity.Presenter mPresenter;

  /**
   * Takes no view arguments; _localFieldCount goes straight to the base class.
   */
  protected ActivityTestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, which clears the presenter.
   */
  public abstract void setPresenter(@Nullable TestDialogActivity.Presenter presenter);

  @Nullable
  public TestDialogActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep LayoutInflater's meaning for parent and attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestDialogBinding>inflateInternal(inflater, R.layout.activity_test_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates a detached hierarchy that the caller must
    // attach.
    return ViewDataBinding.<ActivityTestDialogBinding>inflateInternal(inflater, R.layout.activity_test_dialog, null, false, component);
  }

  public static ActivityTestDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type for a view already inflated from
    // activity_test_dialog.
    return (ActivityTestDialogBinding)bind(component, view, R.layout.activity_test_dialog);
  }
}
