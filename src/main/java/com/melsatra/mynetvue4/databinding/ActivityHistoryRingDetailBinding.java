/*
 * Holds typed references to the fourteen views of the ring-detail history layout, among them a
 * player container, a sector progress view and a debug text, together with the bound
 * VideoDetailModel. The static inflate and bind overloads without a component argument forward to
 * deprecated twins using DataBindingUtil's default component. Those twins call into
 * ViewDataBinding with R.layout.activity_history_ring_detail. A subclass supplies every view to
 * the constructor and implements setModel; getModel returns whatever that subclass has stored, or
 * null before then.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.fitratio.FitRatioImageView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.event.VideoDetailModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.SectorProgressView;

public abstract class ActivityHistoryRingDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RelativeLayout controlWrap;

  @NonNull
  public final AppCompatTextView debugText;

  @NonNull
  public final SectorProgressView downloadProgressBar;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final FitRatioImageView mainImage;

  @NonNull
  public final ImageView middleButton;

  @NonNull
  public final TextView osd;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final FrameLayout playerWrapper;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final ImageView watermark;

  /**
   * Written only by a subclass through setModel; the base class just exposes it through getModel.
   */
  @Bindable
  protected VideoDetailModel mModel;

  /**
   * The views are taken in the order the parameters are listed, and each must match its declared
   * type, for example SectorProgressView for downloadProgressBar. _localFieldCount sizes the
   * observable slots held by the base class.
   */
  protected ActivityHistoryRingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomBar, RelativeLayout controlWrap,
      AppCompatTextView debugText, SectorProgressView downloadProgressBar, TextView hint,
      ImageView leftButton, FitRatioImageView mainImage, ImageView middleButton, TextView osd,
      ImageView playBtn, FrameLayout playerWrapper, ImageView rightButton, NVTitleBar titleBar,
      ImageView watermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.controlWrap = controlWrap;
    this.debugText = debugText;
    this.downloadProgressBar = downloadProgressBar;
    this.hint = hint;
    this.leftButton = leftButton;
    this.mainImage = mainImage;
    this.middleButton = middleButton;
    this.osd = osd;
    this.playBtn = playBtn;
    this.playerWrapper = playerWrapper;
    this.rightButton = rightButton;
    this.titleBar = titleBar;
    this.watermark = watermark;
  }

  /**
   * A subclass stores the model here and schedules the views to be rebound from it; null is
   * allowed by the annotation.
   */
  public abstract void setModel(@Nullable VideoDetailModel model);

  @Nullable
  public VideoDetailModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root; with a null root the layout is inflated
    // without a parent.
    return ViewDataBinding.<ActivityHistoryRingDetailBinding>inflateInternal(inflater, R.layout.activity_history_ring_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, and the caller adds getRoot() to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHistoryRingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a free-standing root view.
    return ViewDataBinding.<ActivityHistoryRingDetailBinding>inflateInternal(inflater, R.layout.activity_history_ring_detail, null, false, component);
  }

  public static ActivityHistoryRingDetailBinding bind(@NonNull View view) {
    // For a view already inflated from activity_history_ring_detail, such as one set by
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryRingDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is activity_history_ring_detail, since the base bind
    // selects the binding class by that layout id.
    return (ActivityHistoryRingDetailBinding)bind(component, view, R.layout.activity_history_ring_detail);
  }
}
