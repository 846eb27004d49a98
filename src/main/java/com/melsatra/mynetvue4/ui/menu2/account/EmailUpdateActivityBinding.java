/*
 * Holds typed references to the five views of the activity_email_update layout and offers static
 * ways to get an instance, by inflating that layout or by binding an already inflated view. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated ones, which all name the same layout id. Subclasses supply the views through the
 * protected constructor, and the fields never change after that.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class EmailUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final NVTextView centerTitle;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final NVTextView rightText;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * EmailUpdateActivityBindingImpl passes 0.
   */
  protected EmailUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NVTextView centerTitle, AppCompatEditText email, TextView leftText, NVTextView rightText,
      LinearLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitle = centerTitle;
    this.email = email;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleBar = titleBar;
  }

  @NonNull
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailUpdateActivityBinding>inflateInternal(inflater, R.layout.activity_email_update, root, attachToRoot, component);
  }

  @NonNull
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result anywhere.
    return ViewDataBinding.<EmailUpdateActivityBinding>inflateInternal(inflater, R.layout.activity_email_update, null, false, component);
  }

  @NonNull
  public static EmailUpdateActivityBinding bind(@NonNull View view) {
    // Meant for a view inflated from activity_email_update, whose layout id is checked in the
    // two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmailUpdateActivityBinding)bind(component, view, R.layout.activity_email_update);
  }
}
