/*
 * Data-binding base class for the welcome animation layout: it exposes each view of the layout as
 * a final field and holds one bindable boolean that decides whether the shop-link text is shown.
 * The static inflate and bind methods all reach ViewDataBinding's inflateInternal or bind with the
 * layout id, which builds the concrete subclass that assigns these fields and implements the
 * setter. Callers get a binding either by inflating the layout or by binding an already inflated
 * root view.
 */
package com.melsatra.mynetvue4.ui.welcome2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;

public abstract class ActivityWelcomeAnimationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImageview;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final NVStateButton login;

  @NonNull
  public final RelativeLayout logoImageContainer;

  @NonNull
  public final ImageView logoImageStatic;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LinearLayout oauthLayout;

  @NonNull
  public final NVStateButton rigister;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View wechatCenterView;

  @NonNull
  public final ImageView wechatIm;

  /**
   * Backing value for the bindable variable; the generated subclass writes it and marks it dirty
   * so the next binding pass updates the view.
   */
  @Bindable
  protected boolean mIsShopURLVisible;

  /**
   * Called only by the generated subclass, which passes the views it located in the inflated
   * layout; _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityWelcomeAnimationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImageview, LinearLayout buttonsContainer, NVStateButton login,
      RelativeLayout logoImageContainer, ImageView logoImageStatic, LottieAnimationView lottie,
      LinearLayout oauthLayout, NVStateButton rigister, TextView textView2, View wechatCenterView,
      ImageView wechatIm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageview = backgroundImageview;
    this.buttonsContainer = buttonsContainer;
    this.login = login;
    this.logoImageContainer = logoImageContainer;
    this.logoImageStatic = logoImageStatic;
    this.lottie = lottie;
    this.oauthLayout = oauthLayout;
    this.rigister = rigister;
    this.textView2 = textView2;
    this.wechatCenterView = wechatCenterView;
    this.wechatIm = wechatIm;
  }

  /**
   * Abstract because the storing, dirty marking and rebind scheduling live in the generated
   * implementation.
   */
  public abstract void setIsShopURLVisible(boolean isShopURLVisible);

  public boolean getIsShopURLVisible() {
    return mIsShopURLVisible;
  }

  @NonNull
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so no per-call component is required.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; root may be null, in which case attachToRoot cannot
   * attach anything.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeAnimationBinding>inflateInternal(inflater, R.layout.activity_welcome_animation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false inflates a detached hierarchy whose layout
    // params are not resolved against any parent.
    return ViewDataBinding.<ActivityWelcomeAnimationBinding>inflateInternal(inflater, R.layout.activity_welcome_animation, null, false, component);
  }

  public static ActivityWelcomeAnimationBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by setContentView, so the binding
    // wraps existing views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeAnimationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_welcome_animation; the layout id lets the
    // binding lookup pick the matching implementation.
    return (ActivityWelcomeAnimationBinding)bind(component, view, R.layout.activity_welcome_animation);
  }
}
