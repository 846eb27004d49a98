/*
 * Pushes two boolean settings onto the plugins panel's views. Each setter stores its value, sets
 * one bit in mDirtyFlags, notifies listeners of the property and requests a rebind.
 * executeBindings then applies only the settings whose bits are set. No observable fields are
 * watched, so nothing else triggers a rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCameraPlayerPluginsPanelBindingImpl extends ViewCameraPlayerPluginsPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Pending-work bits: 0x1 forbiddenSwipe, 0x2 isIndicatorVisible, 0x4 everything. Starting at -1
   * keeps the binding pending until invalidateAll sets the value to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ViewCameraPlayerPluginsPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewCameraPlayerPluginsPanelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the pager and slot 2 the indicator, which is the reverse of the parameter order. A
    // listener count of 0 is used because neither variable is observable.
    super(bindingComponent, root, 0
        , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
        , (com.melsatra.android.view.NavigationTabStrip) bindings[2]
        , (com.melsatra.mynetvue4.view.PhotoViewPager) bindings[1]
        );
    this.cameraPlayerBottomBarRoot.setTag(null);
    this.pageIndicatorView.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The value is unboxed from Object, so it must be a non-null Boolean. Ids 15 and 24 match the
    // ids the setters pass to notifyPropertyChanged.
    if (15 == variableId) {
      setForbiddenSwipe((boolean) variable);
    }
    else if (24 == variableId) {
      setIsIndicatorVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setForbiddenSwipe(boolean ForbiddenSwipe) {
    this.mForbiddenSwipe = ForbiddenSwipe;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setIsIndicatorVisible(boolean isIndicatorVisible) {
    this.mIsIndicatorVisible = isIndicatorVisible;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can require a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both values are read from the fields after the bits are taken, so a pass always applies the
    // latest values that were set.
    boolean forbiddenSwipe = mForbiddenSwipe;
    boolean isIndicatorVisible = mIsIndicatorVisible;
    int isIndicatorVisibleViewVISIBLEViewGONE = 0;

    // 0x6 combines the indicator bit with the invalidate bit. For example, a value of true gives
    // VISIBLE and false gives GONE.
    if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
            if(isIndicatorVisible) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read isIndicatorVisible ? View.VISIBLE : View.GONE
            isIndicatorVisibleViewVISIBLEViewGONE = ((isIndicatorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.pageIndicatorView.setVisibility(isIndicatorVisibleViewVISIBLEViewGONE);
    }
    // 0x5 combines the forbiddenSwipe bit with the invalidate bit, so changing only the indicator
    // leaves the pager untouched.
    if ((dirtyFlags & 0x5L) != 0) {

        this.viewPager.setForbiddenSwipe(forbiddenSwipe);
    }
}
}
