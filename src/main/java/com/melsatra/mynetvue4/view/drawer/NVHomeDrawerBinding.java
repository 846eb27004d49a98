/*
 * Declares the typed binding for the nv_home_drawer layout. It holds six view references that a
 * subclass constructor passes in, and two bindable variables, presenter and model, whose setters
 * the subclass must implement. Static factories inflate or bind that layout through
 * ViewDataBinding. Callers get an instance from inflate or bind, then call setPresenter and
 * setModel, and the subclass turns those into view updates.
 */
package com.melsatra.mynetvue4.view.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.AvatarView;

public abstract class NVHomeDrawerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appVersion;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AppCompatTextView tips;

  /**
   * Read only through the getters here; the subclass setters assign these fields and schedule a
   * rebind.
   */
  @Bindable
  protected NVHomeDrawerPresenter mPresenter;

  @Bindable
  protected NVHomeDrawerModel mModel;

  /**
   * _localFieldCount is how many observable registration slots the subclass keeps;
   * NVHomeDrawerBindingImpl passes 5.
   */
  protected NVHomeDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appVersion, AvatarView avatar, LinearLayout btnLogout,
      LinearLayout contentContainer, LinearLayout itemContainer, AppCompatTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersion = appVersion;
    this.avatar = avatar;
    this.btnLogout = btnLogout;
    this.contentContainer = contentContainer;
    this.itemContainer = itemContainer;
    this.tips = tips;
  }

  public abstract void setPresenter(@Nullable NVHomeDrawerPresenter presenter);

  @Nullable
  public NVHomeDrawerPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setModel(@Nullable NVHomeDrawerModel model);

  @Nullable
  public NVHomeDrawerModel getModel() {
    return mModel;
  }

  @NonNull
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when root is null nothing is
    // attached.
    return ViewDataBinding.<NVHomeDrawerBinding>inflateInternal(inflater, R.layout.nv_home_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NVHomeDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_* attributes are not
    // resolved against a parent.
    return ViewDataBinding.<NVHomeDrawerBinding>inflateInternal(inflater, R.layout.nv_home_drawer, null, false, component);
  }

  /**
   * For a view already inflated from nv_home_drawer; the result is cast to this type.
   */
  public static NVHomeDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NVHomeDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (NVHomeDrawerBinding)bind(component, view, R.layout.nv_home_drawer);
  }
}
