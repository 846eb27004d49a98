/*
 * Declares the typed binding for the activity_photo_show layout: a single PhotoView field and no
 * bindable variables. Its static factories either inflate that layout or wrap an already inflated
 * view. The two-argument and one-argument forms supply DataBindingUtil's default component, and
 * the deprecated forms take an explicit component and cast the result to this type.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView image;

  protected PhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; with no variables declared, no binding pass ever changes this view.
    this.image = image;
  }

  @NonNull
  public static PhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return (PhotoShowBinding)inflateInternal(inflater, R.layout.activity_photo_show, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PhotoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller decides where the returned root view goes.
    return (PhotoShowBinding)inflateInternal(inflater, R.layout.activity_photo_show, null, false, bindingComponent);
  }

  public static PhotoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoShowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Expects the root of an activity_photo_show layout; the cast relies on bind building the
    // binding for that layout id.
    return (PhotoShowBinding)bind(bindingComponent, view, R.layout.activity_photo_show);
  }
}
