/*
 * Gives typed access to the view_playback_event_filters_description layout, which exposes no view
 * fields and one bindable EventsFilter. The filter is held in mFilter, read with getFilter and
 * replaced only through the abstract setFilter. The concrete subclass implements setFilter by
 * storing the filter and scheduling a rebind that updates the layout's text. Instances come from
 * the inflate and bind methods, which hand the layout id to the data binding library.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter;

public abstract class ViewPlaybackEventFiltersDescriptionBinding extends ViewDataBinding {
  /**
   * Null until setFilter is called; getFilter returns it as is.
   */
  @Bindable
  protected EventsFilter mFilter;

  /**
   * No views are passed in because the layout has no views with ids; the subclass keeps its own
   * reference to the root.
   */
  protected ViewPlaybackEventFiltersDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null filter is accepted, and the bound text and icon ids then stay at zero.
   */
  public abstract void setFilter(@Nullable EventsFilter filter);

  @Nullable
  public EventsFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static ViewPlaybackEventFiltersDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackEventFiltersDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewPlaybackEventFiltersDescriptionBinding>inflateInternal(inflater, R.layout.view_playback_event_filters_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPlaybackEventFiltersDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlaybackEventFiltersDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back unattached.
    return ViewDataBinding.<ViewPlaybackEventFiltersDescriptionBinding>inflateInternal(inflater, R.layout.view_playback_event_filters_description, null, false, component);
  }

  public static ViewPlaybackEventFiltersDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlaybackEventFiltersDescriptionBinding bind(@NonNull View view, Object component) {
    return (ViewPlaybackEventFiltersDescriptionBinding)bind(component, view, R.layout.view_playback_event_filters_description);
  }
}
