/*
 * Declares references to the four views of event_detail_activity (a BottomBar, a RelativeLayout, a
 * PhotoViewPager and an NVTitleBar) and two bindable slots, a model and a presenter, both typed by
 * interfaces. The setters are abstract, so the subclass decides how each value is stored and
 * whether storing it triggers a rebind. The getters return the stored fields and give null until a
 * value is set. The static inflate and bind overloads build or wrap the view tree for that layout,
 * and those without a component argument pass DataBindingUtil's default component to the overload
 * that takes one.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailModelInterface;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailPresenterInterface;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.PhotoViewPager;
import com.melsatra.mynetvue4.view.player.BottomBar;

public abstract class EventDetailActivityBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can store it in setModel and read it during a binding pass.
   */
  @Bindable
  protected EventDetailModelInterface mModel;

  /**
   * Stored by the subclass's setPresenter; getPresenter returns it unchanged.
   */
  @Bindable
  protected EventDetailPresenterInterface mPresenter;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final RelativeLayout bottomLl;

  @NonNull
  public final PhotoViewPager imagePager;

  @NonNull
  public final NVTitleBar titleBar;

  /**
   * The four view references arrive already cast by the subclass and are stored as final fields,
   * so they cannot change after construction.
   */
  protected EventDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBar bottomBar, RelativeLayout bottomLl, PhotoViewPager imagePager, NVTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomLl = bottomLl;
    this.imagePager = imagePager;
    this.titleBar = titleBar;
  }

  public abstract void setModel(@Nullable EventDetailModelInterface model);

  @Nullable
  public EventDetailModelInterface getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable EventDetailPresenterInterface presenter);

  @Nullable
  public EventDetailPresenterInterface getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it with the
    // given component.
    return ViewDataBinding.<EventDetailActivityBinding>inflateInternal(inflater, R.layout.event_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventDetailActivityBinding>inflateInternal(inflater, R.layout.event_detail_activity, null, false, component);
  }

  public static EventDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from event_detail_activity for the cast to hold.
    return (EventDetailActivityBinding)bind(component, view, R.layout.event_detail_activity);
  }
}
