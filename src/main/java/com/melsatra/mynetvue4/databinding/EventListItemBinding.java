/*
 * Describes one cell of the event list: an ImageView reference plus two bindable slots, a
 * presenter that handles clicks and the NVLocalDeviceAlarmEvent shown in the cell. Both setters
 * are abstract, so the subclass decides how values are stored and when the view is refreshed. Each
 * getter returns its stored field, which is null until set. The inflate and bind overloads build
 * or wrap the view tree for event_list_item, and those without a component argument pass
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.EventListPresenterInterface;

public abstract class EventListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView item;

  /**
   * Read by the subclass at click time, so the presenter current at that moment receives the
   * click.
   */
  @Bindable
  protected EventListPresenterInterface mPresenter;

  /**
   * Passed to the presenter with each click, so each recycled cell needs the event for its current
   * position.
   */
  @Bindable
  protected NVLocalDeviceAlarmEvent mEvent;

  protected EventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView item) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
  }

  /**
   * Takes null, in which case clicks on the item are ignored by the subclass.
   */
  public abstract void setPresenter(@Nullable EventListPresenterInterface presenter);

  @Nullable
  public EventListPresenterInterface getPresenter() {
    return mPresenter;
  }

  /**
   * Takes null; the subclass then passes a null event to the presenter on click.
   */
  public abstract void setEvent(@Nullable NVLocalDeviceAlarmEvent event);

  @Nullable
  public NVLocalDeviceAlarmEvent getEvent() {
    return mEvent;
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it with the
    // given component.
    return ViewDataBinding.<EventListItemBinding>inflateInternal(inflater, R.layout.event_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventListItemBinding>inflateInternal(inflater, R.layout.event_list_item, null, false, component);
  }

  public static EventListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from event_list_item for the cast to hold.
    return (EventListItemBinding)bind(component, view, R.layout.event_list_item);
  }
}
