/*
 * Declares the binding for the history_item_v2 row layout. It holds seven final view references
 * and three bindable variables: the home model, the item and the presenter. Each variable has a
 * getter and an abstract setter that the implementation backs with dirty bits. The static inflate
 * and bind overloads all go through ViewDataBinding's helpers with this layout id, the shorter
 * ones using DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryHomeModel;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.HistoryPresenterInterface;
import com.melsatra.mynetvue4.view.CircleImageView;

public abstract class HistoryItemV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTime2;

  @NonNull
  public final FitRatioImageView eventImage;

  /**
   * Carries an id but no binding expression, so the implementation maps it only by id and never
   * writes to it.
   */
  @NonNull
  public final LinearLayout textWrap;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView userName;

  @Bindable
  protected HistoryHomeModel mHomeModel;

  @Bindable
  protected HistoryItem mItem;

  @Bindable
  protected HistoryPresenterInterface mPresenter;

  protected HistoryItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTime, TextView dateTime2, FitRatioImageView eventImage, LinearLayout textWrap,
      ImageView typeIcon, CircleImageView userHead, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTime = dateTime;
    this.dateTime2 = dateTime2;
    this.eventImage = eventImage;
    this.textWrap = textWrap;
    this.typeIcon = typeIcon;
    this.userHead = userHead;
    this.userName = userName;
  }

  /**
   * Each abstract setter must store its value, mark its own dirty bit and request a rebind.
   */
  public abstract void setHomeModel(@Nullable HistoryHomeModel homeModel);

  @Nullable
  public HistoryHomeModel getHomeModel() {
    return mHomeModel;
  }

  public abstract void setItem(@Nullable HistoryItem item);

  @Nullable
  public HistoryItem getItem() {
    return mItem;
  }

  public abstract void setPresenter(@Nullable HistoryPresenterInterface presenter);

  @Nullable
  public HistoryPresenterInterface getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryItemV2Binding>inflateInternal(inflater, R.layout.history_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout parameters are not applied here.
    return ViewDataBinding.<HistoryItemV2Binding>inflateInternal(inflater, R.layout.history_item_v2, null, false, component);
  }

  public static HistoryItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from history_item_v2, since the result is cast to this type.
    return (HistoryItemV2Binding)bind(component, view, R.layout.history_item_v2);
  }
}
