/*
 * Declares the binding type for the activity_update_text layout. It exposes seven views as public
 * final fields and keeps the bound UpdateTextModel in the bindable mModel field. Storing a model
 * and refreshing the views is left to the implementing class through the abstract setModel. The
 * inflate and bind helpers all resolve R.layout.activity_update_text through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BottomButtonsPanel;
import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.common.UpdateTextModel;

public abstract class ActivityUpdateTextBinding extends ViewDataBinding {
  @NonNull
  public final BottomButtonsPanel bottomPanel;

  @NonNull
  public final NVTextView centerTitle;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final NVTextView rightText;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView txtChangeNickNameTip;

  /**
   * This holds whatever model was last passed to setModel; it is null until then, and getModel
   * returns it unchanged.
   */
  @Bindable
  protected UpdateTextModel mModel;

  /**
   * The implementing class passes the views it located and the number of observable slots it
   * watches; this constructor only stores them.
   */
  protected ActivityUpdateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomButtonsPanel bottomPanel, NVTextView centerTitle, AppCompatEditText editName,
      TextView leftText, NVTextView rightText, LinearLayout titleBar,
      TextView txtChangeNickNameTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.centerTitle = centerTitle;
    this.editName = editName;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleBar = titleBar;
    this.txtChangeNickNameTip = txtChangeNickNameTip;
  }

  public abstract void setModel(@Nullable UpdateTextModel model);

  @Nullable
  public UpdateTextModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateTextBinding>inflateInternal(inflater, R.layout.activity_update_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityUpdateTextBinding>inflateInternal(inflater, R.layout.activity_update_text, null, false, component);
  }

  public static ActivityUpdateTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds, so the view should come
    // from activity_update_text.
    return (ActivityUpdateTextBinding)bind(component, view, R.layout.activity_update_text);
  }
}
