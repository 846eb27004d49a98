package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Typed view references for the locale layout, one text view for each locale property plus a build
 * field.
 */
public abstract class ActivityLocaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView build;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtDisplayCountry;

  @NonNull
  public final TextView txtDisplayLanguage;

  @NonNull
  public final TextView txtDisplayName;

  @NonNull
  public final TextView txtDisplayScript;

  @NonNull
  public final TextView txtDisplayVariant;

  @NonNull
  public final TextView txtExtensionKeys;

  @NonNull
  public final TextView txtIso3Country;

  @NonNull
  public final TextView txtIso3Language;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtLocale;

  @NonNull
  public final TextView txtScript;

  @NonNull
  public final TextView txtToLanguageTag;

  @NonNull
  public final TextView txtVariant;

  /**
   * Views arrive in alphabetical field order, which differs from their slot numbers in the
   * subclass; the casts there follow this order.
   */
  protected ActivityLocaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView build, ConstraintLayout constraintLayout, TextView txtCountry,
      TextView txtDisplayCountry, TextView txtDisplayLanguage, TextView txtDisplayName,
      TextView txtDisplayScript, TextView txtDisplayVariant, TextView txtExtensionKeys,
      TextView txtIso3Country, TextView txtIso3Language, TextView txtLanguage, TextView txtLocale,
      TextView txtScript, TextView txtToLanguageTag, TextView txtVariant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.build = build;
    this.constraintLayout = constraintLayout;
    this.txtCountry = txtCountry;
    this.txtDisplayCountry = txtDisplayCountry;
    this.txtDisplayLanguage = txtDisplayLanguage;
    this.txtDisplayName = txtDisplayName;
    this.txtDisplayScript = txtDisplayScript;
    this.txtDisplayVariant = txtDisplayVariant;
    this.txtExtensionKeys = txtExtensionKeys;
    this.txtIso3Country = txtIso3Country;
    this.txtIso3Language = txtIso3Language;
    this.txtLanguage = txtLanguage;
    this.txtLocale = txtLocale;
    this.txtScript = txtScript;
    this.txtToLanguageTag = txtToLanguageTag;
    this.txtVariant = txtVariant;
  }

  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View and to create the View's Binding.
   * @param root An optional parent for the View. When {@code attachToRoot} is true, {@code root}
   *             will be the parent of the inflated View. When {@code attachToRoot} is false,
   *             {@code root} will be used only to create the correct LayoutParams for the root
   *             View.
   * @param attachToRoot true to attach the inflated View to {@code root} using {@code root}'s
   *                     LayoutParams. If {@code root} is {@code null}, {@code attachToRoot} must
   *                     be false. If it is false, the LayoutParams will be generated later when
   *                     this View is attached with
   *                     {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   * @param component The DataBindingComponent to use to initialize the Binding or null if none
   *                  should be used.
   * @return The inflated Binding for the layout resource.
   */
  @Deprecated
  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is accepted as a plain Object and passed through inflateInternal to the
    // binding.
    return ViewDataBinding.<ActivityLocaleBinding>inflateInternal(inflater, R.layout.activity_locale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToRoot false leaves the root's LayoutParams unset until
    // the caller attaches it.
    return ViewDataBinding.<ActivityLocaleBinding>inflateInternal(inflater, R.layout.activity_locale, null, false, component);
  }

  @NonNull
  public static ActivityLocaleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLocaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws if the view was not inflated from activity_locale, since the layout id must match the
    // view's tag.
    return (ActivityLocaleBinding)bind(component, view, R.layout.activity_locale);
  }
}
