/*
 * Declares the typed binding for the activity_pay_list layout. It holds the three views the layout
 * exposes, plus the bindable model and presenter. The concrete subclass implements the setters and
 * the expression logic; this class only keeps what those setters assign and hands it back through
 * the getters. Each static factory ends in either inflateInternal or bind with the same layout id,
 * and casts the result to this type.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.pay.PayListModel;
import com.melsatra.mynetvue4.ui.pay.PayListPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.listview.EditableListView;

public abstract class PayListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout deviceSettings;

  @NonNull
  public final EditableListView editableListView;

  @NonNull
  public final NVTitleBar titleBar;

  @Bindable
  protected PayListModel mModel;

  @Bindable
  protected PayListPresenter mPresenter;

  /**
   * Assigns the view fields once from the subclass's binding map, so they stay fixed for the life
   * of the binding.
   */
  protected PayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceSettings, EditableListView editableListView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceSettings = deviceSettings;
    this.editableListView = editableListView;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implementation stores the model, marks it dirty and schedules a rebind of the
   * title bar text.
   */
  public abstract void setModel(@Nullable PayListModel model);

  @Nullable
  public PayListModel getModel() {
    return mModel;
  }

  /**
   * The subclass implementation only stores the presenter; no binding expression reads it.
   */
  public abstract void setPresenter(@Nullable PayListPresenter presenter);

  @Nullable
  public PayListPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static PayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PayListBinding)inflateInternal(inflater, R.layout.activity_pay_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the layout is inflated detached and no parent
    // layout parameters are applied.
    return (PayListBinding)inflateInternal(inflater, R.layout.activity_pay_list, null, false, bindingComponent);
  }

  public static PayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds to a view that is already inflated, and casts the binding made for activity_pay_list
    // to this type.
    return (PayListBinding)bind(bindingComponent, view, R.layout.activity_pay_list);
  }
}
