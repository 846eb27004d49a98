/*
 * Connects the motion_zone_activity views to their binding without any data expressions. Each view
 * sits in a fixed slot, no observables are watched, and executeBindings only clears the dirty
 * flags, so a rebind never changes a view.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MotionZoneBindingImpl extends MotionZoneBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 6 are filled by id, and slot 0 holds the layout's root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.panel, 2);
    sViewsWithIds.put(R.id.preview_image, 3);
    sViewsWithIds.put(R.id.zone_grid_list, 4);
    sViewsWithIds.put(R.id.description_container, 5);
    sViewsWithIds.put(R.id.tips_tv, 6);
  }

  public MotionZoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MotionZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, since no view depends on changing data.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (com.melsatra.android.view.fitratio.FitRatioRelativeLayout) bindings[2]
        , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
        , (com.melsatra.android.view.fitratio.FitRatioRecyclerView) bindings[4]
        );
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until the next executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, because there is nothing to write to the views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
