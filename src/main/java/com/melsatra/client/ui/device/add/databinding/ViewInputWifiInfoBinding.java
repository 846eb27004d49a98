/*
 * Holds the views of a Wi-Fi credential form: a text and title, their container, an SSID field and
 * two password fields. It also declares one bindable flag, mSSIDInputted, which the layout uses to
 * choose which of those views are shown. The flag can be read here, but the setter is left
 * abstract, so only a concrete subclass can store a new value and schedule a rebind. The overloads
 * without a component pass DataBindingUtil's default component on, and every path ends in
 * inflateInternal or bind with this layout's id.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public abstract class ViewInputWifiInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatEditText password1;

  @NonNull
  public final AppCompatEditText password2;

  @NonNull
  public final AppCompatEditText ssid;

  /**
   * Holds the last value passed to setSSIDInputted. It starts false, the default for a boolean
   * field.
   */
  @Bindable
  protected boolean mSSIDInputted;

  protected ViewInputWifiInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, AppCompatTextView contentTitle, LinearLayout contentView,
      AppCompatEditText password1, AppCompatEditText password2, AppCompatEditText ssid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.contentTitle = contentTitle;
    this.contentView = contentView;
    this.password1 = password1;
    this.password2 = password2;
    this.ssid = ssid;
  }

  /**
   * Must store the flag and request a rebind so the view visibilities follow the new value.
   * Calling this from outside is the supported way to switch the form.
   */
  public abstract void setSSIDInputted(boolean SSIDInputted);

  /**
   * Returns the stored flag only; it does not inspect the SSID field's text.
   */
  public boolean getSSIDInputted() {
    return mSSIDInputted;
  }

  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the form takes layout params from root but is
    // not added to it.
    return ViewDataBinding.<ViewInputWifiInfoBinding>inflateInternal(inflater, R.layout.view_input_wifi_info, root, attachToRoot, component);
  }

  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputWifiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewInputWifiInfoBinding>inflateInternal(inflater, R.layout.view_input_wifi_info, null, false, component);
  }

  public static ViewInputWifiInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputWifiInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already contain the Wi-Fi info layout, because bind only maps existing views.
    return (ViewInputWifiInfoBinding)bind(component, view, R.layout.view_input_wifi_info);
  }
}
