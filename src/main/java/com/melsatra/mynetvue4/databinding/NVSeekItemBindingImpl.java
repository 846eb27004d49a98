/*
 * Applies the controllable flag to view_seek_item. When it is true, the decrease and increase
 * icons are VISIBLE and the root gets device_setting_item_bg. The seek bar then gets seek_thumb
 * and start and end margins of NV_SeekBar_Progress_HMargin. When it is false, the icons are GONE,
 * the background and thumb are null and both margins use nvued_0px. Bit 0 of mDirtyFlags marks a
 * new flag value and bit 1 a full refresh. Either bit leads to one update of all five settings in
 * executeBindings. No observable fields are watched, so the views change only through
 * setControllable or setVariable.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class NVSeekItemBindingImpl extends NVSeekItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is found by id; all four views are found through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root LinearLayout, kept here because the base class has no field for it. It receives the
   * background drawable.
   */
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public NVSeekItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: 0 root, 1 decrease, 2 seek bar, 3 increase.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NVSeekItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable slots, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.SeekBar) bindings[2]
        );
    this.decrease.setTag(null);
    this.increase.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seekBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is bit 1, which the 0x3 mask in executeBindings includes.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the id of controllable. The variable must be a non-null Boolean because it is unboxed
    // for setControllable.
    if (3 == variableId) {
      setControllable((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setControllable(boolean Controllable) {
    this.mControllable = Controllable;
    synchronized(this) {
      // Bit 0 is enough for executeBindings to recompute every value from the new flag.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewControllableV = 0;
    // Reads the flag once so all five settings in a pass agree.
    boolean Controllable = mControllable;
    float androidDimenNVSeekBarProgressHMarginSeekBarAndroidDimensionRsrcNVSeekBarProgressHMarginAndroidDimenNvued0pxSeekBarAndroidDimensionRsrcNvued0px = 0.0f;
    Drawable controllableLetMboundView0AndroidDrawableDevice_setting_item_bgAppCompatResourcesJavaLangObjectTrueControllableLetSeekBarAndroidDrawableSeek_thumbAppCompatResourcesJavaLangObjectTrue = null;
    Drawable controllableLetSeekBarAndroidDrawableSeek_thumb = null;

    // If either bit is set, the margin, the two drawables and the visibility are all recomputed
    // from Controllable.
    if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(Controllable) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }


        // read controllable ? @dimen/NV_SeekBar_Progress_HMargin : @dimen/nvued_0px
        androidDimenNVSeekBarProgressHMarginSeekBarAndroidDimensionRsrcNVSeekBarProgressHMarginAndroidDimenNvued0pxSeekBarAndroidDimensionRsrcNvued0px = ((Controllable) ? (seekBar.getResources().getDimension(R.dimen.NV_SeekBar_Progress_HMargin)) : (seekBar.getResources().getDimension(R.dimen.nvued_0px)));
        // read controllable ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.device_setting_item_bg) : null
        controllableLetMboundView0AndroidDrawableDevice_setting_item_bgAppCompatResourcesJavaLangObjectTrueControllableLetSeekBarAndroidDrawableSeek_thumbAppCompatResourcesJavaLangObjectTrue = ((Controllable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.device_setting_item_bg)) : (null));
        // read controllable ? AppCompatResources.getDrawable(seekBar.getContext(), R.drawable.seek_thumb) : null
        controllableLetSeekBarAndroidDrawableSeek_thumb = ((Controllable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(seekBar.getContext(), R.drawable.seek_thumb)) : (null));
        // read controllable ? View.VISIBLE : View.GONE
        viewControllableV = ((Controllable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: after setControllable(false) the flags are 0x1, so the icons become GONE, the
    // background and thumb are null and both margins are nvued_0px.
    if ((dirtyFlags & 0x3L) != 0) {
        this.decrease.setVisibility(viewControllableV);
        this.increase.setVisibility(viewControllableV);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, controllableLetMboundView0AndroidDrawableDevice_setting_item_bgAppCompatResourcesJavaLangObjectTrueControllableLetSeekBarAndroidDrawableSeek_thumbAppCompatResourcesJavaLangObjectTrue);
        // The same value goes to the start and end margins, so the seek bar stays inset equally on
        // both sides.
        com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.seekBar, androidDimenNVSeekBarProgressHMarginSeekBarAndroidDimensionRsrcNVSeekBarProgressHMarginAndroidDimenNvued0pxSeekBarAndroidDimensionRsrcNvued0px);
        com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.seekBar, androidDimenNVSeekBarProgressHMarginSeekBarAndroidDimensionRsrcNVSeekBarProgressHMarginAndroidDimenNvued0pxSeekBarAndroidDimensionRsrcNvued0px);
        this.seekBar.setThumb(controllableLetSeekBarAndroidDrawableSeek_thumb);
    }
  }
  /* flag mapping
      flag 0 (0x1L): controllable
      flag 1 (0x2L): null
    flag mapping end*/
}
