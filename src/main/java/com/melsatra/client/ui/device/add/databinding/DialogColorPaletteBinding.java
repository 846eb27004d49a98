/*
 * Declares the typed handle for the colour palette dialog layout. Parent fields hold the palette
 * and the two text views. Static factories either inflate the layout or wrap a view that was
 * already inflated, and each returns whatever binding the data binding runtime creates for that
 * layout id. The overloads without a component fetch the default component and delegate to the
 * deprecated overloads, which do the actual work.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ColorPalette;
import com.melsatra.client.ui.device.add.R;

/**
 * Binding for the dialog_color_palette layout: a title, a message and the colour
 * palette.
 */
public abstract class DialogColorPaletteBinding extends ViewDataBinding {
  @NonNull
  public final ColorPalette colorPalette;

  @NonNull
  public final TextView dlgContent;

  @NonNull
  public final TextView dlgTitle;

  /**
   * The subclass passes in the views, already cast from the mapped array. They are kept as final
   * fields, so callers reach them without looking them up by id.
   */
  protected DialogColorPaletteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPalette colorPalette,
      TextView dlgContent,
      TextView dlgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPalette = colorPalette;
    this.dlgContent = dlgContent;
    this.dlgTitle = dlgTitle;
  }

  @NonNull
  public static DialogColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree, and attachToRoot decides whether the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogColorPaletteBinding>inflateInternal(inflater, R.layout.dialog_color_palette, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false builds the tree detached, so it gets no layout parameters from a
    // parent; the caller must add it to a parent itself.
    return ViewDataBinding.<DialogColorPaletteBinding>inflateInternal(inflater, R.layout.dialog_color_palette, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, without inflating a new tree.
   */
  public static DialogColorPaletteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColorPaletteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_color_palette, because the runtime
    // chooses the binding class by that layout id.
    return (DialogColorPaletteBinding)bind(component, view, R.layout.dialog_color_palette);
  }
}
