/*
 * Gives typed access to the view_nv_seek_bar layout: a SeekBar with a decrease ImageView and an
 * increase ImageView. Callers either inflate the layout with one of the static inflate methods or
 * wrap a view that is already inflated with bind. Both routes end in the data binding library,
 * which builds the concrete binding and fills the three view fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewNvSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decrease;

  @NonNull
  public final ImageView increase;

  @NonNull
  public final SeekBar seekBar;

  /**
   * The three views come in already resolved from the inflated hierarchy and are stored in final
   * fields, so a binding refers to the same views for its whole life.
   */
  protected ViewNvSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView decrease, ImageView increase, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrease = decrease;
    this.increase = increase;
    this.seekBar = seekBar;
  }

  @NonNull
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewNvSeekBarBinding>inflateInternal(inflater, R.layout.view_nv_seek_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNvSeekBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent is given, so the root comes back detached and the caller must attach it.
    return ViewDataBinding.<ViewNvSeekBarBinding>inflateInternal(inflater, R.layout.view_nv_seek_bar, null, false, component);
  }

  public static ViewNvSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNvSeekBarBinding bind(@NonNull View view, Object component) {
    // The view should be the root of a view_nv_seek_bar hierarchy, because this layout id tells
    // the library which binding to build for it.
    return (ViewNvSeekBarBinding)bind(component, view, R.layout.view_nv_seek_bar);
  }
}
