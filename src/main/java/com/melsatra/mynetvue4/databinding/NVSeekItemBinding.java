/*
 * Binding base class for the view_seek_item layout. It holds the decrease and increase icons, the
 * seek bar and a bindable boolean controllable. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it. Those call inflateInternal or bind
 * with R.layout.view_seek_item and cast the result. NVSeekItemBindingImpl uses the flag to set the
 * icons' visibility and the seek bar's margins, thumb and background.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class NVSeekItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final SeekBar seekBar;

  /**
   * False until setControllable is called. The first pass still applies the false case, because
   * invalidateAll marks everything dirty.
   */
  @Bindable
  protected boolean mControllable;

  protected NVSeekItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decrease, ImageView increase, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrease = decrease;
    this.increase = increase;
    this.seekBar = seekBar;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next pass.
   */
  public abstract void setControllable(boolean controllable);

  public boolean getControllable() {
    return mControllable;
  }

  @NonNull
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_seek_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.view_seek_item produces this binding type.
    return (NVSeekItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_seek_item, root, attachToRoot, component);
  }

  @NonNull
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_seek_item, null, false, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static NVSeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent and no layout params.
    return (NVSeekItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_seek_item, null, false, component);
  }

  public static NVSeekItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_seek_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static NVSeekItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses ViewDataBinding's static bind with this layout id and casts the result.
    return (NVSeekItemBinding)bind(component, view, R.layout.view_seek_item);
  }
}
