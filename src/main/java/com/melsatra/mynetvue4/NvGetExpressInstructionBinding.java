/*
 * Declares the typed handle for the activity_setting_get_express_instruction layout: public final
 * references to its title bar and clickable instruction item, plus the presenter variable a
 * subclass binds. The static inflate overloads create the views from the layout, and bind attaches
 * to views already inflated. Each overload without a component argument forwards DataBindingUtil's
 * default component to the deprecated overload that takes one.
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

import com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public abstract class NvGetExpressInstructionBinding extends ViewDataBinding {
  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final NvClickableItem txtExpressInstruction;

  /**
   * Returned by getPresenter. Only a subclass's setPresenter assigns it, so it is null until that
   * call.
   */
  @Bindable
  protected NvGetExpressInstructionPresenter mPresenter;

  protected NvGetExpressInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTitleBar titleBar, NvClickableItem txtExpressInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.txtExpressInstruction = txtExpressInstruction;
  }

  /**
   * NvGetExpressInstructionBindingImpl stores the presenter and requests a rebind. A null
   * presenter makes the bound clicks do nothing.
   */
  public abstract void setPresenter(@Nullable NvGetExpressInstructionPresenter presenter);

  @Nullable
  public NvGetExpressInstructionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting_get_express_instruction, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and casts the library's result
    // to this type.
    return ViewDataBinding.<NvGetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_get_express_instruction, root, attachToRoot, component);
  }

  @NonNull
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_setting_get_express_instruction, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NvGetExpressInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload has no parent and does not attach, so the caller must place the returned root
    // view in a hierarchy.
    return ViewDataBinding.<NvGetExpressInstructionBinding>inflateInternal(inflater, R.layout.activity_setting_get_express_instruction, null, false, component);
  }

  public static NvGetExpressInstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NvGetExpressInstructionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view inflated from this layout instead of inflating a new one.
    return (NvGetExpressInstructionBinding)bind(component, view, R.layout.activity_setting_get_express_instruction);
  }
}
