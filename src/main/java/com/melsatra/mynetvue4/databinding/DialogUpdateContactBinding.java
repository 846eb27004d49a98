/*
 * Gives typed access to the three views of the dialog_update_contact layout: a name TextView, an
 * EditText and a CircleImageView, each held in a final field set once by the constructor. The
 * static inflate overloads build the view tree from that layout, and the bind overloads wrap a
 * view tree that already exists. Each overload without a component argument forwards to its
 * counterpart with DataBindingUtil's default component, so both paths end in the same base-class
 * call. No bindable variables are declared, so instances only hold view references.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class DialogUpdateContactBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText visitorEt;

  @NonNull
  public final CircleImageView vistorHead;

  protected DialogUpdateContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameTv, EditText visitorEt, CircleImageView vistorHead) {
    // The root view and the count of observed local fields go to the base class before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
    this.visitorEt = visitorEt;
    this.vistorHead = vistorHead;
  }

  @NonNull
  public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUpdateContactBinding>inflateInternal(inflater, R.layout.dialog_update_contact, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree that the caller must add
    // itself.
    return ViewDataBinding.<DialogUpdateContactBinding>inflateInternal(inflater, R.layout.dialog_update_contact, null, false, component);
  }

  public static DialogUpdateContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding library which binding to create for the view, and the result
    // is cast to this type.
    return (DialogUpdateContactBinding)bind(component, view, R.layout.dialog_update_contact);
  }
}
