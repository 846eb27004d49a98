/*
 * Declares the typed handle for the nv_edit_text layout: public final references to its checkbox,
 * container, main edit text and tips text, plus the model variable that a subclass binds. Callers
 * get an instance in one of two ways: the static inflate overloads build the views from the
 * layout, and bind attaches to views that are already inflated. Each overload without a component
 * argument passes DataBindingUtil's default component on to the deprecated overload that takes
 * one.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.view.NVEditTextModel;

public abstract class NVEditTextBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox nvEditTextBox;

  @NonNull
  public final LinearLayout nvEditTextContainer;

  @NonNull
  public final EditText nvEditTextMain;

  @NonNull
  public final TextView nvEditTextTips;

  /**
   * Kept here so getModel can return it. Only a subclass's setModel assigns it, so it stays null
   * until that call.
   */
  @Bindable
  protected NVEditTextModel mModel;

  protected NVEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox nvEditTextBox, LinearLayout nvEditTextContainer, EditText nvEditTextMain, TextView nvEditTextTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nvEditTextBox = nvEditTextBox;
    this.nvEditTextContainer = nvEditTextContainer;
    this.nvEditTextMain = nvEditTextMain;
    this.nvEditTextTips = nvEditTextTips;
  }

  /**
   * NVEditTextBindingImpl stores the model and requests a rebind. Null is accepted and makes every
   * bound field fall back to 0 or null.
   */
  public abstract void setModel(@Nullable NVEditTextModel model);

  @Nullable
  public NVEditTextModel getModel() {
    return mModel;
  }

  @NonNull
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nv_edit_text, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.nv_edit_text into root and attaches it only when attachToRoot is true. The
    // library's result is then cast to this type.
    return ViewDataBinding.<NVEditTextBinding>inflateInternal(inflater, R.layout.nv_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.nv_edit_text, null, false, component)
   */
  @NonNull
  @Deprecated
  public static NVEditTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload has no parent and never attaches, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<NVEditTextBinding>inflateInternal(inflater, R.layout.nv_edit_text, null, false, component);
  }

  public static NVEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NVEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from R.layout.nv_edit_text instead of inflating a new one.
    return (NVEditTextBinding)bind(component, view, R.layout.nv_edit_text);
  }
}
