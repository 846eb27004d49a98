/*
 * Declares the binding for the new-client-version dialog: seven non-null view references and one
 * bindable flag, `mUpgradeLaterBtnVisible`, which controls the "upgrade later" button. A caller
 * first gets an instance from one of the `inflate` or `bind` factories, all of which work with the
 * `dialog_new_client_version` layout. It then sets the flag through the abstract setter, which
 * subclasses implement.
 */
package com.melsatra.mynetvue4.ui.update;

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
import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public abstract class DialogNewClientVersionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final NVStateButton btnUpdateWithMarket;

  @NonNull
  public final NVStateButton btnUpdateWithOfficialUrl;

  @NonNull
  public final NVStateButton btnUpgradeLater;

  @NonNull
  public final View split01;

  @NonNull
  public final TextView tips;

  @NonNull
  public final NVTextView titleTv;

  /**
   * Only subclasses write this field, from their `setUpgradeLaterBtnVisible`; it defaults to false
   * until the setter is first called.
   */
  @Bindable
  protected boolean mUpgradeLaterBtnVisible;

  protected DialogNewClientVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLl, NVStateButton btnUpdateWithMarket,
      NVStateButton btnUpdateWithOfficialUrl, NVStateButton btnUpgradeLater, View split01,
      TextView tips, NVTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLl = bottomLl;
    this.btnUpdateWithMarket = btnUpdateWithMarket;
    this.btnUpdateWithOfficialUrl = btnUpdateWithOfficialUrl;
    this.btnUpgradeLater = btnUpgradeLater;
    this.split01 = split01;
    this.tips = tips;
    this.titleTv = titleTv;
  }

  /**
   * An implementation must store the value in `mUpgradeLaterBtnVisible` and schedule a rebind, or
   * the view will not update.
   */
  public abstract void setUpgradeLaterBtnVisible(boolean upgradeLaterBtnVisible);

  public boolean getUpgradeLaterBtnVisible() {
    return mUpgradeLaterBtnVisible;
  }

  @NonNull
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `root` supplies layout params to the inflated tree, and the tree is only added to `root`
    // when `attachToRoot` is true.
    return ViewDataBinding.<DialogNewClientVersionBinding>inflateInternal(inflater, R.layout.dialog_new_client_version, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewClientVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root gets no LayoutParams from a parent; the
    // caller must attach it.
    return ViewDataBinding.<DialogNewClientVersionBinding>inflateInternal(inflater, R.layout.dialog_new_client_version, null, false, component);
  }

  public static DialogNewClientVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewClientVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from `dialog_new_client_version`; the result is cast to this type.
    return (DialogNewClientVersionBinding)bind(component, view, R.layout.dialog_new_client_version);
  }
}
