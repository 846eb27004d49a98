/*
 * Holds typed references to the fourteen views of the motion-detail history layout, together with
 * the MotionDetailModel bound to them, and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. Each overload without a component argument
 * forwards to its deprecated twin, passing DataBindingUtil's default component. Those twins call
 * into ViewDataBinding with R.layout.activity_history_motion_detail. A subclass receives every
 * view through the constructor and must implement setModel; getModel only returns what that
 * subclass stored.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.fitratio.FitRatioRecyclerView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class ActivityHistoryMotionDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final FitRatioRecyclerView mainImage;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout messageWrap;

  @NonNull
  public final View middleAnchor;

  @NonNull
  public final ImageView middleButton;

  @NonNull
  public final TextView osd;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final RecyclerView thumbList;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final ImageView watermark;

  /**
   * Null until a subclass setModel stores a model; getModel hands it back unchanged.
   */
  @Bindable
  protected MotionDetailModel mModel;

  /**
   * Each view argument arrives already cast from the subclass's bindings array. _localFieldCount
   * is the number of observable slots the base class tracks for change listeners.
   */
  protected ActivityHistoryMotionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, TextView footer, ImageView leftButton,
      FitRatioRecyclerView mainImage, ImageView messageIcon, TextView messageText,
      RelativeLayout messageWrap, View middleAnchor, ImageView middleButton, TextView osd,
      ImageView rightButton, RecyclerView thumbList, NVTitleBar titleBar, ImageView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.footer = footer;
    this.leftButton = leftButton;
    this.mainImage = mainImage;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.messageWrap = messageWrap;
    this.middleAnchor = middleAnchor;
    this.middleButton = middleButton;
    this.osd = osd;
    this.rightButton = rightButton;
    this.thumbList = thumbList;
    this.titleBar = titleBar;
    this.watermark = watermark;
  }

  public abstract void setModel(@Nullable MotionDetailModel model);

  @Nullable
  public MotionDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when root is null the layout
    // is inflated without a parent.
    return ViewDataBinding.<ActivityHistoryMotionDetailBinding>inflateInternal(inflater, R.layout.activity_history_motion_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller is responsible for adding getRoot() to a view hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryMotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a free-standing root view that the caller adds to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityHistoryMotionDetailBinding>inflateInternal(inflater, R.layout.activity_history_motion_detail, null, false, component);
  }

  public static ActivityHistoryMotionDetailBinding bind(@NonNull View view) {
    // Use this when the layout was already inflated elsewhere; the view passed in must be the root
    // of activity_history_motion_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryMotionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from this layout, since the base bind picks the binding
    // class by the layout id.
    return (ActivityHistoryMotionDetailBinding)bind(component, view, R.layout.activity_history_motion_detail);
  }
}
