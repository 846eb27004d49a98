/*
 * Declares the views of the history_activity_v2 layout, which has a month calendar with previous
 * and next buttons, a type selector list, their labels and wrappers, a title bar and a photo view
 * pager. It also holds the bindable HistoryHomeModel. The constructor only stores the view
 * references passed in by a subclass, and setModel is left to that subclass. The static inflate
 * and bind methods load or attach R.layout.history_activity_v2 and return it as this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryHomeModel;
import com.melsatra.mynetvue4.view.CalendarView;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.PhotoViewPager;

public abstract class HistoryActivityV2Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNextMonth;

  @NonNull
  public final AppCompatImageView btnPreviousMonth;

  @NonNull
  public final TextView calendarLabel;

  @NonNull
  public final RelativeLayout calendarLabelWrap;

  @NonNull
  public final CalendarView calendarSelector;

  @NonNull
  public final LinearLayout calendarSelectorWrap;

  @NonNull
  public final PhotoViewPager historyListVp;

  @NonNull
  public final RelativeLayout selectBar;

  /**
   * Declared as a plain View, so any view type in the layout can fill this slot.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final NVTitleBar titleBar;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final RelativeLayout typeLabelWrap;

  @NonNull
  public final ListView typeSelector;

  @NonNull
  public final RelativeLayout typeSelectorWrap;

  /**
   * May be null until setModel is called; getModel returns it unchanged.
   */
  @Bindable
  protected HistoryHomeModel mModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding uses; the
   * view arguments must follow the order of the parameter list, because each one is stored into
   * the field of the same name.
   */
  protected HistoryActivityV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnNextMonth, AppCompatImageView btnPreviousMonth, TextView calendarLabel,
      RelativeLayout calendarLabelWrap, CalendarView calendarSelector,
      LinearLayout calendarSelectorWrap, PhotoViewPager historyListVp, RelativeLayout selectBar,
      View separator, NVTitleBar titleBar, TextView typeLabel, RelativeLayout typeLabelWrap,
      ListView typeSelector, RelativeLayout typeSelectorWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextMonth = btnNextMonth;
    this.btnPreviousMonth = btnPreviousMonth;
    this.calendarLabel = calendarLabel;
    this.calendarLabelWrap = calendarLabelWrap;
    this.calendarSelector = calendarSelector;
    this.calendarSelectorWrap = calendarSelectorWrap;
    this.historyListVp = historyListVp;
    this.selectBar = selectBar;
    this.separator = separator;
    this.titleBar = titleBar;
    this.typeLabel = typeLabel;
    this.typeLabelWrap = typeLabelWrap;
    this.typeSelector = typeSelector;
    this.typeSelectorWrap = typeSelectorWrap;
  }

  /**
   * Abstract here; the concrete binding decides how a new model marks views dirty and rebinds.
   */
  public abstract void setModel(@Nullable HistoryHomeModel model);

  @Nullable
  public HistoryHomeModel getModel() {
    return mModel;
  }

  @NonNull
  public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is only used for layout parameters and the caller must add the
    // view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this factory only ever inflates history_activity_v2.
    return ViewDataBinding.<HistoryActivityV2Binding>inflateInternal(inflater, R.layout.history_activity_v2, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryActivityV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout gets no parent layout parameters and
    // is not attached anywhere.
    return ViewDataBinding.<HistoryActivityV2Binding>inflateInternal(inflater, R.layout.history_activity_v2, null, false, component);
  }

  public static HistoryActivityV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryActivityV2Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a history_activity_v2 layout for this cast to return the right
    // binding type.
    return (HistoryActivityV2Binding)bind(component, view, R.layout.history_activity_v2);
  }
}
