/*
 * Declares the typed binding for the item_photo layout, which exposes one PhotoView and declares
 * no bindable variables. The constructor stores that view. Each static factory either inflates the
 * layout or binds an existing view, passing the default binding component when none is given, and
 * casts the result to this type.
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

public abstract class PhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView image;

  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image) {
    super(_bindingComponent, _root, _localFieldCount);
    // Because the binding has no variables, nothing in it sets the image's content; callers work
    // with the view directly.
    this.image = image;
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All three terminal calls name item_photo, so a change of layout must be made in each of
    // them.
    return (PhotoItemBinding)inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false returns a detached view tree for the caller to place.
    return (PhotoItemBinding)inflateInternal(inflater, R.layout.item_photo, null, false, bindingComponent);
  }

  public static PhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhotoItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_photo layout for the cast to hold.
    return (PhotoItemBinding)bind(bindingComponent, view, R.layout.item_photo);
  }
}
