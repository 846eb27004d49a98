/*
 * Declares the typed handle for the activity_setting_set_express_instruction layout: public final
 * references to its recycler view and title bar, plus the presenter variable a subclass binds. The
 * inflate overloads build the views from that layout, and bind attaches to views already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload that takes one.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvSetExpressInstructionPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class NvSetExpressInstructionBinding extends ViewDataBinding {
  /**
   * Exposed so code holding the binding can set its adapter and layout manager; this class leaves
   * it unconfigured.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * Held for getPresenter and assigned only through setPresenter in a subclass, so it is null
   * until one sets it.
   */
  @Bindable
  protected NvSetExpressInstructionPresenter mPresenter;

  protected NvSetExpressInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Subclasses decide how a new or null presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable NvSetExpressInstructionPresenter presenter);

  @Nullable
  public NvSetExpressInstructionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting_set_express_instruction, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and casts the library's result
    // to this type.
    return ViewDataBinding.<NvSetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_set_express_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting_set_express_instruction, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NvSetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent and does not attach, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<NvSetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_set_express_instruction, null, false, component);
  }

  public static NvSetExpressInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NvSetExpressInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout rather than inflating a new one.
    return (NvSetExpressInstructionBinding)bind(component, view, R.layout.activity_setting_set_express_instruction);
  }
}
